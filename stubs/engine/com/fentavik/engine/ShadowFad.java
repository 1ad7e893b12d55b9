// Stand-in for the game's native engine: a Robolectric shadow of Fad.cshowtv, registered in
// robolectric.properties, that logs each reward it is handed and keeps it for tests. Fad is an
// activity, so its shadow extends ShadowActivity.
package com.fentavik.engine;

import android.util.Log;

import com.fentavik.Fad;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(value = Fad.class, isInAndroidSdk = false)
public class ShadowFad extends ShadowActivity {
    /** Each reward as {number, tp}, in the order the engine got them. */
    public static final List<int[]> rewards = new ArrayList<>();

    @Implementation
    protected static int cshowtv(int number, int tp) {
        Log.i("engine", "cshowtv(" + number + ", " + tp + ")");
        rewards.add(new int[] {number, tp});
        return 0;
    }
}
