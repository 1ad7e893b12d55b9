package com.fentavik;

import com.bytedance.sdk.openadsdk.TTAdManager;

/** Holds the ad SDK's manager, made on first use. */
public class TTAdManagerHolder {
    private static TTAdManager sManager;

    public static synchronized TTAdManager get() {
        if (sManager == null) {
            sManager = new TTAdManager();
        }
        return sManager;
    }
}
