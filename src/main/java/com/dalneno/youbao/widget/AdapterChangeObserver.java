/*
 * Relays an adapter's data-change notice to the popup's data listener, when one is set, so the
 * spinner can refresh its shown text.
 */
package com.dalneno.youbao.widget;

import android.database.DataSetObserver;

class AdapterChangeObserver extends DataSetObserver {

    final SpinnerPopup popup;

    AdapterChangeObserver(SpinnerPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        if (null != popup.dataListener) {
            popup.dataListener.refresh();
        }
    }
}
