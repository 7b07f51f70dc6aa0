/*
 * Receives the result of a refresh: onData replaces the whole list with the first page, onProgress
 * forwards the status code, and onFinish lets the listener refresh. Unlike AppendCallback, it does
 * not step the page back on failure.
 */
package com.dalneno.youbao.adapter;

import java.util.List;

class RefreshCallback implements DataListener {
	final AbstractPagedAdapter adapter;
	final PageListener listener;

	RefreshCallback(AbstractPagedAdapter adapter, PageListener listener) {
		this.adapter = adapter;
		this.listener = listener;
	}

	@Override
	public void onData(Object data, boolean hasMore) {
		replaceResult((List) data, hasMore);
	}

	@Override
	public void onFinish() {
		if (listener != null)
			listener.onRefresh();
	} 

	public void replaceResult(List newData, boolean hasMore) {
		int count = 0;
		if (newData != null && newData.size() > 0) {
			count = newData.size();
		}
		adapter.clearItems();
		adapter.appendData(newData, hasMore);
		// The view is notified even when the page is empty, so it drops the old rows.
		adapter.notifyDataSetChanged();
		if (listener != null) {
			listener.onPageSelected(adapter.isLoading(), count);
		}
		adapter.setHasMore(false);
	}

	@Override
	public void onProgress(int errorCode) {
		if (listener != null) {
			listener.onStateChanged(adapter.hasMore(), errorCode);
		}
	}
}
