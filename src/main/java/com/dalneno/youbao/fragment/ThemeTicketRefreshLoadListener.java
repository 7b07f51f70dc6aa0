/*
 * Callbacks for a pull-down refresh started by ThemeTicketFragmentRefreshListener.
 * ThemeTicketFragment is reached through that parent, and the gesture is ended on the stored
 * PullToRefreshBase.
 */
package com.dalneno.youbao.fragment;

import android.view.View;
import android.widget.Toast;
import com.dalneno.youbao.R;

import com.dalneno.youbao.adapter.PageListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ThemeTicketRefreshLoadListener
  implements PageListener
{
  final ThemeTicketFragmentRefreshListener parent;
  final PullToRefreshBase base;

  ThemeTicketRefreshLoadListener(ThemeTicketFragmentRefreshListener streamFragmentRefreshListener1, PullToRefreshBase base)
  {
          super();
          parent = streamFragmentRefreshListener1;
          this.base = base;
  }

  @Override
  public void onRefresh()
  {
    // Takes the pull view out of its refreshing state.
    this.base.onRefreshComplete();
  }

  @Override
  public void onStateChanged(boolean isSuccess, int errorCode)
  {
    // The arguments are ignored: every call hides the loading and error panels and shows the
    // net_error toast.
    this.parent.fragment.viewLoading.setVisibility(View.GONE);
    this.parent.fragment.viewNeterrorSetting.setVisibility(View.GONE);
    Toast.makeText(this.parent.fragment.getContext(), this.parent.fragment.getContext().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onPageSelected(boolean hasNextPage, int total)
  {
    // Only the empty layout and the nullable load-more footer change here; viewLoading keeps its
    // state. The empty layout needs the adapter to be loading and empty.
    if ((this.parent.fragment.adapter.isLoading()) && (this.parent.fragment.adapter.getCount() == 0))
      this.parent.fragment.layoutNothing.setVisibility(View.VISIBLE);
    else
      this.parent.fragment.layoutNothing.setVisibility(View.GONE);
    if (hasNextPage)
    {
      if (this.parent.fragment.footerLoadMoreView != null)
        this.parent.fragment.footerLoadMoreView.setVisibility(View.VISIBLE);
    }
    else if (this.parent.fragment.footerLoadMoreView != null)
      this.parent.fragment.footerLoadMoreView.setVisibility(View.GONE);
  }
}
