// Stand-in for the ad SDK, which no registry serves: only the members the app calls (see README).
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** A green placeholder with its slot id, whose time is over SHOW_MS after its listener is set. */
public class TTSplashAd {
    static final int SHOW_MS = 3000;

    private final View view;

    TTSplashAd(View view) {
        this.view = view;
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(final AdInteractionListener listener) {
        new Handler(Looper.getMainLooper()).postDelayed(listener::onAdTimeOver, SHOW_MS);
    }

    public interface AdInteractionListener {
        void onAdSkip();

        void onAdTimeOver();
    }
}
