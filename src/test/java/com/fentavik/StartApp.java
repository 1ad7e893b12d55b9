package com.fentavik;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import cn.fentavik.qhta.qhta;

import com.fentavik.activity.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start under Robolectric, run only by README's start command (its name is not one that
 * surefire runs by default): launches qhta with Fad.payPath from -DpayPath, waits for the ad
 * switch's reply, then makes the engine's calls in turn, with the app's log on the console.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        Fad.payPath = System.getProperty("payPath", Fad.payPath);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("cn.fentavik.qhta");
        Log.i("start", "launching " + launch.getComponent().getClassName() + ", ad switch at " + Fad.payPath);
        ActivityController<qhta> app = Robolectric.buildActivity(qhta.class, launch).setup();
        qhta activity = app.get();
        step(3000);
        Log.i("start", "engine: android_open_ad()");
        activity.android_open_ad();
        step(500);
        Log.i("start", "engine: android_fullad_TV(\"0\")");
        activity.android_fullad_TV("0");
        step(500);
        Log.i("start", "engine: android_fullad_TV(\"1\")");
        activity.android_fullad_TV("1");
        step(500);
        Log.i("start", "engine: android_fullad()");
        activity.android_fullad();
        step(500);
        Robolectric.buildActivity(SplashActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        step(4000);
        Log.i("start", "engine: android_close_ad()");
        activity.android_close_ad();
        step(500);
        Log.i("start", "closing " + launch.getComponent().getClassName());
        app.pause().stop().destroy();
    }

    /** Lets ms pass in real time (for the ad switch's Timer) and on the main looper's clock. */
    private static void step(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
