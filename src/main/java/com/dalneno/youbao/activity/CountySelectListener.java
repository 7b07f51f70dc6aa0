/*
 * Handles a county pick in the address editor. When the county id differs from the stored one, it
 * stores the new county and reloads the town list, keyed by both the city and county ids.
 */
package com.dalneno.youbao.activity;

import com.dalneno.commonlib.util.StringUtil;
import com.dalneno.youbao.model.Option;
import com.dalneno.youbao.widget.OnItemSelectedListener;

class CountySelectListener implements OnItemSelectedListener {
  final AddressEditActivity activity;

  CountySelectListener(AddressEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemSelected(int position){
        Object obj = activity.spinnerAddressCounty.getSelectedItem();
        // A stored city is required because the town codes use cityOption.id; until a city is
        // chosen, county picks are ignored.
        if (obj instanceof Option && null != activity.cityOption) {
            Option option = (Option) obj;
            if (null == activity.countyOption
                    || StringUtil.isEmpty(activity.countyOption.id)
                    || !activity.countyOption.id.equals(option.id)) {
                activity.countyOption = option;
                activity.townAdapter.setCodes(activity.cityOption.id, activity.countyOption.id);
                activity.townAdapter.refresh();
            }
        }
        }
}
