/*
 * On pull-down, refreshes RedPacketFragment's adapter with a RedPacketRefreshLoadListener that
 * holds this listener and the pulled view, so the gesture can be ended afterwards. Pull-up is
 * ignored.
 */
package com.dalneno.youbao.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class RedPacketFragmentRefreshListener implements OnRefreshListener2
{
  final RedPacketFragment fragment;

  RedPacketFragmentRefreshListener(RedPacketFragment redpacketfragment)
  {
          super();
          fragment = redpacketfragment;
  }
  
  @Override
  public void onPullUpToRefresh(PullToRefreshBase pulltorefreshbase)
  {
  }
  
  @Override
  public void onPullDownToRefresh(PullToRefreshBase pulltorefreshbase)
  {
          fragment.adapter.refresh(new RedPacketRefreshLoadListener(this, pulltorefreshbase));
  }
}
