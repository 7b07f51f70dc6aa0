/*
 * When the county spinner is tapped while its adapter holds fewer than two entries, asks that
 * adapter to load more so the dropdown is not left nearly empty.
 */
package com.dalneno.youbao.activity;

import com.dalneno.youbao.widget.OnSpinnerClickListener;

class CountyWheelListener implements OnSpinnerClickListener {
  final AddressEditActivity activity;

  CountyWheelListener(AddressEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSpinnerClick(){
          if(activity.countyAdapter.getCount()<2){
              activity.countyAdapter.loadMore();
          }
        }
}
