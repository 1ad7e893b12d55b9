/*
 * Tests the banner window. With ads on, opening adds one bottom-centred 320×59 window holding the
 * placeholder, closing hides it, reopening shows the same window with still one child, and
 * destroying removes it. With ads off, opening adds nothing.
 */
package com.fentavik;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    @Test
    public void openShowsBannerInOneBottomWindowCloseHidesItReopenReusesItAndDestroyRemovesIt() {
        Fad activity = launch(true);
        // The activity may already own windows, so counts are compared with this baseline, and the
        // banner is the one appended at index before.
        int before = windows(activity).size();
        activity.android_open_ad();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, windows(activity).size());
        ViewGroup container = (ViewGroup) windows(activity).get(before);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) container.getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, params.gravity);
        assertEquals(320, params.width);
        assertEquals(59, params.height);
        assertShown(container);

        activity.android_close_ad();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, container.getVisibility());

        activity.android_open_ad();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, windows(activity).size());
        // Same container, still one child: reopening adds neither a second window nor a second
        // banner view.
        assertShown(container);

        // Runs onDestroy directly, without the pause and stop that a controller would go through.
        new Instrumentation().callActivityOnDestroy(activity);
        assertEquals(before, windows(activity).size());
    }

    @Test
    public void openWithAdsOffAddsNoWindow() {
        Fad activity = launch(false);
        int before = windows(activity).size();
        activity.android_open_ad();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, windows(activity).size());
    }

    private static Fad launch(boolean adsOn) {
        Fad activity = StartTest.launchWithoutTimer();
        // Set after launch because launchWithoutTimer stopped the timer, so no server reply can
        // change it.
        Fad.onSwitch = adsOn;
        return activity;
    }

    private static List<View> windows(Context context) {
        return ((ShadowWindowManagerImpl) Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    private static void assertShown(ViewGroup container) {
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        // The stub's placeholder shows the slot id as its text, so this checks that the banner
        // slot was the one asked for.
        assertEquals("BANNER_CODE_ID", ((TextView) container.getChildAt(0)).getText().toString());
    }
}
