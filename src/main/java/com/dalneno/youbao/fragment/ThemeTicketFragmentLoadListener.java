/*
 * Maps the adapter's paging callbacks for ThemeTicketFragment's own loads onto its status views.
 * State changes show the error panel or a toast. Each page updates the empty layout, spinner,
 * error panel and load-more footer.
 */
package com.dalneno.youbao.fragment;

import android.view.View;
import android.widget.Toast;
import com.dalneno.youbao.R;

import com.dalneno.youbao.adapter.PageListener;

class ThemeTicketFragmentLoadListener
  implements PageListener
{
	final ThemeTicketFragment fragment;

	ThemeTicketFragmentLoadListener(ThemeTicketFragment themeTicketFragment)
	{
		super();
		fragment = themeTicketFragment;
	}

	@Override
	public void onRefresh()
	{
	}

	@Override
	public void onStateChanged(boolean hasMore, int status)
	{
		// When hasMore is true, status is written into tvErrorCode and the error panel is shown.
		// Otherwise the panels are hidden and net_error is toasted.
		if (hasMore)
		{
			this.fragment.viewLoading.setVisibility(View.GONE);
			this.fragment.viewNeterrorSetting.setVisibility(View.VISIBLE);
			this.fragment.tvErrorCode.setText("" + status);
		}
		else
		{
			this.fragment.viewLoading.setVisibility(View.GONE);
			this.fragment.viewNeterrorSetting.setVisibility(View.GONE);
			Toast.makeText(this.fragment.getContext(), this.fragment.getContext().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onPageSelected(boolean hasMore, int total)
	{
		// The empty layout is visible only while the adapter is loading and holds zero items.
		if ((this.fragment.adapter.isLoading()) && (this.fragment.adapter.getCount() == 0))
			this.fragment.layoutNothing.setVisibility(View.VISIBLE);
		else
			this.fragment.layoutNothing.setVisibility(View.GONE);
		this.fragment.viewLoading.setVisibility(View.GONE);
		this.fragment.viewNeterrorSetting.setVisibility(View.GONE);
		// footerLoadMoreView may be null and, when present, follows hasMore.
		if (hasMore)
		{
			if (this.fragment.footerLoadMoreView != null)
				this.fragment.footerLoadMoreView.setVisibility(View.VISIBLE);
		}
		else if (this.fragment.footerLoadMoreView != null)
			this.fragment.footerLoadMoreView.setVisibility(View.GONE);
	}
}
