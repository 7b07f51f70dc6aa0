/*
 * Callback run after a CommonSpinner tap has opened its popup.
 */
package com.dalneno.youbao.widget;

public interface OnSpinnerClickListener {

    void onSpinnerClick();

}
