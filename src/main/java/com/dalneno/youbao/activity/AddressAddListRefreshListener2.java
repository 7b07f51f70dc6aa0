/*
 * Opening the city spinner refreshes the city adapter only while it holds fewer than two entries.
 * A filled list is kept without another load.
 */
package com.dalneno.youbao.activity;

import com.dalneno.youbao.widget.OnSpinnerClickListener;

class AddressAddListRefreshListener2 implements OnSpinnerClickListener {
    final AddressAddActivity activity;

    AddressAddListRefreshListener2(AddressAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSpinnerClick() {
        if(this.activity.cityAdapter.getCount() < 2) {
            this.activity.cityAdapter.refresh();
        }
    }
}
