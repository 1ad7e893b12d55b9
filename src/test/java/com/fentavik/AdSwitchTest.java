/*
 * Tests the ad switch against a local HTTP server that records each request body in forms and
 * answers with reply; Fad.payPath points at it before each test. The tests expect several things:
 * the launch timer posts version, code and channel, and turns Fad.onSwitch on for an "ad" of "1".
 * No request goes out without a network. Other replies, or an unreachable server, turn the switch
 * off. No further timer message comes after destroy.
 */
package com.fentavik;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import cn.fentavik.qhta.qhta;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdSwitchTest {
    /**
     * Written on the server's handler thread and read on the test thread, hence a concurrent list
     * and a volatile reply.
     */
    private final List<String> forms = new CopyOnWriteArrayList<>();
    private volatile String reply = "{\"ad\":\"1\"}";
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back into payPath below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/qhtaac.php", exchange -> {
            forms.add(new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            byte[] body = reply.getBytes(UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        Fad.payPath = "http://127.0.0.1:" + server.getAddress().getPort() + "/qhtaac.php";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void timerSendsManifestValuesAndAdOneTurnsAdsOn() throws Exception {
        Fad.onSwitch = false;
        Fad activity = Robolectric.buildActivity(qhta.class).setup().get();
        assertTrue(waitFor(() -> Fad.onSwitch, 5000));
        activity.timer.cancel();
        // The form order is ver, code, channel, with the manifest's 1.0, 1 and official as seen
        // under test.
        assertEquals("ver=1.0&code=1&channel=official", forms.get(0));
    }

    @Test
    public void noNetworkAsksNothingAndOtherRepliesTurnAdsOff() throws Exception {
        Fad activity = StartTest.launchWithoutTimer();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        Fad.onSwitch = true;
        activity.mHandler.sendEmptyMessage(0);
        assertFalse(waitFor(() -> !forms.isEmpty(), 1000));
        assertTrue(Fad.onSwitch);

        shadowOf(cm).setActiveNetworkInfo(network);
        // null stands for stopping the server so that the request fails. Each case must switch ads
        // off within 5 s.
        for (String off : new String[] {"{\"ad\":\"0\"}", "{}", null}) {
            if (off == null) {
                server.stop(0);
            } else {
                reply = off;
            }
            Fad.onSwitch = true;
            activity.mHandler.sendEmptyMessage(0);
            assertTrue(off, waitFor(() -> !Fad.onSwitch, 5000));
        }
    }

    @Test
    public void destroyStopsTheTimer() throws Exception {
        Fad activity = Robolectric.buildActivity(qhta.class).create().destroy().get();
        // Drops any message already queued; a message appearing during the 1.5 s wait would mean
        // the timer still runs.
        activity.mHandler.removeMessages(0);
        Thread.sleep(1500);
        assertFalse(activity.mHandler.hasMessages(0));
    }

    /** Steps the main looper in real time until done is true (then true) or timeoutMs is over (then false). */
    private static boolean waitFor(BooleanSupplier done, long timeoutMs) throws InterruptedException {
        for (long t = 0; t < timeoutMs; t += 20) {
            // Runs pending main-looper work, such as messages posted from the timer's thread,
            // every 20 ms of real time.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }
}
