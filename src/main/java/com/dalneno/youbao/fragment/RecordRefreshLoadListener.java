/*
 * Receives paging callbacks for a pull-down refresh of RecordFragment. It reaches the fragment
 * through the RecordFragmentRefreshListener that created it, and ends the gesture on the stored
 * PullToRefreshBase.
 */
package com.dalneno.youbao.fragment;

import android.view.View;
import android.widget.Toast;
import com.dalneno.youbao.R;

import com.dalneno.youbao.adapter.PageListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RecordRefreshLoadListener implements PageListener
{
      final RecordFragmentRefreshListener parent;
      final PullToRefreshBase base;
  
      RecordRefreshLoadListener(RecordFragmentRefreshListener class1, PullToRefreshBase pulltorefreshbase)
      {
          super();
          parent = class1;
          base = pulltorefreshbase;
      }
  
      @Override
      public void onRefresh()
      {
          // onRefreshComplete takes the pull view out of its refreshing state; without this call
          // the refresh indicator would stay on screen.
          base.onRefreshComplete();
      }
  
      @Override
      public void onStateChanged(boolean isSuccess, int errorCode)
      {
          // Both arguments are ignored: any state callback hides the loading and error panels and
          // shows the net_error toast.
          parent.fragment.viewLoading.setVisibility(View.GONE);
          parent.fragment.viewNeterrorSetting.setVisibility(View.GONE);
          Toast.makeText(parent.fragment.getContext(), parent.fragment.getContext().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
      }
  
      @Override
      public void onPageSelected(boolean hasNextPage, int position)
      {
          // This leaves viewLoading and the error panel as they are and updates only the empty
          // layout and the nullable footer progress. The empty layout needs the adapter to be
          // loading and empty.
          if(parent.fragment.adapter.isLoading() && parent.fragment.adapter.getCount() == 0)
              parent.fragment.layoutNothing.setVisibility(View.VISIBLE);
          else
              parent.fragment.layoutNothing.setVisibility(View.GONE);
          if(hasNextPage)
          {
              if(parent.fragment.footerProgress != null)
                  parent.fragment.footerProgress.setVisibility(View.VISIBLE);
          } else
          if(parent.fragment.footerProgress != null)
          {
              parent.fragment.footerProgress.setVisibility(View.GONE);
              return;
          }
      }
}
