package com.dalneno.feed.remote;

import com.dalneno.commonlib.net.ApiResponse;
import com.dalneno.feed.api.FeedApi;

import java.util.List;
import java.util.Map;

/**
 * 动态数据
 */
public class FeedRemoteDataSource {

    /**
     * 获取某页面
     * 
     * @param pageIndex
     * @param pageCount
     * @param params
     * @return 请求失败时为null
     */
    public List fetchPage(int pageIndex, int pageCount, Map params) {
        ApiResponse response = FeedApi.fetchFeedList(pageIndex, pageCount, params);
        // Only the response status decides the outcome. On failure null is returned, and the
        // callers treat it the same as an empty list.
        return response.getStatus().isSuccess() ? response.items : null;
    }

    /**
     * 获取比maxId更老的数据
     * 
     * @param maxId
     * @param pageCount
     * @param params
     * @return 请求失败时为null
     */
    public List fetchOlder(long maxId, int pageCount, Map params) {
        // This writes into the caller's map, so a map reused across calls would keep this MaxId
        // for later requests.
        params.put("MaxId", maxId);
        ApiResponse response = FeedApi.fetchFeedList(-1, pageCount, params);
        return response.getStatus().isSuccess() ? response.items : null;
    }

    /**
     * 获取比minId更新的数据
     * 
     * @param minId
     * @param pageCount
     * @param params
     * @return 请求失败时为null
     */
    public List fetchNewer(long minId, int pageCount, Map params) {
        // This writes into the caller's map, so a map reused across calls would keep this MinId
        // for later requests.
        params.put("MinId", minId);
        ApiResponse response = FeedApi.fetchFeedList(-1, pageCount, params);
        return response.getStatus().isSuccess() ? response.items : null;
    }
}
