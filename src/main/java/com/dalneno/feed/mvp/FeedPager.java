/*
 * Pages a feed in three ways. Each public call builds a filter map, puts the view into a loading
 * state and hands a task to TaskExecutor.executeCached. That task fetches from
 * FeedRemoteDataSource and posts a result task through CommonApp.postToMainThread. The result task
 * then edits the shared items list and calls back into the view. refresh replaces the list.
 * loadMore and loadNewer page from its last and first Feed, so they do nothing until a refresh has
 * filled it.
 */
package com.dalneno.feed.mvp;

import com.vellano.account.login.AccountManager;
import com.dalneno.commonlib.util.TaskExecutor;
import com.dalneno.commonlib.CommonApp;
import com.dalneno.feed.model.Feed;
import com.dalneno.feed.remote.FeedRemoteDataSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 动态分页
 */
public class FeedPager {

    FeedListView view;

    int pageSize = 15;

    /**
     * Shared list that the result tasks fill on the main thread (a refresh replaces it, newer items
     * go in front, older ones at the end); the view is always handed this same list.
     */
    List items = new ArrayList();

    FeedRemoteDataSource dataSource = new FeedRemoteDataSource();//数据源

    public FeedPager(FeedListView view) {
        this.view = view;
    }

    public void refresh(long tagId, long userId) {
        long myUserId = AccountManager.getInstance().getUserId(CommonApp.getContext());
        view.showLoading();
        //筛选条件
        Map params = new HashMap();
        // -1 means no tag filter; any other value is sent as TagId.
        if (tagId != -1) {
            params.put("TagId", tagId);
        }
        // Filtering by author also sends the signed-in user's id as MyUid; with userId -1 neither
        // key is sent.
        if (userId != -1) {
            params.put("AuthorId", userId);
            params.put("MyUid", myUserId);
        }

        TaskExecutor.executeCached(new RefreshTask(this, params));
    }

    public void loadMore(long tagId, long userId) {
        long myUserId = AccountManager.getInstance().getUserId(CommonApp.getContext());
        Map params = new HashMap();

        //筛选条件
        if (tagId != -1) {
            params.put("TagId", tagId);
        }
        if (userId != -1) {
            params.put("AuthorId", userId);
            params.put("MyUid", myUserId);
        }

        // With nothing loaded there is no anchor id to page from, so the call returns before any
        // loading state is shown.
        if (items.size() == 0) {
            return;
        }

        //向后加载数据
        Feed lastItem = (Feed)items.get(items.size() - 1);
        if (lastItem != null) {
            view.showLoadingOlder();
            // The last shown feed's id becomes MaxId; for example, a last item with feedId 500
            // asks for entries older than 500.
            long maxId = lastItem.feedId;
            TaskExecutor.executeCached(new LoadMoreTask(this, maxId, params));
        }
    }

    public void loadNewer(long tagId, long userId) {
        long myUserId = AccountManager.getInstance().getUserId(CommonApp.getContext());
        Map params = new HashMap();

        //筛选条件
        if (tagId != -1) {
            params.put("TagId", tagId);
        }
        if (userId != -1) {
            params.put("AuthorId", userId);
            params.put("MyUid", myUserId);
        }

        if (items.size() == 0) {
            return;
        }

        //向前加载数据
        Feed firstItem = (Feed)items.get(0);
        if (firstItem != null) {
            view.showLoadingNewer();
            // The first shown feed's id is sent as MinId, so only entries newer than it come back.
            long minId = firstItem.feedId;
            TaskExecutor.executeCached(new LoadNewerTask(this, minId, params));
        }
    }
}
