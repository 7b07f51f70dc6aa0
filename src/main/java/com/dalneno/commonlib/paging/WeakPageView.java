/*
 * PageView that forwards each callback to a view held only through a WeakReference, so PageLoader
 * and its pending tasks do not keep the view alive; once the view is collected, every callback is
 * dropped without error.
 */
package com.dalneno.commonlib.paging;

import java.lang.ref.WeakReference;
import java.util.Collection;

public class WeakPageView implements PageView{
	/**
	 * The caller must keep its own strong reference to the view, or callbacks may stop before the
	 * request finishes.
	 */
	private WeakReference viewRef;

	public WeakPageView(PageView view){
		this.viewRef = new WeakReference(view);
	}
	@Override
	public void onRefreshStart() {
		PageView view = (PageView) this.viewRef.get();
		if(view != null)
			view.onRefreshStart();
	}

	@Override
	public void onData(Collection datas) {
		PageView view = (PageView) this.viewRef.get();
		if(view != null)
			view.onData(datas);
	}

	@Override
	public void onNoMoreData() {
		PageView view = (PageView) this.viewRef.get();
		if(view != null)
			view.onNoMoreData();	
	}

	@Override
	public void onLoadMoreStart() {

		PageView view = (PageView) this.viewRef.get();
		if(view != null)
			view.onLoadMoreStart();	
	}

	@Override
	public void onError(String msg) {
		PageView view = (PageView) this.viewRef.get();
		if(view != null)
			view.onError(msg);	
	}

	@Override
	public void onFailure(int code) {
		PageView view = (PageView) this.viewRef.get();
		if(view != null)
			view.onFailure(code);	
	}
	
}
