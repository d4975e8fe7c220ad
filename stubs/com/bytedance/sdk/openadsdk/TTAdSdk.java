// Stand-in for the GroMore (Pangle) ad SDK's entry point; the ad service itself is not rebuilt.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {

    private static final TTAdManager AD_MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
