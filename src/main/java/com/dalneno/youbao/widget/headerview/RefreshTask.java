/*
 * Loads the user's codes, then posts message 4 so the header's handler displays them once loading
 * has finished.
 */
package com.dalneno.youbao.widget.headerview;

class RefreshTask implements Runnable {
    RefreshTask (GoodsDetailHeaderView header) {
        this.header = header;
    }

    final GoodsDetailHeaderView header;

    @Override
    public void run() {
        header.loadMyCodes();
        header.handler.obtainMessage(4).sendToTarget();
    }
}
