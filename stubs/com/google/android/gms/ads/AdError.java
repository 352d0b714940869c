package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' error (an ad service, not rebuilt here): its text. */
public class AdError {
    private final String message;

    /**
     * Only a message here, where Google's AdError also takes a code and a domain.
     */
    public AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
