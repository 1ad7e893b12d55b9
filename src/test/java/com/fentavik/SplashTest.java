/*
 * Tests that android_fullad starts SplashActivity for slot SPLASH_CODE_ID, not express and at full
 * size. The splash must show the placeholder and finish once 5 s of looper time pass. Without a
 * network, nothing must start.
 */
package com.fentavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentavik.activity.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Test
    public void fulladOpensSplashThatShowsTheAdAndClosesWhenItsTimeIsOver() {
        Fad activity = StartTest.launchWithoutTimer();
        activity.android_fullad();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("SPLASH_CODE_ID", intent.getStringExtra("splash_rit"));
        // The default is true, so a false result proves the extra was sent as false.
        assertFalse(intent.getBooleanExtra("is_express", true));
        assertFalse(intent.getBooleanExtra("is_half_size", true));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // The content view's first child is the splash's frame, whose child is the ad view.
        ViewGroup container = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("SPLASH_CODE_ID", ((TextView) container.getChildAt(0)).getText().toString());
        // The splash is not yet finishing before the clock moves, so the later finish is driven by
        // elapsed time rather than by the load.
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void fulladWithoutNetworkStartsNothing() {
        Fad activity = StartTest.launchWithoutTimer();
        // With the active network removed, android_fullad must start no activity.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.android_fullad();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
