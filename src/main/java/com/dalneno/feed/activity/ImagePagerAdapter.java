/*
 * Pager adapter over a fixed list of ready-made Views, where each page object is the View itself,
 * so isViewFromObject compares by identity.
 */
package com.dalneno.feed.activity;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

class ImagePagerAdapter extends PagerAdapter {
    private SparseArray itemViews;
    private Context context;
    private ArrayList pages;

    /**
     * The list's contents are copied, so later changes to the caller's list do not reach the
     * pager.
     */
    public ImagePagerAdapter(Context context1, List list) {
        itemViews = new SparseArray();
        pages = new ArrayList();
        context = context1;
        pages.clear();
        pages.addAll(list);
        notifyDataSetChanged();
    }

    public int getCount() {
        return pages.size();
    }

    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        container.addView((View) pages.get(position));
        // The view is stored by position so that destroyItem can remove the same object it added.
        itemViews.put(position, pages.get(position));
        return pages.get(position);
    }

    public void destroyItem(ViewGroup container, int position, Object obj) {
        container.removeView((View) itemViews.get(position));
    }
}
