/*
 * Triggers a load-more on RedPacketFragment's adapter once the list reaches its last item and that
 * item's bottom lies within the list.
 */
package com.dalneno.youbao.fragment;

import android.view.View;
import android.widget.AbsListView;

class RedPacketFragmentScrollListener implements AbsListView.OnScrollListener
{
      final RedPacketFragment fragment;
      
      RedPacketFragmentScrollListener(RedPacketFragment redpacketfragment)
      {
          super();
          fragment = redpacketfragment;
      }
  
      @Override
      public void onScrollStateChanged(AbsListView abslistview, int i)
      {
      }
  
      @Override
      public void onScroll(AbsListView abslistview, int i, int j, int k)
      {
          // With first 0, visible 8 and total 8 the sum is 8, so the end check runs. With a total
          // of 12 the method returns.
          if(i + j < k)
              return;
          // The last visible child sits at index last minus first among the list's children. A
          // null child ends the check.
          View view = abslistview.getChildAt(abslistview.getLastVisiblePosition() - abslistview.getFirstVisiblePosition());
          if(view == null)
              return;
          if(view.getBottom() <= abslistview.getBottom())
              if(!fragment.adapter.isLoading())
              {
                  fragment.footerEndLabel.setVisibility(View.VISIBLE);
                  fragment.adapter.loadMore(new RedPacketScrollLoadListener(this));
                  return;
              } else
              {
                  fragment.footerEndLabel.setVisibility(View.GONE);
                  return;
              }
      }
}
