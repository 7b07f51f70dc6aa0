package com.dalneno.youbao.net.feed;

import com.dalneno.feed.api.FeedApi;

/**
 * feed接口的包装类.
 */
public class FeedAdapter extends FeedApi {
}
