package com.dalneno.youbao.fragment;

import android.view.View;
import android.widget.AbsListView;

class ThemeTicketFragmentScrollListener
  implements AbsListView.OnScrollListener
{
	final ThemeTicketFragment fragment;

	ThemeTicketFragmentScrollListener(ThemeTicketFragment paramThemeTicketFragment)
	{
		super();
		fragment = paramThemeTicketFragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
	{

	}

	@Override
	public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
	{
	  int inBotton = paramInt1 + paramInt2;
	  if (inBotton < paramInt3) {
	  } else {
		  View childView = paramAbsListView.getChildAt(paramAbsListView.getLastVisiblePosition() - paramAbsListView.getFirstVisiblePosition());
		  if (childView == null){

		  } else {
			  boolean bool = childView.getBottom() <= paramAbsListView.getBottom();
			  if (bool){
				  if ((!this.fragment.adapter.isLoading())) {
					  this.fragment.footerNoMoreView.setVisibility(0);
					  this.fragment.adapter.loadMore(new ThemeTicketScrollLoadListener(this));
				  } else {
					  this.fragment.footerNoMoreView.setVisibility(8);
				  }
			  }
		  }
	  }
	}
}
