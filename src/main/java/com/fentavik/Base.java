/*
 * Checks whether the device has a connected network, and sends a form-encoded POST whose whole
 * reply comes back as UTF-8 text. The two are independent static helpers with no shared state.
 */
package com.fentavik;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

public class Base {
    /** True when the active network is connected. */
    public static boolean is_can_internet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when no network is active, so the null check makes that
        // case false instead of a NullPointerException.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static class B_send {
        /** POSTs the params form-encoded to url, with timeoutMs to connect and to read, and returns the reply's body. */
        public static String send(String url, List<NameValuePair> params, int timeoutMs) throws IOException {
            // Each name and value is URL-encoded as UTF-8 and the pairs are joined by '&', so
            // ver=1.0 and code=1 give "ver=1.0&code=1". An empty list sends an empty body.
            StringBuilder form = new StringBuilder();
            for (NameValuePair p : params) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(p.getName(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(p.getValue()), "UTF-8"));
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try {
                conn.setConnectTimeout(timeoutMs);
                conn.setReadTimeout(timeoutMs);
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                // The body is written and closed before getInputStream, which sends the request
                // and waits for the reply.
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(form.toString().getBytes("UTF-8"));
                }
                // For an error status getInputStream throws IOException, so such replies reach the
                // caller as exceptions, as timeouts do.
                try (InputStream in = conn.getInputStream()) {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    for (int n; (n = in.read(buf)) != -1; ) {
                        body.write(buf, 0, n);
                    }
                    return body.toString("UTF-8");
                }
            } finally {
                // Runs whether the read returned or threw.
                conn.disconnect();
            }
        }
    }
}
