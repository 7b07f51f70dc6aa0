/*
 * Runnable posted to the UI handler when ordering fails: it dismisses the order's progress dialog
 * and shows the response's error message as a long toast.
 */
package com.vellano.account.pay.flow;

import android.widget.Toast;

import com.vellano.account.util.HttpResponse;

class ErrorToastTask implements Runnable {
	final OrderTask orderTask;
	final HttpResponse result;
	ErrorToastTask(OrderTask ot,HttpResponse r) {
		orderTask = ot;
		result = r;
	}
	
	@Override
	public void run() {
		orderTask.dialog.dismiss();
		Toast.makeText(orderTask.activity, 
				result.getErrorMessage(), 
				Toast.LENGTH_LONG).show();
	}
}
