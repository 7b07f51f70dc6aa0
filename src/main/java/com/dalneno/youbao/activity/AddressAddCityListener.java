/*
 * Reacts to a city pick in the address form. When the picked option differs from the stored city,
 * it stores the new city, clears the town codes, and refreshes the county list for that city id.
 */
package com.dalneno.youbao.activity;

import com.dalneno.commonlib.util.StringUtil;
import com.dalneno.youbao.model.Option;
import com.dalneno.youbao.widget.OnItemSelectedListener;

class AddressAddCityListener implements OnItemSelectedListener {
    final AddressAddActivity activity;

    AddressAddCityListener(AddressAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        Object item = this.activity.cityAdapter.getItem(position);
        if(item instanceof Option) {
            if(this.activity.cityItem != null) {
                // This branch falls through only when the stored id is empty or differs from the
                // pick. Picking the same city again returns early, so the county and town lists
                // keep their state.
                if((StringUtil.isEmpty((CharSequence) this.activity.cityItem.id)) || (!this.activity.cityItem.id.equals(((Option)item).id))) {
                }else {
                    return;
                }
            }
            this.activity.cityItem = ((Option)item);
            this.activity.townAdapter.setCodes(null, null);
            this.activity.townAdapter.reload();
            this.activity.countyAdapter.setCodes(((Option)item).id, null);
            this.activity.countyAdapter.refresh();
        }
    }
}
