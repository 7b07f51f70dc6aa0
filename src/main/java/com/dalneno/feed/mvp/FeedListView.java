/*
 * Callbacks through which FeedPager reports loading, empty, message and full-list states to a feed
 * screen.
 */
package com.dalneno.feed.mvp;

import java.util.List;

public interface FeedListView {

    void showMessage(String message);

    void showEmpty();

    void showLoading();

    void showLoadingOlder();

    void showLoadingNewer();

    void showItems(List items); //显示整个列表
}
