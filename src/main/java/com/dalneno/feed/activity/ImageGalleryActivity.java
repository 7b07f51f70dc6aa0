/*
 * Full-screen viewer that pages through the image URLs passed as key_imgs, starting at key_index.
 * setupPager inflates one page per URL up front, starts each image load with a listener tied to
 * that page's loading view, and hands the page list to ImagePagerAdapter. onPageSelected keeps the
 * N/total indicator in step with the pager, and a tap on any page closes the activity.
 */
package com.dalneno.feed.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalneno.feed.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片查看
 */
public class ImageGalleryActivity extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private TextView pageIndicator;
    private int currentIndex;
    private ViewPager viewPager;
    private ImagePagerAdapter adapter;
    private ArrayList imageUrls = new ArrayList();

    /**
     * One inflated view per URL in the same order, so page i shows imageUrls.get(i).
     */
    private List pageViews = new ArrayList();
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_gallery);
        context = this;
        readImageUrls();
        setupPager();
    }

    private void readImageUrls() {
        ArrayList imgs = getIntent().getStringArrayListExtra("key_imgs");
        // With no URLs both lists stay empty and currentIndex stays 0, so the indicator reads 1/0.
        if (null != imgs && !imgs.isEmpty()) {
            imageUrls.addAll(imgs);
            currentIndex = getIntent().getIntExtra("key_index", 0);
            // Out-of-range indexes fall back to 0: with three URLs, key_index 5 or -1 opens the
            // first image.
            currentIndex = (currentIndex < imageUrls.size()) && (currentIndex >= 0) ? currentIndex : 0;
        }
    }

    private void setupPager() {
        LayoutInflater inflater = LayoutInflater.from(this);
        int size = imageUrls.size();
        for (int i = 0; i < size; i++) {
            View view = inflater.inflate(R.layout.item_img_gallery, null);
            ImageView item = (ImageView) view.findViewById(R.id.iv_item);
            View loadingView = view.findViewById(R.id.view_toast_loading);
            // Null DisplayImageOptions leaves the loader's default options in use.
            ImageLoader.getInstance().displayImage((String) imageUrls.get(i), item, (DisplayImageOptions) null, new LoadingVisibilityListener(this, loadingView));
            view.setOnClickListener(this);
            pageViews.add(view);
        }

        viewPager = (ViewPager) findViewById(R.id.viewpager_gallery);
        pageIndicator = (TextView) findViewById(R.id.tv_page);
        adapter = new ImagePagerAdapter(this, pageViews);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);

        // The indicator is 1-based: index 1 of 3 shows 2/3.
        pageIndicator.setText((currentIndex + 1) + "/" + imageUrls.size());

        // Called after setAdapter so the pager has pages to move to.
        viewPager.setCurrentItem(currentIndex);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        pageIndicator.setText((arg0 + 1) + "/" + imageUrls.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onClick(View v) {
        // Every page view uses this listener, so tapping any image closes the gallery.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
