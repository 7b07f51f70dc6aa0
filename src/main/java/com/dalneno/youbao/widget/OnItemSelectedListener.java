/*
 * Callback given the list position of the item the user picked.
 */
package com.dalneno.youbao.widget;

public interface OnItemSelectedListener {

    void onItemSelected(int position);

}
