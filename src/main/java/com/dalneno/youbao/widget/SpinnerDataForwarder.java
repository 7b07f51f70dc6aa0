/*
 * On an adapter data change, copies the popup's current display text into the spinner's shown
 * text.
 */
package com.dalneno.youbao.widget;

import com.dalneno.youbao.adapter.Refreshable;

class SpinnerDataForwarder implements Refreshable {

    final CommonSpinner spinner;

    SpinnerDataForwarder(CommonSpinner spinner){
        this.spinner = spinner;
    }
    @Override
    public void refresh() {
        spinner.setText(spinner.popup.getDisplayText());
    }
}
