/*
 * On pull-down, refreshes RecordFragment's adapter and hands it a RecordRefreshLoadListener
 * carrying this listener and the pulled view, so the gesture can be ended later. Pull-up does
 * nothing.
 */
package com.dalneno.youbao.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class RecordFragmentRefreshListener implements OnRefreshListener2
{
      RecordFragmentRefreshListener(RecordFragment recordfragment)
      {
          super();
          fragment = recordfragment;
      }
  
      @Override
      public void onPullUpToRefresh(PullToRefreshBase pulltorefreshbase)
      {
      }
  
      @Override
      public void onPullDownToRefresh(PullToRefreshBase pulltorefreshbase)
      {
          fragment.adapter.refresh(new RecordRefreshLoadListener(this, pulltorefreshbase));
      }
  
      final RecordFragment fragment;
  
}
