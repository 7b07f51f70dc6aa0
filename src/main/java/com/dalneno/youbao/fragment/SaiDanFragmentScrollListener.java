/*
 * Records the last visible index on each scroll. On any scroll-state change at the end of the
 * list, it starts a load-more through the fragment and its presenter.
 */
package com.dalneno.youbao.fragment;

import android.widget.AbsListView;

class SaiDanFragmentScrollListener
  implements AbsListView.OnScrollListener
{
  private int lastVisibleItem;
  final SaiDanFragment fragment;

  SaiDanFragmentScrollListener(SaiDanFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState)
  {
    int i = this.fragment.adapter.getCount() - 1;
    // Example: count 11 gives 10; first 8 and visible 3 give 10, so the load runs. With an empty
    // adapter, the limit is -1.
    if ((this.lastVisibleItem >= i))
    {
      this.fragment.onLoadMoreStart();
      this.fragment.presenter.loadMore(null);
    }
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    this.lastVisibleItem = (firstVisibleItem + visibleItemCount - 1);
  }
}
