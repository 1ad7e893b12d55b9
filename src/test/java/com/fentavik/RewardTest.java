/*
 * Tests android_fullad_TV through ShadowFad's record of cshowtv calls. "1" hands over the ticket
 * reward {1, 2} once, with its toast. "0" hands over one of four rewards, and its toast gives that
 * reward's name. A call while one is pending, or one made without a network, adds nothing.
 */
package com.fentavik;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.fentavik.engine.ShadowFad;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RewardTest {
    private Fad activity;

    @Before
    public void launch() {
        // rewards is static, so it is cleared before each test.
        ShadowFad.rewards.clear();
        activity = StartTest.launchWithoutTimer();
    }

    @Test
    public void ticketRewardReachesTheEngineOnce() {
        activity.android_fullad_TV("1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowFad.rewards.size());
        assertArrayEquals(new int[] {1, 2}, ShadowFad.rewards.get(0));
        assertTrue(ShadowToast.showedToast("恭喜获得抽奖券1张"));
    }

    @Test
    public void randomRewardReachesTheEngineAsItsToastOffered() {
        activity.android_fullad_TV("0");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowFad.rewards.size());
        int[] reward = ShadowFad.rewards.get(0);
        // Turns {number, tp} into the toast's wording: tp 0 appends 金币 and tp 1 appends 步数, so
        // {50, 1} gives "50步数".
        String name = reward[0] + (reward[1] == 0 ? "金币" : reward[1] == 1 ? "步数" : "?");
        assertTrue(name, Arrays.asList("20金币", "40金币", "50步数", "100步数").contains(name));
        assertTrue(ShadowToast.showedToast("观看完整视频可以获得" + name));
    }

    @Test
    public void secondCallWhilePendingAndCallWithoutNetworkLoadNothingMore() {
        activity.android_fullad_TV("1");
        // Made before the looper runs, while the first load is still pending.
        activity.android_fullad_TV("1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowFad.rewards.size());

        // With no active network, the next call is expected to load nothing.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.android_fullad_TV("1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowFad.rewards.size());
    }
}
