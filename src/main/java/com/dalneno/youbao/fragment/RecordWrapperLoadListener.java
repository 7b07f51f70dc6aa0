/*
 * Handles load-more callbacks for PrizedRecordFragment, which it reaches through the
 * PrizedRecordScrollListener it was created with.
 */
package com.dalneno.youbao.fragment;

import android.view.View;
import android.widget.Toast;
import com.dalneno.youbao.R;

import com.dalneno.youbao.adapter.PageListener;

class RecordWrapperLoadListener implements PageListener
{
      final PrizedRecordScrollListener parent;
  
      RecordWrapperLoadListener(PrizedRecordScrollListener scrollListener)
      {
          super();
          parent = scrollListener;
      }
  
      @Override
      public void onRefresh()
      {
          // Hides footerLoadingEmptyView on the refresh callback.
          parent.fragment.footerLoadingEmptyView.setVisibility(View.GONE);
      }
  
      @Override
      public void onStateChanged(boolean hasError, int errorCode)
      {
          // Neither argument is read: the loading and error panels are hidden and the net_error
          // toast is shown on every call.
          parent.fragment.viewLoading.setVisibility(View.GONE);
          parent.fragment.viewNeterrorSetting.setVisibility(View.GONE);
          Toast.makeText(parent.fragment.getContext(), parent.fragment.getContext().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
      }
  
      @Override
      public void onPageSelected(boolean hasNextPage, int pos)
      {
          // footerEmptyView follows hasNextPage, visible when true and hidden when false, and is
          // skipped if null. The empty layout is left alone here.
          if(hasNextPage)
          {
              if(parent.fragment.footerEmptyView != null)
                  parent.fragment.footerEmptyView.setVisibility(View.VISIBLE);
          } else
          if(parent.fragment.footerEmptyView != null)
          {
              parent.fragment.footerEmptyView.setVisibility(View.GONE);
              return;
          }
      }
}
