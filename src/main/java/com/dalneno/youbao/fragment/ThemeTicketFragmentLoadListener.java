package com.dalneno.youbao.fragment;

import android.widget.Toast;
import com.dalneno.youbao.R;

import com.dalneno.youbao.adapter.PageListener;

class ThemeTicketFragmentLoadListener
  implements PageListener
{
	final ThemeTicketFragment fragment;

	ThemeTicketFragmentLoadListener(ThemeTicketFragment paramThemeTicketFragment)
	{
		super();
		fragment = paramThemeTicketFragment;
	}

	@Override
	public void onRefresh()
	{
	}

	@Override
	public void onStateChanged(boolean paramBoolean, int paramInt)
	{
		if (paramBoolean)
		{
			this.fragment.viewLoading.setVisibility(8);
			this.fragment.viewNeterrorSetting.setVisibility(0);
			this.fragment.tvErrorCode.setText("" + paramInt);
		}
		else
		{
			this.fragment.viewLoading.setVisibility(8);
			this.fragment.viewNeterrorSetting.setVisibility(8);
			Toast.makeText(this.fragment.getContext(), this.fragment.getContext().getString(R.string.net_error), 0).show();
		}
	}

	@Override
	public void onPageSelected(boolean paramBoolean, int paramInt)
	{
		if ((this.fragment.adapter.isLoading()) && (this.fragment.adapter.getCount() == 0))
			this.fragment.layoutNothing.setVisibility(0);
		else
			this.fragment.layoutNothing.setVisibility(8);
		this.fragment.viewLoading.setVisibility(8);
		this.fragment.viewNeterrorSetting.setVisibility(8);
		if (paramBoolean)
		{
			if (this.fragment.footerLoadMoreView != null)
				this.fragment.footerLoadMoreView.setVisibility(0);
		}
		else if (this.fragment.footerLoadMoreView != null)
			this.fragment.footerLoadMoreView.setVisibility(8);
	}
}
