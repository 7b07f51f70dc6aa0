/*
 * Plain feed entry holding counters, timestamps, text fields, an embedded Commodity and an Author;
 * it has no logic of its own.
 */
package com.dalneno.youbao.model;

import com.dalneno.feed.model.Author;

public class FeedItem {

    public long id;
    public String title;
    public String content;
    public String link;
    public long createTime;
    public long updateTime;
    public int status;
    public long readTime;
    public int likeCount;
    public int commentCount;
    public int shareCount;

    public String imageUrl;
    public Commodity commodity;
    public Author author;

}
