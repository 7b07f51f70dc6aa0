/*
 * Switches DuoBaoCodesActivity between its load-error panel and its period info plus grid as the
 * adapter reports results. On success it fills in the period number and goods name, and a
 * participation count drawn in a highlight color. onRefresh does nothing, and every failure shows
 * the error panel whatever its state or code.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import com.dalneno.youbao.adapter.PageListener;
import com.dalneno.youbao.push2.HtmlUtil;

class DuoBaoCodesLoadCallback implements PageListener {
    final DuoBaoCodesActivity activity;

    DuoBaoCodesLoadCallback(DuoBaoCodesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onStateChanged(boolean state, int code) {
        activity.layoutDuobaoDetailLoaderror.setVisibility(View.VISIBLE);
        activity.layoutDuobaoDetailPeriodinfo.setVisibility(View.INVISIBLE);
        activity.gridDuobaoDetail.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPageSelected(boolean state, int page) {
        activity.layoutDuobaoDetailLoaderror.setVisibility(View.INVISIBLE);
        activity.layoutDuobaoDetailPeriodinfo.setVisibility(View.VISIBLE);
        activity.gridDuobaoDetail.setVisibility(View.VISIBLE);
        activity.tvDuobaoDetailPeriodnum.setText("期号：" + activity.periodId);
        activity.tvDuobaoDetailGoodsname.setText(activity.goodsName);
        activity.tvDuobaoDetailMyparticipate.setText("本期参与了");
        // A non-empty adapter replaces totalBid with its item count, while an empty one keeps the
        // earlier value; with totalBid 5, zero items leaves 5 and three items sets 3.
        activity.totalBid = activity.adapter.getCount() > 0 ? activity.adapter.getCount() : activity.totalBid;
        activity.tvDuobaoDetailMyparticipate.append(HtmlUtil.colorText(activity.totalBid, "#FE573D"));
        // The closing text differs only by whether the records belong to the current user or to
        // someone else.
        if (activity.isCurrentUser()) {
            activity.tvDuobaoDetailMyparticipate.append("人次，以下是您的所有夺宝记录");
        } else {
            activity.tvDuobaoDetailMyparticipate.append("人次，以下是该用户的所有夺宝记录");
        }
    }
}
