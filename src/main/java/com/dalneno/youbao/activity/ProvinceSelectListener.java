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
            // Reloads only when the province really changes, or when none with an id was selected
            // before. Picking the same id again does nothing.
            if (null == activity.selectedProvince
                    || StringUtil.isEmpty(activity.selectedProvince.id)
                    || !activity.selectedProvince.id.equals(option.id)) {
                activity.selectedProvince = option;
                // County and street are cleared first, then city reloads with the new province as
                // parent. This way no lower level keeps an old parent.
                activity.countyAdapter.setParentIds(null, null);
                activity.countyAdapter.loadData();
                activity.streetAdapter.setParentIds(null, null);
                activity.streetAdapter.loadData();
                activity.cityAdapter.setParentIds(option.id, null);
                activity.cityAdapter.loadData();
            }
        }
        }
}
