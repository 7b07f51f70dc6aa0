/*
 * Keeps a growing list of loaded items, plus page number, page size and total in a PageInfo.
 * loadMore and refresh set the page and then call handleLoadFailure with an AppendCallback or a
 * RefreshCallback. Subclasses start a background load when that call returns false, and the
 * results come back through the callback into appendData. appendData raises the loading flag once
 * the known total is reached or a short page arrives, and while the flag is raised loadMore makes
 * no request.
 */
package com.dalneno.youbao.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.dalneno.commonlib.net.PageInfo;
import com.dalneno.commonlib.util.DeviceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AbstractPagedAdapter extends BaseAdapter implements Selectable {
	private Context context;
	/**
	 * Only its null state matters: detach clears it and isAttached tests it, so results that
	 * arrive after detach can be dropped.
	 */
	private Object token = new Object();

	private PageInfo pageState = new PageInfo();
	private List items = new ArrayList();
	private boolean hasMore = true;
	private boolean loading = false;
	private boolean autoLoad = true;

	public AbstractPagedAdapter(Context context) {
		this.context = context;
		pageState.currentPageNum = 0;
		pageState.pageSize = 20;
	}

	protected boolean isAttached() {
		return token != null;
	}

	/**
	 * Goes back to page 0 with an empty list and cleared flags, so the next loadMore fetches page
	 * 1. It does not notify the view.
	 */
	public void reload() {
		resetPaging();
		clearItems();
		setLoading(false);
		setHasMore(true);
	}
	
	public void disableAutoLoad() {
		autoLoad = false;
	}
	
	public void enableAutoLoad() {
		autoLoad = true;
	}
	
	public boolean isAutoLoadEnabled() {
		return autoLoad;
	}

	@Override
	public void detach() {
		token = null;
	}

	public void loadMore(PageListener listener) {
		// While loading is set, no request is made; the listener gets onPageSelected with zero
		// items and then onRefresh at once.
		if (isLoading()) {
			if (listener != null) {
				listener.onPageSelected(true, 0);
				listener.onRefresh();
			}
		} else {
			// The page advances before the task is built, so a task that reads getPage at
			// construction requests the next page.
			beginLoad();
			handleLoadFailure(null, new AppendCallback(this, listener));
		}
	}

	public void refresh(PageListener listener) {
		// Jumps straight to page 1 and clears the total but keeps the old items; RefreshCallback
		// clears them only when data arrives.
		startPaging();
		handleLoadFailure(null, new RefreshCallback(this, listener));
	}

	// Returns true when the request is finished here (detached or offline); subclasses start loading otherwise.
	protected boolean handleLoadFailure(Map params, DataListener callback) {
		boolean handled = true;
		// When detached, the request counts as handled and the callback is never invoked. When
		// offline, the callback gets -100 and then onFinish, the same order a failed load uses.
		if (isAttached()) {
			if (!DeviceInfo.isNetworkAvailable(context)) {
				if (callback != null) {
					callback.onProgress(-100);
					callback.onFinish();
				}
			} else handled = false;
		}
		return handled;
	}

	public boolean hasMore() {
		return hasMore;
	}

	protected void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}
		
	protected Context getContext(){
		return context;
	}

	public boolean isLoading() {
		return loading;
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
	}

	/**
	 * Example with more false, total 0 and page size 20: holding 20 items, a page of 7 brings the
	 * count to 27, raises loading and sets the total to 27; a null page also counts as short. With
	 * a known total of 45, loading rises only once 45 items are held. With more true, loading is
	 * simply set to true.
	 */
	protected boolean appendData(List moreData, boolean more) {
		boolean added = false;
		if (moreData != null && !moreData.isEmpty()){
			items.addAll(moreData);
			added = true;
		}
		if (!more) {
			if (getTotal() > 0) {
				if (getTotal() <= getItemCount())
					loading = true;
				else
					loading = false;
			} else {
				if (moreData == null || moreData.size() < getPageSize()) {
					loading = true;
					setTotal(getItemCount());
				}
			}
		} else
			loading = more;
		return added;
	}

	/**
	 * Same as the two-argument form with more false, except that while the total is unknown a null
	 * list leaves the flag and the total untouched.
	 */
	protected boolean appendData(List moreData) {
		boolean added = false;
		if (moreData != null && !moreData.isEmpty()) {
			items.addAll(moreData);
			added = true;
		}
		if (getTotal() > 0) {
			if (getTotal() <= getItemCount())
				loading = true;
			else
				loading = false;
		} else {
			if (moreData != null && moreData.size() < getPageSize()) {
				loading = true;
				setTotal(getItemCount());
			}
		}
		return added;
	}

	protected boolean addItem(Object item) {
		boolean added = false;
		if (item != null) {
			items.add(item);
			added = true;
		}
		return added;
	}
	
	protected void clearItems() {
		items.clear();
	}

	protected int getItemCount() {
		return items.size();
	}

	protected Object getItemAt(int position) {
		// Out-of-range positions, negative ones included, yield null instead of throwing.
		return position >= 0 && position < items.size() ? items.get(position) : null;
	}

	protected List getItems() {
		return items;
	}

	protected void beginLoad() {
		if (!loading)
			pageState.currentPageNum++;
	}

	/**
	 * Undoes a beginLoad after a failure and never goes below 0, so 1 steps back to the
	 * unloaded page 0.
	 */
	protected void endLoad() {
		pageState.currentPageNum--;
		if (pageState.currentPageNum < 0)
			pageState.currentPageNum = 0;
	}

	protected void resetPaging() {
		// Page 0 lets the next beginLoad step to page 1; startPaging sets page 1 itself because
		// refresh never calls beginLoad.
		pageState.currentPageNum = 0;
		pageState.totalRecordNums = 0;
	}

	protected void startPaging() {
		pageState.currentPageNum = 1;
		pageState.totalRecordNums = 0;
	}

	protected void setTotal(int total) {
		pageState.totalRecordNums = total;
	}

	public int getTotal() {
		return pageState.totalRecordNums;
	}

	protected int getPageSize() {
		return pageState.pageSize;
	}

	protected void setPageSize(int pageSize) {
		pageState.pageSize = pageSize;
	}

	protected int getPage() {
		return pageState.currentPageNum;
	}
}
