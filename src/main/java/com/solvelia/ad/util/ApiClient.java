package com.solvelia.ad.util;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Posts JSON to the ad server. Tracking and activation reports go to the ad network, an outside
 * service: they are only logged here.
 */
public class ApiClient {

	private static final int TIMEOUT = 10 * 1000;
	private final String url;

	public ApiClient(String url) {
		this.url = url;
	}

	/** The device headers the ad server keys its answer on. */
	public static void fillHeaders(Map<String, String> headers, Context context, String body) {
		headers.put("Content-Type", "application/json; charset=utf-8");
		headers.put("CUID", DeviceInfo.getCuid(context));
		headers.put("AppVersion", DeviceInfo.getAppVersion(context));
		headers.put("User-Agent", getUserAgent(context));
	}

	public static String getUserAgent(Context context) {
		return "Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + "; " + context.getPackageName();
	}

	public static void sendTrack(Context context, int trackType, String data) {
		Log.d("ApiClient", "track " + trackType + " " + data);
	}

	public static void reportActivation(Context context) {
		Log.d("ApiClient", "activation " + context.getPackageName());
	}

	public ApiResponse post(Map<String, String> headers, String body) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			for (Map.Entry<String, String> h : headers.entrySet()) {
				conn.setRequestProperty(h.getKey(), h.getValue());
			}
			OutputStream out = conn.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return new ApiResponse(false, null);
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] tmp = new byte[4096];
			int n;
			while ((n = in.read(tmp)) != -1) {
				buf.write(tmp, 0, n);
			}
			in.close();
			return new ApiResponse(true, buf.toString("UTF-8"));
		} catch (Exception e) {
			Log.w("ApiClient", "post " + url + " failed: " + e);
			return new ApiResponse(false, null);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
