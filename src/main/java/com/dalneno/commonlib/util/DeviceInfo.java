/*
 * Static helpers that read device and app facts from Build, PackageManager, ConnectivityManager,
 * the window display and the file system. Each method stands alone, and debugEnabled, which only
 * getModel reads, is the sole shared state. Most lookups that can fail are wrapped in try/catch
 * and return a fallback value (an empty string, zero, false or the starting value) instead of
 * throwing, so callers must treat those fallbacks as "unknown".
 */
package com.dalneno.commonlib.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import java.io.File;
import java.lang.reflect.Field;

public class DeviceInfo {
	/**
	 * Public and mutable; only getModel reads it.
	 */
	public static boolean debugEnabled = false;

	public static String getModel() {
		if (debugEnabled)
			return "" + Build.MODEL;
		else
			return Build.MODEL;
	}

	public static String getOsVersion() {
		// Kept when the SDK string does not parse as an integer, because the catch swallows the
		// NumberFormatException; for example, "abc" returns "2.1".
		String osVer = "2.1";
		try {
			// Build.VERSION.SDK holds the API level as a string; levels 3 to 23 map to fixed
			// release names, so "22" gives "5.1".
			switch (Integer.parseInt(Build.VERSION.SDK)) {
			case 3:
				osVer = "1.5";
				break;
			case 4:
				osVer = "1.6";
				break;
			case 5:
				osVer = "2.0";
				break;
			case 6:
				osVer = "2.0.1";
				break;
			case 7:
				osVer = "2.1";
				break;
			case 8:
				osVer = "2.2";
				break;
			case 9:
				osVer = "2.3";
				break;
			case 10:
				osVer = "2.3.3";
				break;
			case 11:
				osVer = "3.0";
				break;
			case 12:
				osVer = "3.1";
				break;
			case 13:
				osVer = "3.2";
				break;
			case 14:
				osVer = "4.0";
				break;
			case 15:
				osVer = "4.0.3";
				break;
			case 16:
				osVer = "4.1.1";
				break;
			case 17:
				osVer = "4.2";
				break;
			case 18:
				osVer = "4.3";
				break;
			case 19:
				osVer = "4.4";
				break;
			case 20:
				osVer = "";
				break;
			case 21:
				osVer = "5.0";
				break;
			case 22:
				osVer = "5.1";
				break;
			case 23:
				osVer = "6.0";
				break;
			default:
				// Any level outside 3..23, including 24 and above, returns the platform's own
				// release string instead.
				osVer = Build.VERSION.RELEASE;
			}
		} catch (Exception e) {
		}

		return osVer;
	}

	/**
	 * 获取当前客户端版本信息
	 */
	public static String getAppVersionName(Context context) {
		// Delegates with the app's own package name, so a failed lookup yields "".
		return getVersionName(context, context.getPackageName());
	}

	public static String getVersionName(Context context, String pkgName) {
		// Stays "" when the package is not installed or any call throws; the failure is only
		// logged.
		String versionName = "";
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(pkgName,
					PackageManager.GET_META_DATA);
			versionName = packageInfo.versionName;
		} catch (Exception e) {
			Log.e("TelephoneUtil", e.toString());
		}
		return versionName;
	}

	public static int getAppVersionCode(Context context) {
		return getVersionCode(context, context.getPackageName());
	}

	public static int getVersionCode(Context context, String pkgName) {
		// Stays 0 when the lookup throws, for example for a package name that is not installed.
		int versionCode = 0;
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(pkgName,
					PackageManager.GET_INSTRUMENTATION);
			versionCode = packageInfo.versionCode;
		} catch (Exception e) {
			Log.e("TelephoneUtil", e.toString());
		}
		return versionCode;
	}

	/*
	 * 检测网络是否可用
	 */

	public synchronized static boolean isNetworkAvailable(Context context) {
		// True only when an active network exists that is both available and connected; a null
		// context, a missing service or no active network give false. Callers are serialized on
		// the class lock.
		if (context == null) {
			return false;
		}
		boolean isConnected = false;
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return false;
		}
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		if (activeNetwork != null && activeNetwork.isAvailable()
				&& activeNetwork.isConnected()) {
			isConnected = true;
		}
		return isConnected;
	}

	/*
	 * 检测wifi是否可用
	 */
	public static boolean isWifi(Context context) {

		// Context must not be null here. The result is true when the active network is available
		// and of type TYPE_WIFI; isConnected is not checked.
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		if (cm.getActiveNetworkInfo() != null
				&& cm.getActiveNetworkInfo().isAvailable()) {
			if (cm.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI) {
				return true;
			}
		}

		return false;
	}

	/**
	 * 
	 * 获取屏幕分辨率
	 */
	@SuppressWarnings("deprecation")
	public static String getScreenResolution(Context context) {
		// Metrics come from the default display of the application context's WindowManager.
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) context.getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);
		// Width and height are joined with no separator, so 1080 and 1920 give "10801920".
		return dm.widthPixels + "" + dm.heightPixels;
	}

	public static String getCpuAbi() {
		String cpuAbi = Build.CPU_ABI;
		// A null or blank primary ABI becomes "", so the append below never produces "null,...".
		if (cpuAbi == null || cpuAbi.trim().length() == 0) {
			cpuAbi = "";
		}
		// A second value, read by reflection from a public static Build field, is appended after a
		// comma when it is non-blank; any exception here is swallowed, leaving just the primary
		// ABI.
		try {
			@SuppressLint("PrivateApi")
			Field field = Build.class.getField("");
			String cpuAbi2 = field.get(null).toString();
			if (cpuAbi2 == null || cpuAbi2.trim().length() == 0) {
				cpuAbi2 = null;
			}
			if (cpuAbi2 != null) {
				cpuAbi += "," + cpuAbi2;
			}
		} catch (Exception e) {
		}
		return cpuAbi;
	}

	public static boolean isRooted() {
		boolean rooted = false;
		try {
			// True when an su binary exists at either of the two system paths; any exception
			// leaves false.
			rooted = new File("/system/bin/su").exists()
					|| new File("/system/xbin/su").exists();
		} catch (Exception e) {
		}
		return rooted;
	}

	/**
	 * 获取设备生产厂商，如：HUAWEI
	 * 
	 * @return 设备生产厂商
	 */
	public static String getManufacturer() {
		return android.os.Build.MANUFACTURER;
	}
}
