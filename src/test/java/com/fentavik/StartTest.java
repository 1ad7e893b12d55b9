package com.fentavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.fentavik.qhta.qhta;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherBecomesQhtActivityWithAdNative() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("cn.fentavik.qhta");
        assertEquals(qhta.class.getName(), launch.getComponent().getClassName());

        Fad activity = launchWithoutTimer();
        assertSame(activity, qhta.qhtActivity);
        java.lang.reflect.Field adNative = Fad.class.getDeclaredField("mTTAdNative");
        adNative.setAccessible(true);
        assertNotNull(adNative.get(activity));
    }

    /**
     * Launches qhta with its ad-switch timer stopped, so that a test sets Fad.onSwitch itself and
     * asks no server. Creating the first activity can take over the timer's first second, so the
     * network is away until the timer is cancelled and its message dropped.
     */
    static Fad launchWithoutTimer() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        ActivityController<qhta> controller = Robolectric.buildActivity(qhta.class).create();
        ((Fad) controller.get()).timer.cancel();
        ((Fad) controller.get()).mHandler.removeMessages(0);
        shadowOf(cm).setActiveNetworkInfo(network);
        return controller.start().resume().visible().get();
    }
}
