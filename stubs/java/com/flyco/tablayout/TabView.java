package com.flyco.tablayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Part of the stand-in for FlycoTabLayout, which is not served for the support library: one tab,
 * an optional icon over its title, with a number badge at its top right.
 */
class TabView extends FrameLayout {
    /**
     * These colours are fixed here, whereas the library takes them from its tl_textSelectColor and
     * tl_textUnselectColor attributes.
     */
    static final int SELECTED_COLOR = 0xFFE4393C;
    static final int UNSELECTED_COLOR = 0xFF666666;

    final ImageView icon;
    final TextView title;
    final TextView badge;

    TabView(Context context, String text) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        icon.setVisibility(View.GONE);
        content.addView(icon);
        title = new TextView(context);
        title.setText(text);
        title.setGravity(Gravity.CENTER);
        content.addView(title);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        badge = new TextView(context);
        badge.setTextColor(0xFFFFFFFF);
        badge.setTextSize(10);
        badge.setGravity(Gravity.CENTER);
        int pad = (int) (4 * density);
        badge.setPadding(pad, 0, pad, 0);
        badge.setMinWidth((int) (16 * density));
        GradientDrawable round = new GradientDrawable();
        round.setColor(SELECTED_COLOR);
        round.setCornerRadius(8 * density);
        badge.setBackgroundDrawable(round);
        badge.setVisibility(View.GONE);
        LayoutParams badgeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (16 * density), Gravity.TOP | Gravity.RIGHT);
        badgeParams.rightMargin = (int) (8 * density);
        badgeParams.topMargin = (int) (2 * density);
        addView(badge, badgeParams);
    }

    void mark(boolean selected) {
        setSelected(selected);
        title.setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
    }
}
