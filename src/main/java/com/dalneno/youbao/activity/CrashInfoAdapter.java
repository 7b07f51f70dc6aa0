/*
 * List adapter for CrashInfoActivity that shows one row per entry in the activity's crashInfos,
 * displaying each entry's title. Every call reads that list directly, so the row count and
 * contents follow whatever the list holds at that moment.
 */
package com.dalneno.youbao.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalneno.youbao.R;

class CrashInfoAdapter extends BaseAdapter {
  final CrashInfoActivity activity;

  CrashInfoAdapter(CrashInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public int getCount(){
            return activity.crashInfos.size();
        }

  @Override
  public Object getItem(int position){
            return activity.crashInfos.get(position);
        }

  @Override
  public long getItemId(int position){
            // The position doubles as the id, so ids are stable only while the list order does not
            // change.
            return position;
        }

  @Override
  public View getView(int position,View convertView,ViewGroup parent){
            View sv=convertView;
            TextView tv;
            // A new row is inflated only when no recycled view is given; its TextView is kept in
            // the tag so recycled rows skip findViewById.
            if (sv == null) {
                sv=activity.inflater.inflate(R.layout.item_crash_info,null);
                tv=(TextView) sv.findViewById(R.id.tvTitle);
                sv.setTag(tv);
            } else {
                tv = (TextView) sv.getTag();
            }
            // Each entry must be a CrashInfoItem; any other type in crashInfos makes this cast
            // throw.
            tv.setText(((CrashInfoItem) activity.crashInfos.get(position)).title);
            return sv;
        }
}
