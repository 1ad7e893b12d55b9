package com.fentavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;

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
     * Launches qhta with its ad-switch timer stopped before it can fire, so that a test sets
     * Fad.onSwitch itself and asks no server.
     */
    static Fad launchWithoutTimer() {
        ActivityController<qhta> controller = Robolectric.buildActivity(qhta.class).create();
        ((Fad) controller.get()).timer.cancel();
        return controller.start().resume().visible().get();
    }
}
