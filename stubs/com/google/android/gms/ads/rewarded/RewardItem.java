package com.google.android.gms.ads.rewarded;

/** Stand-in for Google Mobile Ads' reward (an ad service, not rebuilt here): the stand-in hands on none. */
public interface RewardItem {
}
