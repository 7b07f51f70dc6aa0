/*
 * Opening the county spinner refreshes the county adapter only when its count is 0 or 1. A county
 * list with at least two entries is reused.
 */
package com.dalneno.youbao.activity;

import com.dalneno.youbao.widget.OnSpinnerClickListener;

class AddressAddListRefreshListener3 implements OnSpinnerClickListener {
    final AddressAddActivity activity;

    AddressAddListRefreshListener3(AddressAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSpinnerClick() {
        if(this.activity.countyAdapter.getCount() < 2) {
            this.activity.countyAdapter.refresh();
        }
    }
}
