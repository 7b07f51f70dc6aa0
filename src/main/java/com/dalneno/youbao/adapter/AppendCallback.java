/*
 * Receives the result of a loadMore: onData appends the page, onProgress (a failure or offline)
 * steps the page back with endLoad, and onFinish lets the listener refresh.
 */
package com.dalneno.youbao.adapter;

import java.util.List;

class AppendCallback implements DataListener {
	final AbstractPagedAdapter adapter;
	final PageListener listener;

	AppendCallback(AbstractPagedAdapter adapter, PageListener listener) {
		this.adapter = adapter;
		this.listener = listener;
	}

	@Override
	public void onData(Object data, boolean hasMore) {
		appendResult((List) data, hasMore);
	}

	@Override
	public void onFinish() {
		if (listener != null)
			listener.onRefresh();
	}

	public void appendResult(List result, boolean hasMore) {
		int count = 0;
		adapter.setHasMore(false);
		if (result != null && result.size() > 0)
			count = result.size();
		if (adapter.appendData(result, hasMore))
			adapter.notifyDataSetChanged();
		// The listener reads isLoading after appendData has updated it, and gets a count of 0 for
		// a null or empty page.
		if (listener != null)
			listener.onPageSelected(adapter.isLoading(), count);
	}

	@Override
	public void onProgress(int statusCode) {
		adapter.endLoad();
		if (listener != null)
			listener.onStateChanged(adapter.hasMore(), statusCode);
	}
}
