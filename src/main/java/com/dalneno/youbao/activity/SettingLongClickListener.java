/*
 * Long-pressing the bound settings view opens CrashInfoActivity through
 * NotificationHelper.startActivity. Returning true marks the long press as consumed, so Android
 * fires no ordinary click after it.
 */
package com.dalneno.youbao.activity;

import android.content.Intent;
import android.view.View;

import com.dalneno.youbao.push2.NotificationHelper;

class SettingLongClickListener implements View.OnLongClickListener {
    final SettingActivity activity;

    SettingLongClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.activity, CrashInfoActivity.class);
        NotificationHelper.startActivity(this.activity, intent);
        return true;
    }
}
