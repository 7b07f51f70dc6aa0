/*
 * Handles the callbacks for a load-more started by RecordFragmentScrollListener, and reaches
 * RecordFragment through that parent listener.
 */
package com.dalneno.youbao.fragment;

import android.view.View;
import android.widget.Toast;
import com.dalneno.youbao.R;

import com.dalneno.youbao.adapter.PageListener;

class RecordScrollLoadListener implements PageListener
{
      final RecordFragmentScrollListener parent;
  
      RecordScrollLoadListener(RecordFragmentScrollListener recordfragmentscrolllistener)
      {
          super();
          parent = recordfragmentscrolllistener;
      }
  
      @Override
      public void onRefresh()
      {
          // Hides the end label that the scroll listener made visible when it began loading.
          parent.fragment.footerEndLabel.setVisibility(View.GONE);
      }
  
      @Override
      public void onStateChanged(boolean isSuccess, int errorCode)
      {
          // The arguments are not read; each call hides the loading and error panels and shows a
          // short net_error toast.
          parent.fragment.viewLoading.setVisibility(View.GONE);
          parent.fragment.viewNeterrorSetting.setVisibility(View.GONE);
          Toast.makeText(parent.fragment.getContext(), parent.fragment.getContext().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
      }
  
      @Override
      public void onPageSelected(boolean hasNextPage, int position)
      {
          // Only the footer progress reacts to a page here. It is visible when hasNextPage is
          // true, hidden otherwise, and skipped when null; the empty layout is not touched.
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
