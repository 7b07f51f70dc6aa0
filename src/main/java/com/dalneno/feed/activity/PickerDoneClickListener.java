/*
 * Completes picking. With nothing selected it shows a hint; otherwise it joins the selected paths
 * into one string and hands that string to openPostPage.
 */
package com.dalneno.feed.activity;

import android.view.View;
import android.widget.Toast;

import com.dalneno.feed.R;
import com.dalneno.feed.util.MediaUtils;

import java.util.Iterator;

/**
 * 图片选择完成点击监听器
 *
 */
class PickerDoneClickListener implements View.OnClickListener {
    final PicPickerActivity activity;

    PickerDoneClickListener(PicPickerActivity picpickeractivity) {
        activity = picpickeractivity;
    }

    public void onClick(View view) {
        // 未选择时给出提示信息
        if (activity.selectedPaths.size() + activity.preselectedCount == 0) {
            Toast.makeText(
                    activity.getApplicationContext(),
                    activity.getString(R.string.in_hint_select_bg_first),
                    0).show();
            return;
        }
        String s = "";
        // Each path is followed by MediaUtils.separator, so paths a and b give a, separator, b,
        // separator, and the result ends with a trailing separator.
        for (Iterator iterator = activity.selectedPaths.iterator(); iterator
                .hasNext(); s += (new StringBuilder())
                .append((String) iterator.next()).append(MediaUtils.separator)
                .toString())
            ;

        activity.openPostPage(s);
    }
}
