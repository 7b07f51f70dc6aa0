/*
 * On click, opens another activity by class name, clearing activities stacked above it if it is
 * already running, and asks it for tab 0 through the TAB_INDEX extra.
 */
package com.dalneno.feed.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.dalneno.commonlib.util.AppUtil;

class OpenTabClickListener implements OnClickListener {
    final FeedActivity activity;

    OpenTabClickListener(FeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Because the target is named only by a string, a missing class fails at runtime; any
        // exception is printed and the click does nothing.
        try {
            Intent intentTab = new Intent();
            intentTab.setClassName(activity, "com.dalneno.youbao.activity.DuoBaoActivity");
            intentTab.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intentTab.putExtra("TAB_INDEX", 0);
            AppUtil.startActivity(activity, intentTab);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
