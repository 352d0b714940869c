package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' load error (an ad service, not rebuilt here). */
public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
