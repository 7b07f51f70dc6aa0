/*
 * Runnable that ends the session on the UI thread: it dismisses the order dialog, shows the
 * timeout message, logs the account out and finishes the activity.
 */
package com.vellano.account.pay.flow;

import android.widget.Toast;

import com.vellano.account.login.AccountManager;
import com.solvelia.account.R;

class SessionTimeoutTask implements Runnable {
	final OrderTask orderTask;
	SessionTimeoutTask(OrderTask ot) {
		orderTask = ot;
	}
	
	@Override
	public void run() {
		// The dialog belongs to the activity, so it is dismissed before finish() closes that
		// activity.
		orderTask.dialog.dismiss();
		Toast.makeText(orderTask.activity.getApplicationContext(), 
				R.string.account_session_timeout, 
				Toast.LENGTH_SHORT).show();
		AccountManager.getInstance().logout(orderTask.activity, null);
		orderTask.activity.finish();
	}
}
