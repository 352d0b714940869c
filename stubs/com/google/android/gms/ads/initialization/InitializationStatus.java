package com.google.android.gms.ads.initialization;

/** Stand-in for Google Mobile Ads' initialisation status (an ad service, not rebuilt here). */
public interface InitializationStatus {
}
