/*
 * Receives the goods-type list that DuobaoMenuLoadTask sends as message 1, and applies it to the
 * menu adapter on this handler's thread. Any other message goes to the default Handler handling.
 */
package com.dalneno.youbao.adapter;

import android.os.Handler;
import android.os.Message;

import java.util.List;

class DuobaoMenuHandler extends Handler {
    final DuobaoMenuAdapter adapter;

    /**
     * The no-argument constructor binds to the Looper of the creating thread, which is where
     * handleMessage runs.
     */
    DuobaoMenuHandler(DuobaoMenuAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // A message with no list is ignored, with no redraw.
                if (null != msg.obj) {
                    List dataList = (List) msg.obj;
                    // An empty list keeps the current items, but the adapter is still told to
                    // redraw.
                    if (dataList.size() > 0) {
                        adapter.clearItems();
                        adapter.appendData(dataList, true);
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                super.handleMessage(msg);
        }
    }
}
