package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * Stands in for FlycoTabLayout's CommonTabLayout, which is not served for the support library.
 * A row of equal tabs, each an icon over a title; the selected tab shows its selected icon and
 * the selected colour. A tap reports to the OnTabSelectListener; a tab can carry a number badge.
 */
public class CommonTabLayout extends LinearLayout {
    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private OnTabSelectListener listener;
    private int currentTab;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    /**
     * The library reads its tl_ styling attributes from attrs; this stub only passes attrs on to
     * LinearLayout, so XML styling has no effect.
     */
    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * An empty list is accepted here and leaves no tabs, whereas the library throws
     * IllegalStateException for a null or empty tab list.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        this.tabEntities.clear();
        this.tabEntities.addAll(tabEntities);
        removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            final int position = i;
            TabView tab = new TabView(getContext(), tabEntities.get(i).getTabTitle());
            tab.icon.setVisibility(View.VISIBLE);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (currentTab != position) {
                        setCurrentTab(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    } else if (listener != null) {
                        listener.onTabReselect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (currentTab >= tabEntities.size()) {
            currentTab = 0;
        }
        updateTabSelection();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabSelection();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /** Shows num in a badge on the tab at position. */
    public void showMsg(int position, int num) {
        // A position past the last tab is ignored here; the library instead clamps it to the last
        // tab.
        if (position >= getChildCount()) {
            return;
        }
        TabView tab = (TabView) getChildAt(position);
        tab.badge.setText(num > 99 ? "99+" : String.valueOf(num));
        tab.badge.setVisibility(View.VISIBLE);
    }

    public void hideMsg(int position) {
        if (position >= getChildCount()) {
            return;
        }
        ((TabView) getChildAt(position)).badge.setVisibility(View.GONE);
    }

    private void updateTabSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            TabView tab = (TabView) getChildAt(i);
            boolean selected = i == currentTab;
            tab.mark(selected);
            CustomTabEntity entity = tabEntities.get(i);
            tab.icon.setImageResource(selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
        }
    }
}
