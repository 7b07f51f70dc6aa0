/*
 * Sends one JSON POST to the URL fixed at construction and turns every outcome, including
 * exceptions, into an HttpResponse instead of throwing. A non-200 status gives a failure carrying
 * the decoded ResultMessage, or "HTTP <status>" when there is none. A 200 reads the whole body and
 * counts as success when ResultCode is absent or "0" after trimming. The static helpers check
 * connectivity and add the JSON content type before a request is built.
 */
package com.vellano.account.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Map;

/**
 * Posts JSON to the account and payment servers. An answer counts as a success when it is an
 * HTTP 200 whose ResultCode header (when sent) is 0; ResultMessage carries the server's error text.
 */
public class HttpClient2 {

    private final String url;

    public HttpClient2(String url) {
        this.url = url;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void fillHeaders(Map<String, String> headers, Context context, String body) {
        headers.put("Content-Type", "application/json; charset=utf-8");
    }

    /** Posts body with the given headers; timeout is in seconds. */
    public HttpResponse request(Map<String, String> headers, String body, int timeout) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Seconds become milliseconds: a timeout of 6 gives 6000 ms for both connecting and
            // reading.
            conn.setConnectTimeout(timeout * 1000);
            conn.setReadTimeout(timeout * 1000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            for (Map.Entry<String, String> h : headers.entrySet()) {
                conn.setRequestProperty(h.getKey(), h.getValue());
            }
            OutputStream out = conn.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            int status = conn.getResponseCode();
            String code = conn.getHeaderField("ResultCode");
            String message = conn.getHeaderField("ResultMessage");
            // The header arrives URL-encoded; decoding turns "+" into spaces and %XX sequences
            // into UTF-8 characters.
            message = message == null ? null : URLDecoder.decode(message, "UTF-8");
            if (status != HttpURLConnection.HTTP_OK) {
                // Example: a 500 without ResultMessage gives error text "HTTP 500" and a null
                // body.
                return new HttpResponse(false, null, message != null ? message : "HTTP " + status);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] tmp = new byte[4096];
            int n;
            while ((n = in.read(tmp)) != -1) {
                buf.write(tmp, 0, n);
            }
            in.close();
            // A ResultCode of " 0 " still counts as success. A code of "8" is a failure, yet the
            // body and the server's message are still returned.
            boolean success = code == null || "0".equals(code.trim());
            return new HttpResponse(success, buf.toString("UTF-8"), message);
        } catch (Exception e) {
            // Any URL, I/O or decoding failure becomes a failed response; String.valueOf turns a
            // null exception message into the text "null".
            return new HttpResponse(false, null, String.valueOf(e.getMessage()));
        } finally {
            // Runs on every return path, including the early non-200 return.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
