/*
 * Reads device identifiers and screen metrics for ad requests and caches most of them in static
 * fields for the life of the process. The IMEI, subscriber id, CUID, MAC address and operator type
 * are each looked up once and then served from the cache. Lookups that fail fall back to fixed
 * values, so callers get a value in place of an exception. getOperatorType is built on
 * getSubscriberId2.
 */
package com.solvelia.ad.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.baidu.android.bba.common.util.CommonParam;

public class DeviceInfo {
	private static String imei = null;
	private static String subscriberId = null;
	private static String cuid = null;
	private static String macAddress = null;
	private static int operatorType = -1;

	public static String getImei(Context context) {
		// The fallback is stored before the lookup, so a missing telephony service or a thrown
		// exception still leaves "91" cached.
		if (imei == null) {
			imei = "91";
			try {
				TelephonyManager tm = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
				imei = tm.getDeviceId();
				if (imei == null || "".equals(imei)) {
					imei = "91";
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return imei;
	}

	public static String getSubscriberId2(Context context) {
		if (subscriberId == null) {
			subscriberId = "91";
			try {
				TelephonyManager tm = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
				subscriberId = tm.getSubscriberId();
				if (subscriberId == null || "".equals(subscriberId)) {
					subscriberId = "91";
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return subscriberId;
	}

	public static String getCuid(Context context) {
		if (cuid == null) {
			// An exception caches an empty string, but a null result leaves the field null, so the
			// lookup runs again on the next call.
			try {
				cuid = CommonParam.getCUID(context);
			}catch(Exception ex){
				ex.printStackTrace();
				cuid="";
			}
		}
		
		return cuid;
	}

	public static String getMacAddress(Context context) {
		if (macAddress == null) {
			try {
				WifiManager wm = (WifiManager) context
						.getSystemService(Context.WIFI_SERVICE);
				// These early returns give an empty string without caching, so a later call
				// retries once Wi-Fi is available.
				if (wm == null) {
					return "";
				}

				WifiInfo wi = wm.getConnectionInfo();
				if (wi == null) {
					return "";
				}

				macAddress = wi.getMacAddress();
				if (macAddress != null) {
					// For example "aa:bb:cc:dd:ee:ff" becomes "AABBCCDDEEFF"; a null address is
					// returned and cached as null, so the next call looks it up again.
					macAddress = macAddress.replaceAll(":", "").toUpperCase();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return macAddress;
	}

	// 1 by default, 2 for IMSI prefix 46001, 3 for IMSI prefix 46003
	public static int getOperatorType(Context context) {
		// Any positive value counts as cached, and every path below stores 1, 2 or 3, so the
		// subscriber id is examined only once. The "91" fallback matches neither prefix and gives
		// 1.
		if (operatorType > 0) {
			return operatorType;
		}

		operatorType = 1;
		String subId = getSubscriberId2(context);
		if (subId.startsWith("46001")) {
			operatorType = 2;
		} else if (subId.startsWith("46003")) {
			operatorType = 3;
		}

		return operatorType;
	}

	public static String getAppVersion(Context context) {
		String versionCode = "";
		try {
			PackageInfo packinfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 128);
			versionCode = packinfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns an empty string when the package lookup fails.
		return versionCode;
	}

	public static int[] getScreenSize(Context context) {
		// 720x1280 is returned when the context is null or the display lookup throws.
		int[] size=new int[] {720, 1280};
		try {
			if (null == context) {
				Log.e("ScreenUtil.getScreenWH", "ApplicationContext is null!");
			} else {
				WindowManager wm = (WindowManager) context.getSystemService("window");
				Display display = wm.getDefaultDisplay();

				// The result is always ordered shorter side then longer side, so a landscape
				// 1920x1080 display gives [1080, 1920]. Equal sides take the else branch with the
				// same values.
				boolean isPortrait = display.getWidth() < display.getHeight();

				int width, height;
				if (isPortrait) {
					width = display.getWidth();
					height = display.getHeight();
				} else {
					width = display.getHeight();
					height = display.getWidth();
				}
				size[0] = width;
				size[1] = height;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return size;
	}
}
