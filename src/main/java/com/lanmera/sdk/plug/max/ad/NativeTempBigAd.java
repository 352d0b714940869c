package com.lanmera.sdk.plug.max.ad;

/** A MAX native ad slot; the game shows no native ad, so it loads and shows nothing. */
public class NativeTempBigAd extends MaxAdInst {
}
