/*
 * Page listener handed to each load-more request from LoadMoreScrollListener. It updates the
 * NewestFragment's footer, header and loading views through the scroll listener's fragment
 * reference.
 */
package com.dalneno.youbao.fragment;

import android.view.View;
import android.widget.Toast;

import com.dalneno.youbao.R;
import com.dalneno.youbao.adapter.PageListener;

class LoadMoreCallback implements PageListener
{
	final LoadMoreScrollListener listener;
	
	LoadMoreCallback(LoadMoreScrollListener listener)
	{
		super();
		this.listener = listener;
	}

	@Override
	public void onRefresh()
	{
		// A finished refresh hides the footer spinner.
		listener.fragment.footerLoadingView.setVisibility(View.GONE);
	}

	@Override
	public void onStateChanged(boolean show, int errorCode)
	{
		// Both parameters are ignored here. Any state change is treated as a network error: the
		// loading views are hidden and a toast is shown.
		listener.fragment.viewLoading.setVisibility(View.GONE);
		listener.fragment.viewNeterrorSetting.setVisibility(View.GONE);
		Toast.makeText(listener.fragment.getContext(), listener.fragment.getContext().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onPageSelected(boolean show, int page)
	{
		listener.fragment.viewLoading.setVisibility(View.GONE);
		if (show)
		{
			if (listener.fragment.headerLoadingView != null)
			{
				listener.fragment.headerLoadingView.setVisibility(View.VISIBLE);
			}
		}
		else
		{
			if (listener.fragment.headerLoadingView != null)
			{
				listener.fragment.headerLoadingView.setVisibility(View.GONE);
			}
		}
	}
	
}
