/*
 * Static helpers for common Android UI chores: starting activities, short toasts, a styled
 * confirm-dialog builder, hiding the soft keyboard, and reading the version name or a meta-data
 * string from the package manager. Failures in activity starts and package lookups are caught, so
 * callers get a no-op, an empty string or null instead of an exception.
 */
package com.dalneno.commonlib.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.dalneno.commonlib.R;

public class AppUtil{

	/**
	 * 启动Activity
	 * 
	 * @param context
	 * @param toClass
	 */
	public static void startActivity(Context context, Class toClass){
		// A null context returns quietly; an activity class that cannot be started makes
		// startActivity throw, which is caught and printed.
		if(context == null) return;
		Intent intent = new Intent();
		try{
			intent.setClass(context, toClass);
			context.startActivity(intent);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 使用隐式 INTENT
	 * 
	 * @param context
	 * @param intent
	 */
	public static void startActivity(Context context, Intent intent){
		if(context == null || intent == null) return;
		try{
			// A service or the application (deep links from UriDeliveryService) starts a new task.
			if(!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	public static void showToast(Context context, String msg){
		// Unlike the starters, context is not checked for null here, so callers must pass a valid
		// one.
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static void showNetBreakToast(Context context){
		Toast.makeText(context, R.string.net_break_text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 创建提示对话框
	 * 
	 * @param context
	 *            用于创建dialog的上下文
	 * @param title
	 *            标题
	 * @param message
	 *            消息内容
	 * @param tvOk
	 *            确定按钮上的显示文字
	 * @param tvCancel
	 *            取消按钮上的显示文字
	 * @param okListener
	 *            确定按钮注册的监听器
	 * @param calcelListener
	 *            取消按钮注册的监听器
	 * **/
	public static AlertDialog.Builder createAlertDialog(Context context, String title, String message, String tvOk, String tvCancel, DialogInterface.OnClickListener okListener,
			DialogInterface.OnClickListener calcelListener){
		// Only configures the builder; the caller still has to call show() or create() to display
		// the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton(tvOk, okListener);
		builder.setNegativeButton(tvCancel, calcelListener);

		return builder;
	}

	public static void hideSoftInput(Activity activity){
		if(activity == null) return;
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		View focus = activity.getCurrentFocus();
		// Nothing happens when no view has focus, since hiding needs that view's window token.
		if(imm.isActive() && focus != null){
			imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/***
	 * 得到应用程序的版本号
	 * 
	 * @param context
	 * @return
	 */
	public static String getVersionName(Context context){
		return getVersionName(context, context.getPackageName());
	}

	/**
	 * 返回指定包名的版本号
	 * 
	 * @param c
	 * @param packageName
	 * @return
	 */
	public static String getVersionName(Context c, String packageName){
		String version = "";
		try{
			// Gives "" when the package is not installed or the lookup fails, because the
			// exception is swallowed.
			version = c.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA).versionName;
		}catch(Exception ex){
		}
		return version;
	}

	/**
	 * 获取Meta信息
	 * 
	 * @param context
	 * @param name
	 *            meta-data字段
	 * @return
	 */
	public static String getMetaDataString(Context context, String name){
		String resultData = null;
		if(context != null && name != null)
			try{
				ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
				if(applicationInfo != null){
					Bundle bundle = applicationInfo.metaData;
					if(bundle != null){
						// Null comes back when the app has no meta-data, the key is missing or the
						// value is not a string, since Bundle.getString returns null for other
						// types such as an integer-valued meta-data entry.
						resultData = bundle.getString(name);
					}
				}
			}catch(PackageManager.NameNotFoundException e){
				Log.e("util", "error " + e.getMessage());
			}

		return resultData;
	}

}
