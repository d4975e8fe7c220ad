// Stand-in for the Sigmob ad SDK's entry point; the ad service itself is not rebuilt.
package com.sigmob.windad;

import android.content.Context;

public class WindAds {

    private static final WindAds SHARED_ADS = new WindAds();
    private Context context;

    public static WindAds sharedAds() {
        return SHARED_ADS;
    }

    public void startWithOptions(Context context, WindAdOptions options) {
        this.context = context;
    }

    /** The context given at start, or null before the SDK is started. */
    public Context getContext() {
        return context;
    }
}
