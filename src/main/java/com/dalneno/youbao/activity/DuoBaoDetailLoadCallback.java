/*
 * Switches DuoBaoDetailActivity between its load-error panel and its period info plus list as the
 * adapter reports results. On success it writes the goods name and period number, then a
 * highlighted participation count followed by the 人次 unit. onRefresh does nothing, and a failure
 * ignores both state and code.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import com.dalneno.youbao.adapter.PageListener;
import com.dalneno.youbao.push2.HtmlUtil;

class DuoBaoDetailLoadCallback implements PageListener {
    final DuoBaoDetailActivity activity;

    DuoBaoDetailLoadCallback(DuoBaoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onStateChanged(boolean state, int code) {
        activity.layoutDuobaoDetailLoaderror.setVisibility(View.VISIBLE);
        activity.layoutDuobaoDetailPeriodinfo.setVisibility(View.INVISIBLE);
        activity.listDuobaoDetail.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPageSelected(boolean state, int page) {
        activity.layoutDuobaoDetailLoaderror.setVisibility(View.INVISIBLE);
        activity.layoutDuobaoDetailPeriodinfo.setVisibility(View.VISIBLE);
        activity.listDuobaoDetail.setVisibility(View.VISIBLE);
        activity.tvDuobaoDetailGoodsname.setText(activity.goodsName);
        activity.tvDuobaoDetailPeriodnum.setText("期号：" + activity.periodId);
        activity.tvDuobaoDetailMyparticipate.setText("本期参与了");
        // Uses the adapter's item total rather than its row count; a total of 0 keeps the earlier
        // totalBid, e.g. 7 stays 7, while a total of 12 sets 12.
        activity.totalBid = activity.adapter.getItemTotal() > 0 ? activity.adapter.getItemTotal() : activity.totalBid;
        activity.tvDuobaoDetailMyparticipate.append(HtmlUtil.colorText(activity.totalBid, "#FE573D"));
        activity.tvDuobaoDetailMyparticipate.append("人次");
    }
}
