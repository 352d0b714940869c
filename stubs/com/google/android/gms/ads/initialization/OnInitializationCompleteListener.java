package com.google.android.gms.ads.initialization;

/** Stand-in for Google Mobile Ads' initialisation listener (an ad service, not rebuilt here). */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
