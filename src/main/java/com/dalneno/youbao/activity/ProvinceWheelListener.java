/*
 * When the province spinner is tapped while its adapter holds fewer than two entries, asks that
 * adapter to load more so a choice is available.
 */
package com.dalneno.youbao.activity;

import com.dalneno.youbao.widget.OnSpinnerClickListener;

class ProvinceWheelListener implements OnSpinnerClickListener {
  final AddressEditActivity activity;

  ProvinceWheelListener(AddressEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSpinnerClick(){
          if(activity.provinceAdapter.getCount()<2){
              activity.provinceAdapter.loadMore();
          }
        }
}
