/*
 * Handles a province pick in the address editor. When the province id differs from the stored one,
 * it stores the new province, clears the county and town lists, and reloads the city list for that
 * province.
 */
package com.dalneno.youbao.activity;

import com.dalneno.commonlib.util.StringUtil;
import com.dalneno.youbao.model.Option;
import com.dalneno.youbao.widget.OnItemSelectedListener;

class ProvinceSelectListener implements OnItemSelectedListener {
  final AddressEditActivity activity;

  ProvinceSelectListener(AddressEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemSelected(int position){
        Object obj = activity.spinnerAddressProvince.getSelectedItem();
        if (obj instanceof Option) {
            Option option = (Option) obj;
            if (null == activity.provinceOption
                    || StringUtil.isEmpty(activity.provinceOption.id)
                    || !activity.provinceOption.id.equals(option.id)) {
                activity.provinceOption = option;
                // The lower levels are cleared before the city list reloads, so no county or town
                // from the previous province stays on screen.
                activity.countyAdapter.setCodes(null, null);
                activity.countyAdapter.refresh();
                activity.townAdapter.setCodes(null, null);
                activity.townAdapter.refresh();
                activity.cityAdapter.setCodes(option.id, null);
                activity.cityAdapter.refresh();
            }
        }
        }
}
