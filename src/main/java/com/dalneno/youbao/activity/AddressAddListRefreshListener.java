/*
 * Opening the province spinner refreshes the province adapter only when it holds 0 or 1 entries. A
 * list with two or more entries is left as it is.
 */
package com.dalneno.youbao.activity;

import com.dalneno.youbao.widget.OnSpinnerClickListener;

class AddressAddListRefreshListener implements OnSpinnerClickListener {
    final AddressAddActivity activity;

    AddressAddListRefreshListener(AddressAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSpinnerClick() {
        if(this.activity.provinceAdapter.getCount() < 2) {
            this.activity.provinceAdapter.refresh();
        }
    }
}
