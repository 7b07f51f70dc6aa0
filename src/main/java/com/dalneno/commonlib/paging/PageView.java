/*
 * Callbacks the paging classes drive; PageLoader calls them through a WeakPageView.
 */
package com.dalneno.commonlib.paging;

import java.util.Collection;

public interface PageView {	
	void onError(String msg);
	void onData(Collection datas);
	void onFailure(int code);
	void onRefreshStart();
	void onLoadMoreStart();
	void onNoMoreData();
}
