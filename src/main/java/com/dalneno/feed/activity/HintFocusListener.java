/*
 * Hides an EditText's hint while it has focus and restores it when focus leaves.
 */
package com.dalneno.feed.activity;

import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.widget.EditText;

class HintFocusListener implements OnFocusChangeListener {
    final FeedPostActivity activity;

    HintFocusListener(FeedPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) 
    {
        // The view must be an EditText, and its tag keeps the saved hint between the two
        // callbacks, so a focus loss relies on an earlier gain on the same view.
        EditText text = (EditText)v;
        if(hasFocus)
        {
            text.setTag(text.getHint().toString());
            text.setHint("");
        }
        else
        {
            text.setHint(text.getTag().toString());
        }
    }

}
