package com.dalneno.youbao.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.n;

class RedPacketFragmentRefreshListener implements n
{
  final RedPacketFragment fragment;

  RedPacketFragmentRefreshListener(RedPacketFragment redpacketfragment)
  {
          super();
          fragment = redpacketfragment;
  }
  
  @Override
  public void b(PullToRefreshBase pulltorefreshbase)
  {
  }
  
  @Override
  public void a(PullToRefreshBase pulltorefreshbase)
  {
          fragment.adapter.refresh(new RedPacketRefreshLoadListener(this, pulltorefreshbase));
  }
}
