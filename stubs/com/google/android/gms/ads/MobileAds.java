package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: it initialises at once and
 * answers on the main looper. Its ads fill with blank ads while fill is on.
 */
public class MobileAds {
    /** Stand-in only: while false, every AdMob ad load fails (a test's switch). */
    public static boolean fill = true;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Passes a null status, where Google passes an InitializationStatus.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(null));
    }
}
