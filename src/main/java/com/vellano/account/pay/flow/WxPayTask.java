/*
 * Runnable posted by OrderTask after a successful order: it dismisses the progress dialog and
 * opens the app's payment entry activity with the server-issued charge string.
 */
package com.vellano.account.pay.flow;

import android.content.ComponentName;
import android.content.Intent;

class WxPayTask implements Runnable{
	final OrderTask orderTask;
	final String charge;
	WxPayTask(OrderTask ot,String c) {
		orderTask = ot;
		charge = c;
	}
	
	@Override
	public void run() {
		orderTask.dialog.dismiss();
		
		Intent intent = new Intent();
        String packageName = orderTask.activity.getPackageName();
		// The target activity is looked up inside the host app's own package under the
		// ".wxapi.WXPayEntryActivity" suffix.
		ComponentName componentName
				= new ComponentName(packageName,packageName +".wxapi.WXPayEntryActivity");
		intent.setComponent(componentName);
		intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", charge);
		// The result returns to the activity with request code 1001, which is what
		// PayLauncher.handleResult checks for.
		orderTask.activity.startActivityForResult(intent, 1001);
	}
	
}
