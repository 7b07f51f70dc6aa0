package com.solvelia.ad.util;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.vellano.account.util.HttpClient2;
import com.vellano.account.util.HttpResponse;

import java.util.Map;

/**
 * Posts JSON to the ad server through the app's JSON poster, HttpClient2. Tracking and
 * activation reports go to the ad network, an outside service: they are only logged here.
 */
public class ApiClient {

	/** Seconds. */
	private static final int TIMEOUT = 10;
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
		HttpResponse response = new HttpClient2(url).request(headers, body, TIMEOUT);
		return new ApiResponse(response.isSuccess(), response.getBody());
	}
}
