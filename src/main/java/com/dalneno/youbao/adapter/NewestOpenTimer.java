/*
 * Tracks in elapsed the time passed since the countdown began, which NewestOpenDataListener adds
 * to items' updateTime.
 */
package com.dalneno.youbao.adapter;

import android.os.CountDownTimer;

class NewestOpenTimer extends CountDownTimer {

    public long elapsed = 0;
    private long totalMillis;
    final NewestOpenAdapter adapter;
    
    public NewestOpenTimer(NewestOpenAdapter adapter, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.adapter = adapter;
        this.totalMillis = millisInFuture;
    }
    
    @Override
    public void onTick(long millisUntilFinished) {
        // For example, a total of 86,400,000 with 86,395,000 left gives an elapsed of 5,000.
        elapsed = totalMillis - millisUntilFinished;
    }
    
    @Override
    public void onFinish() {
        cancel();
        elapsed = totalMillis;
    }
    
}
