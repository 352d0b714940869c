package com.applovin.mediation;

/** Stand-in for AppLovin MAX's MaxAd (an ad service, not rebuilt here): the stand-in's ads hand on none. */
public interface MaxAd {
}
