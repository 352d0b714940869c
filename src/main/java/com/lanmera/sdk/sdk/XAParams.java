/*
 * Wraps the application's meta-data bundle and answers whether a key is present and what its value
 * is as text.
 */
package com.lanmera.sdk.sdk;

import android.os.Bundle;

/** The application's meta-data, where the SDK and its plugs find their settings. */
public class XAParams {
    private final Bundle metaData;

    public XAParams(Bundle metaData) {
        this.metaData = metaData;
    }

    public boolean contains(String key) {
        return metaData.containsKey(key);
    }

    /** A value that the manifest gives as a number comes back as its text. */
    public String getString(String key) {
        // String.valueOf turns a missing key into the text "null", so call contains first when
        // absence matters.
        return String.valueOf(metaData.get(key));
    }
}
