/*
 * Scroll listener that starts load-more on the NewestFragment's adapter when the list is scrolled
 * to its end and no load is already running.
 */
package com.dalneno.youbao.fragment;

import android.view.View;
import android.widget.AbsListView;

class LoadMoreScrollListener implements AbsListView.OnScrollListener
{
	final NewestFragment fragment;
	LoadMoreScrollListener(NewestFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// True once the last adapter item is on screen; for example, first 10 plus 5 visible
		// against a total of 15.
		if (firstVisibleItem + visibleItemCount >= totalItemCount)
		{
			// Child views are indexed from the first visible row, so this picks the last visible
			// child.
			int fl = view.getLastVisiblePosition() - view.getFirstVisiblePosition();
			View lastChildView = view.getChildAt(fl);
			if (lastChildView != null && lastChildView.getBottom() <= view.getBottom())
			{
				 if (fragment.adapter.isLoading())
				{
					//隐藏底部加载器，停止加载
					fragment.footerLoadingView.setVisibility(View.GONE);
				}
				else
				{
					//显示底部加载器，加载更多数据
					fragment.footerLoadingView.setVisibility(View.VISIBLE);
					fragment.adapter.loadMore(new LoadMoreCallback(this));
				}
			}
		}
	}
}
