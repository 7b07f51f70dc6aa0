/*
 * Shows the dot indicator under the goods image pager only when the icon adapter holds more than
 * one page, and re-checks each time the adapter reports a change. A null adapter leaves visibility
 * untouched.
 */
package com.dalneno.youbao.widget.headerview;

import android.database.DataSetObserver;
import android.view.View;

/**
 * 图片图标显示时小圆点指示器的控制观察
 */

class IndicatorVisibilityObserver extends DataSetObserver {

    IndicatorVisibilityObserver(GoodsDetailHeaderView header) {
        this.header = header;
    }

    final GoodsDetailHeaderView header;

    @Override
    public void onChanged() {
        super.onChanged();
        if (header.goodsIconAdapter != null) {
            if (header.goodsIconAdapter.getCount() > 1) {
                header.indicator.setVisibility(View.VISIBLE);
            } else {
                header.indicator.setVisibility(View.GONE);
            }
        }
    }

}
