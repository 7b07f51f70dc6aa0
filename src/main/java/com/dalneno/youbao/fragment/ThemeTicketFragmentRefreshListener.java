/*
 * Pull-down refreshes ThemeTicketFragment's adapter with a ThemeTicketRefreshLoadListener that
 * keeps this listener and the pulled view for finishing the gesture. Pull-up does nothing.
 */
package com.dalneno.youbao.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class ThemeTicketFragmentRefreshListener
  implements OnRefreshListener2
{
  final ThemeTicketFragment fragment;

  ThemeTicketFragmentRefreshListener(ThemeTicketFragment themeTicketFragment)
  {
          super();
          fragment = themeTicketFragment;
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase refreshView)
  {
    this.fragment.adapter.refresh(new ThemeTicketRefreshLoadListener(this, refreshView));
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase refreshView)
  {
  }
}
