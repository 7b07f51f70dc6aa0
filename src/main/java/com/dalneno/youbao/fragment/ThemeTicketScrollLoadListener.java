package com.dalneno.youbao.fragment;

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
            this.parent.fragment.footerNoMoreView.setVisibility(8);
        }

        @Override
        public void onStateChanged(boolean paramBoolean, int paramInt)
        {
            this.parent.fragment.viewLoading.setVisibility(8);
            this.parent.fragment.viewNeterrorSetting.setVisibility(8);
            Toast.makeText(this.parent.fragment.getContext(), this.parent.fragment.getContext().getString(R.string.net_error), 0).show();
        }

        @Override
        public void onPageSelected(boolean paramBoolean, int paramInt)
        {
            if (paramBoolean)
            {
                if (this.parent.fragment.footerLoadMoreView != null)
                    this.parent.fragment.footerLoadMoreView.setVisibility(0);
            }
            else if (this.parent.fragment.footerLoadMoreView != null)
                this.parent.fragment.footerLoadMoreView.setVisibility(8);
        }
}
