package com.dalneno.youbao.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class ThemeTicketFragmentRefreshListener
  implements OnRefreshListener2
{
  final ThemeTicketFragment fragment;

  ThemeTicketFragmentRefreshListener(ThemeTicketFragment paramThemeTicketFragment)
  {
          super();
          fragment = paramThemeTicketFragment;
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase paramPullToRefreshBase)
  {
    this.fragment.adapter.refresh(new ThemeTicketRefreshLoadListener(this, paramPullToRefreshBase));
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase paramPullToRefreshBase)
  {
  }
}
