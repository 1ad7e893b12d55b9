// Stand-in for the ad SDK, which no registry serves: only the members the app calls (see README).
package com.bytedance.sdk.openadsdk;

/** The placeholder ads served here download nothing, so nothing calls these. */
public interface TTAppDownloadListener {
    void onIdle();

    void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFinished(long totalBytes, String fileName, String appName);

    void onInstalled(String fileName, String appName);
}
