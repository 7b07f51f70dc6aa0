package com.dalneno.youbao.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.n;

class ThemeTicketFragmentRefreshListener
  implements n
{
  final ThemeTicketFragment fragment;

  ThemeTicketFragmentRefreshListener(ThemeTicketFragment paramThemeTicketFragment)
  {
          super();
          fragment = paramThemeTicketFragment;
  }

  @Override
  public void a(PullToRefreshBase paramPullToRefreshBase)
  {
    this.fragment.adapter.refresh(new ThemeTicketRefreshLoadListener(this, paramPullToRefreshBase));
  }

  @Override
  public void b(PullToRefreshBase paramPullToRefreshBase)
  {
  }
}
