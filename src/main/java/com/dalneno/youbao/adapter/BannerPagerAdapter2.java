/*
 * Shows a swipeable strip of ad images, one ImageView per AdInfo, and routes a tapped ad's action
 * URI through UriRouter. Loading starts only when refresh is called: BannerLoadTask fetches the
 * ads in the background, and BannerApplyTask then swaps them into items on the handler created
 * here. Until then getCount is 0 and the pager shows nothing.
 */
package com.dalneno.youbao.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solvelia.ad.AdInfo;
import com.dalneno.commonlib.analytics.Analytics;
import com.dalneno.commonlib.util.TaskExecutor;
import com.dalneno.youbao.net.uri.UriRouter;
import com.dalneno.youbao.push2.ImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter2 extends PagerAdapter implements View.OnClickListener {


    /**
     * Written only by BannerApplyTask, which clears it and refills it in place, so each entry must
     * be an AdInfo for instantiateItem and onClick to work.
     */
    List items = new ArrayList<>();
    Context context;
    private SparseArray views;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the adapter, so posted
     * apply tasks run on that thread.
     */
    Handler handler;

    public BannerPagerAdapter2(Context context) {
        super();
        handler = new Handler();
        views = new SparseArray();
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        container.addView(view, -1, -1);
        view.setTag(items.get(position));
        ImageLoader.getInstance().displayImage(((AdInfo) items.get(position)).imageUrl, view, ImageOptions.getPlaceholderOptions());
        // Keyed by position so destroyItem can find the same view again; a later page at the same
        // position replaces the entry.
        views.put(position, view);
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager drop and rebuild every page on
        // notifyDataSetChanged, so a new ad list replaces the old images instead of keeping stale
        // ones.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        container.removeView((View) views.get(position));
    }


    /**
     * The only way loading begins; each call starts one more background load.
     */
    public void refresh() {
        loadBanners();
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof AdInfo) {
            AdInfo info = (AdInfo) v.getTag();
            try {
                // A malformed actionUri is only printed, and nothing is routed for that tap.
                Intent intent = Intent.parseUri(info.actionUri, 0);
                UriRouter.dispatchWithType(context, intent, 0);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
        // Recorded on every click, including views whose tag is not an AdInfo.
        Analytics.onEvent(context, 10000201);
    }


    /**
     * 加载广告
     */
    private void loadBanners() {
        TaskExecutor.executeCached(new BannerLoadTask(this));
    }
}
