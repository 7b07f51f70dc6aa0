/*
 * Handles a province pick, the top of the province, city, county and town chain. When the pick
 * differs from the stored province, it stores it and refreshes the cities for the new province id.
 * It then resets the county and town lists, so no choice from the old province remains.
 */
package com.dalneno.youbao.activity;

import com.dalneno.commonlib.util.StringUtil;
import com.dalneno.youbao.model.Option;
import com.dalneno.youbao.widget.OnItemSelectedListener;

class AddressAddProvinceListener implements OnItemSelectedListener {
    final AddressAddActivity activity;

    AddressAddProvinceListener(AddressAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        Object item = this.activity.provinceAdapter.getItem(position);
        if(item instanceof Option) {
            if(this.activity.provinceItem != null) {
                // Re-picking a province with the same non-empty id returns early and keeps the
                // lower choices.
                if((StringUtil.isEmpty((CharSequence) this.activity.provinceItem.id)) || (!this.activity.provinceItem.id.equals(((Option)item).id))) {
                }else {
                    return;
                }
            }
            this.activity.provinceItem = ((Option)item);
            this.activity.cityAdapter.setCodes(((Option)item).id, null);
            this.activity.cityAdapter.refresh();
            // County and town get null codes because no city has been chosen yet under the new
            // province.
            this.activity.countyAdapter.setCodes(null, null);
            this.activity.countyAdapter.reload();
            this.activity.townAdapter.setCodes(null, null);
            this.activity.townAdapter.reload();
        }
    }
}
