/*
 * Opens CrashInfoDetailActivity for a tapped crash row. It puts that row's fileName under the
 * "filename" extra and starts the activity through NotificationHelper.startActivity.
 */
package com.dalneno.youbao.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dalneno.youbao.push2.NotificationHelper;

class CrashInfoItemClickListener implements AdapterView.OnItemClickListener {
  final CrashInfoActivity activity;

  CrashInfoItemClickListener(CrashInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView parent,View view,int position,long id){
        Intent it = new Intent();
        it.setClass(activity, CrashInfoDetailActivity.class);
        // The position indexes crashInfos directly, the same list the adapter draws from, so the
        // row tapped and the file sent always match.
        it.putExtra("filename", ((CrashInfoItem) activity.crashInfos.get(position)).fileName);
        NotificationHelper.startActivity(activity, it);
        }
}
