package com.dalneno.feed.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 晒单内容监听
 *
 */
class PostTextWatcher implements TextWatcher {
    final FeedPostActivity activity;

    PostTextWatcher(FeedPostActivity feedpostactivity) {
        activity = feedpostactivity;
    }

    /**
     * Shows the current length against the 150-character limit, e.g. "42/150". The length is read
     * from the field, since after a cut this call still gets the uncut text.
     */
    public void afterTextChanged(Editable editable) {
        if (editable != null)
            activity.lengthView.setText((new StringBuilder()).append(activity.commentEdit.length())
                    .append("/").append(150).toString());
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j,
                                  int k) {
    }

    /**
     * 字符大于 150 个后,截断为前 150 个
     */
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        // Setting the cut text fires this watcher again; the new length is exactly 150, so the
        // check fails and there is no loop.
        if (charsequence != null && charsequence.length() > 150)
            activity.commentEdit.setText(charsequence.subSequence(0, 150));
    }
}
