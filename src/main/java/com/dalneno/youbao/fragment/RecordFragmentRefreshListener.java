package com.dalneno.youbao.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.n;

class RecordFragmentRefreshListener implements n
{
      RecordFragmentRefreshListener(RecordFragment recordfragment)
      {
          super();
          fragment = recordfragment;
      }
  
      @Override
      public void b(PullToRefreshBase pulltorefreshbase)
      {
      }
  
      @Override
      public void a(PullToRefreshBase pulltorefreshbase)
      {
          fragment.adapter.refresh(new RecordRefreshLoadListener(this, pulltorefreshbase));
      }
  
      final RecordFragment fragment;
  
}
