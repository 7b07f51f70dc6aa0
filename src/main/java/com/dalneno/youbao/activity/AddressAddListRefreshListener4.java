/*
 * Opening the town spinner refreshes the town adapter only if it holds fewer than two entries.
 * Lists of two or more entries stay as loaded.
 */
package com.dalneno.youbao.activity;

import com.dalneno.youbao.widget.OnSpinnerClickListener;

class AddressAddListRefreshListener4 implements OnSpinnerClickListener {
    final AddressAddActivity activity;

    AddressAddListRefreshListener4(AddressAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSpinnerClick() {
        if(this.activity.townAdapter.getCount() < 2) {
            this.activity.townAdapter.refresh();
        }
    }
}
