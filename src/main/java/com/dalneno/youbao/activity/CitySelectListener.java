/*
 * Handles a city pick in the address editor. When the picked Option's id differs from the stored
 * city, it stores the new city, empties the town list and reloads the county list for that city's
 * id.
 */
package com.dalneno.youbao.activity;

import com.dalneno.commonlib.util.StringUtil;
import com.dalneno.youbao.model.Option;
import com.dalneno.youbao.widget.OnItemSelectedListener;

class CitySelectListener implements OnItemSelectedListener {
  final AddressEditActivity activity;

  CitySelectListener(AddressEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemSelected(int position){
        Object obj = activity.spinnerAddressCity.getSelectedItem();
        if (obj instanceof Option) {
            Option option = (Option) obj;
            // Reselecting the same city id changes nothing, so the county and town already chosen
            // are kept; a missing or empty stored id always counts as a change.
            if (null == activity.cityOption
                    || StringUtil.isEmpty(activity.cityOption.id)
                    || !activity.cityOption.id.equals(option.id)) {
                activity.cityOption = option;
                activity.townAdapter.setCodes(null, null);
                activity.townAdapter.refresh();
                activity.countyAdapter.setCodes(option.id, null);
                activity.countyAdapter.refresh();
            }
        }
        }
}
