/*
 * When the city spinner is tapped while its adapter holds fewer than two entries (none or one),
 * the adapter is asked to load more before the list is used.
 */
package com.dalneno.youbao.activity;

import com.dalneno.youbao.widget.OnSpinnerClickListener;

class CityWheelListener implements OnSpinnerClickListener {
  final AddressEditActivity activity;

  CityWheelListener(AddressEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSpinnerClick(){
          if(activity.cityAdapter.getCount()<2){
              activity.cityAdapter.loadMore();
          }
        }
}
