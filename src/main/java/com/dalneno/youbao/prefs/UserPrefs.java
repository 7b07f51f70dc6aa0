/*
 * Static helpers for per-user state. The user id comes from AccountManager, while the prize period
 * id and the last update-check time live in the "user_sp" preferences file, opened with
 * MODE_MULTI_PROCESS.
 */
package com.dalneno.youbao.prefs;

import android.content.Context;

import com.vellano.account.login.AccountManager;
import com.dalneno.commonlib.util.StringUtil;

/**
 * 用户状态记录的配置文件
 *
 */
public class UserPrefs {

	public static String getUserId(Context context){
		// Concatenating with an empty string turns whatever getUserId returns into text.
		return AccountManager.getInstance().getUserId(context) + "";
	}

	public static void setPrizePeriodId(Context cxt, String prizePeriodId) {
		cxt.getSharedPreferences("user_sp",
				Context.MODE_MULTI_PROCESS | Context.MODE_PRIVATE)
				.edit()
				.putString("prize_period_id", prizePeriodId).commit();
	}

	public static String getPrizePeriodId(Context cxt) {
		return cxt
				.getSharedPreferences("user_sp",
						Context.MODE_MULTI_PROCESS | Context.MODE_PRIVATE)
				.getString("prize_period_id", "");

	}

	/** 保存资源更新检测时间 **/
	public static void saveUpdateCheckTime(Context context) {
		// Stores the current wall-clock time; getLastUpdateCheckTime returns 0 until this has run.
		context.getSharedPreferences("user_sp", Context.MODE_MULTI_PROCESS | Context.MODE_PRIVATE)
				.edit().putLong("last_update_check_time", System.currentTimeMillis()).commit();
	}
	
	/** 获取最后一次资源更新检测时间 **/
	public static long getLastUpdateCheckTime(Context context) {
		return context.getSharedPreferences("user_sp", Context.MODE_MULTI_PROCESS | Context.MODE_PRIVATE)
				.getLong("last_update_check_time", 0L);
	}
	
	/**
	 * 检查当前用户是否与给定的用户名匹配
	 */
	public static boolean isCurrentUser(Context context, String userName) {
		if (context == null
				|| StringUtil.isEmpty(userName) || "".equals(userName.trim()))
			return false;

		String uName = getUserId(context);
		if (StringUtil.isEmpty(uName) || "".equals(uName.trim()))
			return false;

		// Only the stored id is trimmed: with a stored "123", the argument "123" matches but "123
		// " does not.
		if (uName.trim().equals(userName)) {
			return true;
		} else {
			return false;
		}
	}
}
