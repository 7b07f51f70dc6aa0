/*
 * Callbacks for a load-more begun by ThemeTicketFragmentScrollListener, which gives access to
 * ThemeTicketFragment.
 */
package com.dalneno.youbao.fragment;

import android.view.View;
import android.widget.Toast;
import com.dalneno.youbao.R;

import com.dalneno.youbao.adapter.PageListener;

class ThemeTicketScrollLoadListener
  implements PageListener
{
        final ThemeTicketFragmentScrollListener parent;

        ThemeTicketScrollLoadListener(ThemeTicketFragmentScrollListener streamFragmentScrollListener1){
            parent = streamFragmentScrollListener1;
        }

        @Override
        public void onRefresh()
        {
            // Hides footerNoMoreView, which the scroll listener showed when the load started.
            this.parent.fragment.footerNoMoreView.setVisibility(View.GONE);
        }

        @Override
        public void onStateChanged(boolean hasMore, int status)
        {
            // Neither argument is read; every call hides the loading and error panels and shows
            // the net_error toast.
            this.parent.fragment.viewLoading.setVisibility(View.GONE);
            this.parent.fragment.viewNeterrorSetting.setVisibility(View.GONE);
            Toast.makeText(this.parent.fragment.getContext(), this.parent.fragment.getContext().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onPageSelected(boolean hasMore, int total)
        {
            // Shows footerLoadMoreView when hasMore is true and hides it otherwise, skipping a
            // null footer. The empty layout is not updated here.
            if (hasMore)
            {
                if (this.parent.fragment.footerLoadMoreView != null)
                    this.parent.fragment.footerLoadMoreView.setVisibility(View.VISIBLE);
            }
            else if (this.parent.fragment.footerLoadMoreView != null)
                this.parent.fragment.footerLoadMoreView.setVisibility(View.GONE);
        }
}
