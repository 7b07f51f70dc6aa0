package com.dalneno.youbao.fragment;

import android.widget.AbsListView;

class SaiDanFragmentScrollListener
  implements AbsListView.OnScrollListener
{
  private int lastVisibleItem;
  final SaiDanFragment fragment;

  SaiDanFragmentScrollListener(SaiDanFragment paramSaiDanFragment)
  {
    this.fragment = paramSaiDanFragment;
  }

  @Override
  public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
    int i = this.fragment.adapter.getCount() - 1;
    if ((this.lastVisibleItem >= i))
    {
      this.fragment.onLoadMoreStart();
      this.fragment.presenter.loadMore(null);
    }
  }

  @Override
  public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
    this.lastVisibleItem = (paramInt1 + paramInt2 - 1);
  }
}
