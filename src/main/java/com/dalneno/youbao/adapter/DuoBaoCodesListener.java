/*
 * Connects a DuoBaoCodesAdapter to a PageListener. Loaded code lists go into the adapter, while
 * progress and finish events are turned into the listener's onStateChanged, onPageSelected and
 * onRefresh calls. Each listener call checks for null.
 */
package com.dalneno.youbao.adapter;

import java.util.List;

class DuoBaoCodesListener implements DataListener {
    final DuoBaoCodesAdapter adapter;
    final PageListener listener;

    DuoBaoCodesListener(DuoBaoCodesAdapter adapter, final PageListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onData(Object data, boolean hasMore) {
        applyList((List) data, hasMore);
    }

    @Override
    public void onFinish() {
        if (null != listener) {
            listener.onRefresh();
        }
    }

    public void applyList(List list, boolean hasMore) {
        int size = 0;
        // A null or empty list leaves the old items in place. A list of 5 clears the adapter first
        // and reports a size of 5.
        if (null != list && list.size() > 0) {
            size = list.size();
            adapter.clearItems();
        }
        // The redraw happens only when appendData reports a change.
        if (adapter.appendData(list, hasMore)) {
            adapter.notifyDataSetChanged();
        }
        if (null != listener) {
            listener.onPageSelected(false, size);
        }
        // Set to false after every apply, whatever hasMore was passed in.
        adapter.setHasMore(false);
    }

    @Override
    public void onProgress(int progress) {
        if (null != listener) {
            // The result code from a failed load arrives here as progress.
            listener.onStateChanged(true, progress);
        }
    }
}
