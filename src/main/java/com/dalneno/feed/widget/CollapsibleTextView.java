/*
 * Shows text capped at maxLines with an end ellipsis, plus an action label that toggles between
 * the capped and the full text. setText registers a CollapsibleTextPreDraw listener.
 * updateActionView reads the laid-out text to hide the label, offer the full text or offer
 * collapsing. onClick flips the cap according to the label currently shown.
 */
package com.dalneno.feed.widget;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalneno.feed.R;

/**
 * 可折叠的TextView，需要布局支持。 在XML便见该View，使用setText(CharSequence)即可，无需多参数设置
 */
public class CollapsibleTextView extends LinearLayout implements View.OnClickListener {

    int lineHeight;// TextView's line height
    int maxLines = 3;// Max lines of TextView will be visible
    TextView contentView, actionView;// Views

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // Inflate the view
        addView(View.inflate(getContext(), R.layout.view_collapse_text_view, null),
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        contentView = (TextView)findViewById(R.id.tvContent);
        actionView = (TextView)findViewById(R.id.tvAction);

        // Starts collapsed: at most maxLines lines, cut off with an ellipsis at the end.
        contentView.setMaxLines(maxLines);
        contentView.setEllipsize(TextUtils.TruncateAt.END);
        actionView.setOnClickListener(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // While the text has no layout, updateActionView leaves the action label unchanged.
        updateActionView();
    }

    /***
     * Updates the action view after the TextView is laid out.
     */
    final void updateActionView() {
        Layout layout = contentView.getLayout();
        if (layout != null) {
            int contentHeight = contentView.getHeight();// content view's height
            lineHeight = contentView.getLineHeight();
            // Guards the division below against a zero line height.
            if (lineHeight != 0) {
                // Lines that fit the current height; for example, a height of 200 with line height
                // 40 gives 5.
                int visibleLines = contentHeight / lineHeight;
                int lines = contentView.getLineCount();
                // Only the last layout line is checked, because the end ellipsis lands there when
                // text is cut.
                boolean ellipsized = layout.getEllipsisCount(layout.getLineCount() - 1) > 0;

                // Not ellipsized and every line is visible
                if (!ellipsized && lines == visibleLines) {
                    // If there are more lines than maxLines,
                    // show the collapse action.
                    if (layout.getLineCount() > maxLines) {
                        // All the text is showing and exceeds the cap, which is the expanded
                        // state, so collapsing is offered; for example, 5 lines, 5 visible and
                        // maxLines 3.
                        actionView.setVisibility(View.VISIBLE);
                        actionView.setText(getContext().getString(R.string.collapse_text));
                    } else {
                        // The text fits within maxLines, so no toggle is needed.
                        actionView.setVisibility(View.GONE);
                    }
                } else {
                    // show more view.
                    actionView.setVisibility(View.VISIBLE);
                    // The text is cut off or taller than the view, so expanding is offered.
                    actionView.setText(getContext().getString(R.string.show_all_text));
                }
            }
        }
    }

    public void setText(CharSequence text) {
        contentView.setText(text);
        // Listen for the next pre-draw pass.
        contentView.getViewTreeObserver().addOnPreDrawListener(new CollapsibleTextPreDraw(this));
    }

    public void setMovementMethod(MovementMethod movementMethod) {
        contentView.setMovementMethod(movementMethod);
    }

    @Override
    public void onClick(View v) {
        // Toggle between the expanded and the collapsed state.
        if (getContext().getString(R.string.show_all_text).equals(actionView.getText())) {
            // Integer.MAX_VALUE lifts the line cap, and requestLayout lets the view resize to the
            // new line count.
            contentView.setMaxLines(Integer.MAX_VALUE);
            actionView.setText(getContext().getString(R.string.collapse_text));
            requestLayout();
        } else {
            contentView.setMaxLines(maxLines);
            actionView.setText(getContext().getString(R.string.show_all_text));
            requestLayout();
        }
    }
}
