/*
 * Handles a county pick once a city is chosen. When the pick differs from the stored county, it
 * stores the county and refreshes the town list, keyed by both the city and county ids.
 */
package com.dalneno.youbao.activity;

import com.dalneno.commonlib.util.StringUtil;
import com.dalneno.youbao.model.Option;
import com.dalneno.youbao.widget.OnItemSelectedListener;

class AddressAddDistrictListener implements OnItemSelectedListener {
final AddressAddActivity activity;

AddressAddDistrictListener(AddressAddActivity activity) {
    this.activity = activity;
}

@Override
public void onItemSelected(int position) {
    Object item = this.activity.countyAdapter.getItem(position);
    if(item instanceof Option) {
        // The town codes need the city id, so county picks are ignored until a city is set.
        if(this.activity.cityItem != null) {
            if(this.activity.countyItem != null) {
                // The same non-empty county id picked again returns early, leaving the town list
                // untouched.
                if((StringUtil.isEmpty((CharSequence) this.activity.countyItem.id)) || (!this.activity.countyItem.id.equals(((Option)item).id))) {
                }else {
                    return;
                }
            }
            this.activity.countyItem = ((Option)item);
            this.activity.townAdapter.setCodes(this.activity.cityItem.id, this.activity.countyItem.id);
            this.activity.townAdapter.refresh();
        }
    }
}
}
