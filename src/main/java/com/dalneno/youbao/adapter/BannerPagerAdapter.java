/*
 * Shows a list of image URLs as ViewPager pages. setImages replaces the list and notifies the
 * pager, and because getItemPosition answers -2 (PagerAdapter.POSITION_NONE), every page is then
 * rebuilt. instantiateItem creates a fresh ImageView for each position, loads its URL with
 * Universal Image Loader and records the view in views. destroyItem later removes that recorded
 * view from the container.
 */
package com.dalneno.youbao.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalneno.youbao.R;
import com.dalneno.youbao.push2.ImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {
    /**
     * Holds image URLs, and each entry is cast to String when its page is loaded, so an entry of
     * another type throws ClassCastException there.
     */
    private List images;
    private Context context;
    /**
     * Maps a page position to the ImageView most recently created for it, so destroyItem can find
     * the view by position.
     */
    private SparseArray views;
    private LayoutInflater inflater;

    public BannerPagerAdapter(Context context) {
        images = new ArrayList();
        views = new SparseArray();
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return images.size();
    }

    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        ImageView iv = new ImageView(container.getContext());
        iv.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);
        // Passing -1 for both width and height means MATCH_PARENT, so the image fills the page.
        container.addView(iv, -1, -1);
        iv.setTag(images.get(position));
        iv.setBackgroundResource(R.drawable.icon_home_item);
        ImageLoader.getInstance().displayImage((String) images.get(position), iv, ImageOptions.getPlainOptions());
        views.put(position, iv);
        return iv;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) views.get(position));
    }

    public int getItemPosition(Object object) {
        return -2;
    }

    public void setImages(List images) {
        // A null argument is ignored and keeps the current images, while an empty list clears
        // them.
        if (images != null) {
            this.images.clear();
            this.images.addAll(images);
            notifyDataSetChanged();
        }
    }
}
