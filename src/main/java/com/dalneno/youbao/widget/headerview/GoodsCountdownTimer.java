/*
 * Counts down to a commodity's end and writes the remaining time into the header's countdown text
 * on each tick. On expiry it marks the item as ended and hands it back to the header through
 * postUpdate.
 */
package com.dalneno.youbao.widget.headerview;

import android.os.CountDownTimer;

import com.dalneno.youbao.model.Commodity;

class GoodsCountdownTimer extends CountDownTimer {

	GoodsCountdownTimer(GoodsDetailHeaderView header,long millisInFuture, long countDownInterval, final Commodity item) {
		super(millisInFuture, countDownInterval);
		this.item = item;
		this.header = header;
	}

	final GoodsDetailHeaderView header;
	final Commodity item;
	@Override
	public void onTick(long millisUntilFinished) {
		// Splits the remaining milliseconds into hours mod 24, minutes, seconds and hundredths.
		// For example, 3,723,450 ms gives 1 h, 2 min, 3 s and 45; whole days are dropped by the
		// mod 24.
		long hour = ((millisUntilFinished / (1000 * 60 * 60)) % 24);
		long min = ((millisUntilFinished / (1000 * 60)) % 60);
		long second = (millisUntilFinished / 1000) % 60;
		long msecond = (millisUntilFinished % 1000) / 10;
		String time = "";
		// Under an hour, the minute, second and hundredth fields are passed to the format.
		// Otherwise hour, minute and second are passed.
		if (hour <= 0) {
			time = String.format("", min, second, msecond);
		} else {
			time = String.format("", hour, min, second);
		}
		header.tvGoodsDetailCountdown.setText(time);
	}

	@Override
	public void onFinish() {
		this.cancel();
		// endTime 0 and count 1 are set before postUpdate, so the header receives the item already
		// changed.
		item.endTime = 0;
		item.count = 1;
		header.tvGoodsDetailCountdown.setText("");
		header.postUpdate(item);
	}
}
