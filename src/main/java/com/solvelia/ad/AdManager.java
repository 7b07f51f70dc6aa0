/*
 * Static entry point for the ad module. getAds sizes the request from the screen and hands it to
 * AdFetcher.loadAds. track sends a tracking event and then reports activation once per process,
 * guarded by a lock.
 */
package com.solvelia.ad;

import android.content.Context;

import com.solvelia.ad.util.ApiClient;
import com.solvelia.ad.util.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class AdManager {
	private static ArrayList ads = new ArrayList();

	private static ArrayList pendingAds = new ArrayList();
	private static Object lock = new Object();
	
	private static boolean initialized = false;

	public static void track(Context c, int trackType, String data) {
		try {
			ApiClient.sendTrack(c, trackType, data);
			synchronized (lock) {
				// Activation is reported only after sendTrack has returned; if reportActivation
				// throws, the flag stays false and the next track call tries again.
				if (!initialized) {
					ApiClient.reportActivation(c);
					initialized = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static List getAds(Context c, String position) {
		// The portrait-ordered screen size is used, so the width sent is the shorter side.
		int[] ss = DeviceInfo.getScreenSize(c);
		return AdFetcher.loadAds(c, position, ss[0], ss[1]);
	}
}
