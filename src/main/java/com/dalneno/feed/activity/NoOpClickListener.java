/*
 * Click listener for the picker that ignores clicks, since its onClick body is empty.
 */
package com.dalneno.feed.activity;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final PicPickerActivity activity;

    NoOpClickListener(PicPickerActivity picpickeractivity) {
        activity = picpickeractivity;
    }

    public void onClick(View view) {
    }
}
