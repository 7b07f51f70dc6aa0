/*
 * Fetches the ads for slot "36" through AdManager when run from the adapter's loadBanners, then
 * posts the list back as a BannerApplyTask so the adapter's list is changed on the handler's
 * thread.
 */
package com.dalneno.youbao.adapter;

import com.solvelia.ad.AdManager;

import java.util.List;

/**
 * 广告加载逻辑，使用广告管理器
 */
class BannerLoadTask implements Runnable {
    final BannerPagerAdapter2 adapter;

    BannerLoadTask(BannerPagerAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        List list = AdManager.getAds(adapter.context, "36");
        adapter.handler.post(new BannerApplyTask(this, list));
    }

}
