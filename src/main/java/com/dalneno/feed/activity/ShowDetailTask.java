/*
 * Main-thread step of the detail load: fills the detail screen's participant, lucky number and
 * time views from one Media item, each through a string resource format rendered as HTML.
 */
package com.dalneno.feed.activity;

import android.text.Html;

import com.dalneno.commonlib.util.DateFormatUtil;
import com.dalneno.feed.R;
import com.dalneno.youbao.model.Media;

import java.util.Date;

class ShowDetailTask implements Runnable {
    final LoadDetailTask loader;
    final Media detail;

    ShowDetailTask(LoadDetailTask loader, Media dataItem) {
        this.loader = loader;
        this.detail = dataItem;
    }
    public void run() {
        // The activity comes from the handler's stored reference, not from the loader, and the
        // task returns without change if that reference yields null.
        Object activityRef = FeedDetailActivity.imageHelper.getRef().get();
        if(activityRef == null)
            return;
        try {
            FeedDetailActivity activity = (FeedDetailActivity)activityRef;
            activity.participateView.setText(Html.fromHtml(String.format(activity.getString(R.string.sd_participate_num), detail.mediaType)));
            activity.luckyNumView.setText(Html.fromHtml(String.format(activity.getString(R.string.sd_lucky_num), detail.path)));
            // createTime is read as epoch milliseconds; any exception here, such as a format
            // mismatch, is printed and leaves the remaining views unset.
            Date date = new Date(detail.createTime);
            activity.rechargeTimeView.setText(Html.fromHtml(String.format(activity.getString(R.string.sd_date), DateFormatUtil.formatMillis(date))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
