/*
 * Starts loading the next page of ThemeTicketFragment's adapter when the list is scrolled to its
 * last item and that item's bottom lies within the list.
 */
package com.dalneno.youbao.fragment;

import android.view.View;
import android.widget.AbsListView;

class ThemeTicketFragmentScrollListener
  implements AbsListView.OnScrollListener
{
	final ThemeTicketFragment fragment;

	ThemeTicketFragmentScrollListener(ThemeTicketFragment themeTicketFragment)
	{
		super();
		fragment = themeTicketFragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
	  int inBotton = firstVisibleItem + visibleItemCount;
	  // Nothing happens before the end of the list: for example, first 3, visible 6 and total 12
	  // give 9, which is below 12.
	  if (inBotton < totalItemCount) {
	  } else {
		  View childView = view.getChildAt(view.getLastVisiblePosition() - view.getFirstVisiblePosition());
		  if (childView == null){

		  } else {
			  boolean bool = childView.getBottom() <= view.getBottom();
			  if (bool){
				  // An idle adapter shows footerNoMoreView and begins loadMore. A busy one hides
				  // the view and starts no second request.
				  if ((!this.fragment.adapter.isLoading())) {
					  this.fragment.footerNoMoreView.setVisibility(View.VISIBLE);
					  this.fragment.adapter.loadMore(new ThemeTicketScrollLoadListener(this));
				  } else {
					  this.fragment.footerNoMoreView.setVisibility(View.GONE);
				  }
			  }
		  }
	  }
	}
}
