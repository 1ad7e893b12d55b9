/*
 * Reads the slot id, the express flag and the half-size flag from the intent, asks the shared ad
 * manager for a splash ad of that size, and puts its view in a frame that fills the activity. Each
 * ending path finishes the activity: a load error, a load timeout, a skip, or the ad's time
 * running out.
 */
package com.fentavik.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.fentavik.TTAdManagerHolder;

/**
 * Shows the splash ad for the slot in "splash_rit", asked as express or not ("is_express") and at
 * full or half the display's height ("is_half_size"), and closes when the ad is skipped or its time
 * is over, or when the load fails or times out.
 */
public class SplashActivity extends Activity {
    private static final String TAG = "SplashActivity";
    /**
     * Load timeout in milliseconds, handed to loadSplashAd.
     */
    private static final int AD_TIME_OUT = 3000;

    private FrameLayout mSplashContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSplashContainer = new FrameLayout(this);
        setContentView(mSplashContainer);

        String codeId = getIntent().getStringExtra("splash_rit");
        boolean isExpress = getIntent().getBooleanExtra("is_express", false);
        boolean isHalfSize = getIntent().getBooleanExtra("is_half_size", false);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Integer halving in pixels: a display 1920 pixels high asks for 960.
        final int height = isHalfSize ? dm.heightPixels / 2 : dm.heightPixels;
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(codeId);
        if (isExpress) {
            // Express sizes are in dp, so the pixels are divided by density: 1080 px wide at
            // density 3.0 asks for 360 dp. Image sizes stay in pixels.
            builder.setExpressViewAcceptedSize(dm.widthPixels / dm.density, height / dm.density);
        } else {
            builder.setImageAcceptedSize(dm.widthPixels, height);
        }
        Log.i(TAG, "load splash " + codeId);
        TTAdManagerHolder.get().createAdNative(this).loadSplashAd(builder.build(), new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "splash error " + code + ": " + message);
                finish();
            }

            @Override
            public void onTimeout() {
                Log.e(TAG, "splash load timed out");
                finish();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // The view spans the full width and the computed height, so a half-size ad leaves
                // the lower part of the frame empty.
                mSplashContainer.addView(ad.getSplashView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                Log.i(TAG, "splash shown");
                // Only skip and time-over are handled, and both close the splash.
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdSkip() {
                        Log.i(TAG, "splash skipped");
                        finish();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.i(TAG, "splash time over");
                        finish();
                    }
                });
            }
        }, AD_TIME_OUT);
    }
}
