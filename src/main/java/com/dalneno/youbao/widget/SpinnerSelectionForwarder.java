/*
 * After a list pick, updates the spinner text from the popup's display text, then passes the
 * position to the spinner's own selection listener if one is set.
 */
package com.dalneno.youbao.widget;

class SpinnerSelectionForwarder implements OnItemSelectedListener {

    final CommonSpinner spinner;

    SpinnerSelectionForwarder(CommonSpinner spinner){
        this.spinner = spinner;
    }

    @Override
    public void onItemSelected(int position) {
        spinner.setText(spinner.popup.getDisplayText());
        if (null != spinner.onItemSelectedListener){
            spinner.onItemSelectedListener.onItemSelected(position);
        }
    }
}
