// Stand-in for the ad SDK, which no registry serves: only the members the app calls (see README).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

/** Loads answer at once with one placeholder ad for the slot asked. */
public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadNativeAd(AdSlot slot, NativeAdListener listener) {
        listener.onNativeAdLoad(Collections.singletonList(new TTNativeAd(slot.getCodeId())));
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, slot)));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        listener.onRewardVideoAdLoad(new TTRewardVideoAd());
        listener.onRewardVideoCached();
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeoutMs) {
        listener.onSplashAdLoad(new TTSplashAd(placeholder(context, slot.getCodeId(), 0xFF2E7D32)));
    }

    /** A plain placeholder for an ad's view: one solid colour with the slot id as white text. */
    static TextView placeholder(Context context, String codeId, int color) {
        TextView view = new TextView(context);
        view.setBackgroundColor(color);
        view.setTextColor(0xFFFFFFFF);
        view.setGravity(Gravity.CENTER);
        view.setText(codeId);
        return view;
    }

    public interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoCached();

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }
}
