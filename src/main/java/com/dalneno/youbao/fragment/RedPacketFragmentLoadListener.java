/*
 * Keeps RedPacketFragment's status views in step with the adapter's paging callbacks for the
 * fragment's own loads. A state change shows the error-code panel or a toast. Each page updates
 * the empty layout, spinner, error panel and footer progress.
 */
package com.dalneno.youbao.fragment;

import android.view.View;
import android.widget.Toast;
import com.dalneno.youbao.R;

import com.dalneno.youbao.adapter.PageListener;

class RedPacketFragmentLoadListener implements PageListener
{
      final RedPacketFragment fragment;
  
      RedPacketFragmentLoadListener(RedPacketFragment redpacketfragment)
      {
          super();
          fragment = redpacketfragment;
      }
  
      @Override
      public void onRefresh()
      {
      }
  
      @Override
      public void onStateChanged(boolean hasError, int errorCode)
      {
          // A true hasError shows the error panel and fills tvErrorCode with the code as a string
          // (for example 500 gives "500"). A false value hides the panel and toasts net_error.
          if(hasError)
          {
              fragment.viewLoading.setVisibility(View.GONE);
              fragment.viewNeterrorSetting.setVisibility(View.VISIBLE);
              fragment.tvErrorCode.setText((new StringBuilder()).append("").append(errorCode).toString());
          } else
          {
              fragment.viewLoading.setVisibility(View.GONE);
              fragment.viewNeterrorSetting.setVisibility(View.GONE);
              Toast.makeText(fragment.getContext(), fragment.getContext().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
          }
          return;
      }
  
      @Override
      public void onPageSelected(boolean hasNextPage, int position)
      {
          // The empty layout is decided before the spinner and error panel are hidden. It shows
          // only while the adapter is loading with zero items.
          if(fragment.adapter.isLoading() && fragment.adapter.getCount() == 0)
              fragment.layoutNothing.setVisibility(View.VISIBLE);
          else
              fragment.layoutNothing.setVisibility(View.GONE);
          fragment.viewLoading.setVisibility(View.GONE);
          fragment.viewNeterrorSetting.setVisibility(View.GONE);
          // The footer progress is optional and, when present, follows hasNextPage.
          if(hasNextPage)
          {
              if(fragment.footerProgress != null)
                  fragment.footerProgress.setVisibility(View.VISIBLE);
          } else
          if(fragment.footerProgress != null)
          {
              fragment.footerProgress.setVisibility(View.GONE);
              return;
          }
      }
}
