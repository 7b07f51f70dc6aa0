/*
 * Broadcasts a GOTO_FRAGMENT event through EventCenter, carrying the zero-based fragment index
 * under FRAGMENT_INDEX_FROM_ZERO. The index is fixed when the task is built, so the task can be
 * posted to run later.
 */
package com.dalneno.youbao.activity;

import android.os.Bundle;

import com.dalneno.commonlib.event.EventCenter;

class DuoBaoGotoFragmentTask implements Runnable {
    final int fragmentIndex;
    final DuoBaoActivity activity;

    DuoBaoGotoFragmentTask(DuoBaoActivity activity, int fragmentIndex) {
        this.activity = activity;
        this.fragmentIndex = fragmentIndex;
    }

    @Override
    public void run() {
        Bundle bundle = new Bundle();
        bundle.putInt("FRAGMENT_INDEX_FROM_ZERO", fragmentIndex);
        EventCenter.getInstance().notifyListeners("GOTO_FRAGMENT", bundle);
    }
}
