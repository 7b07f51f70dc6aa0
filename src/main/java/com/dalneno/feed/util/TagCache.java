/*
 * Resolves user records (UserBase) for authors by id and keeps fetched records in one shared
 * WeakHashMap so repeated ids skip the server. loadTagsByIds does the work: it splits a comma
 * list, serves cached ids and batches the rest into a single FeedApi.fetchUserInfos call, caching
 * what comes back. attachTags and attachTag wrap it and can copy results onto Author.user.
 */
package com.dalneno.feed.util;

import android.content.Context;

import com.dalneno.commonlib.net.ApiResponse;
import com.dalneno.commonlib.util.StringUtil;
import com.dalneno.feed.api.FeedApi;
import com.dalneno.feed.model.Author;
import com.dalneno.feed.model.UserBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 标签管理
 */
public class TagCache {

    private static TagCache instance = new TagCache();

    /**
     * Keys are weakly held, so an entry can vanish once nothing else references its key; a miss
     * just falls back to the server.
     */
    private final WeakHashMap cache = new WeakHashMap();

    private TagCache() {
    }

    public static TagCache getInstance() {
        if (instance == null) {
            instance = new TagCache();
        }
        return instance;
    }

    /**
     * 获取标签列表
     * 
     * @param context
     * @param authers
     * @param bind 为true时把缓存中的标签绑定到作者
     * @return
     */
    public List attachTags(Context context, List authers, boolean bind) {
        // Returns null, not an empty list, for a null context or a null or empty author list.
        if (authers == null || authers.size() < 1 || context == null) {
            return null;
        }

        String uidStr = Author.joinUserIds(authers);

        List tagList = loadTagsByIds(uidStr);
        if (bind && tagList != null) {
            for (Iterator it = authers.iterator(); it.hasNext();) {
                Author auther = (Author) it.next();
                // Binding reads the cache after the fetch, so records that just arrived are bound
                // too; authors with no entry keep their current user.
                if (cache.containsKey(auther.userId)) {
                    auther.user = (UserBase)cache.get(auther.userId);
                }
            }
        }

        return tagList;
    }

    /**
     * 获取单个标签
     * 
     * @param context
     * @param auther
     * @param bind 为true时把标签绑定到作者
     * @return
     */
    public UserBase attachTag(final Context context, Author auther, boolean bind) {
        if (auther == null) {
            return null;
        }

        UserBase tag = null;
        List tagList = loadTagsByIds(String.valueOf(auther.userId));
        if (tagList != null && tagList.size() > 0) {
            // Only the first returned record is used, since one id was requested.
            tag = (UserBase)tagList.get(0);
        }

        if (bind && tag != null) {
            auther.user = tag;
        }

        return tag;
    }

    /**
     * 获取标签列表
     * 
     * @param idArray 以逗号分隔的id
     * @return
     */
    public List loadTagsByIds(String idArray) {
        List list = null;
        if (!StringUtil.isEmpty(idArray)) {

            String[] ids = idArray.split(",");
            if (ids != null) {
                list = new ArrayList();

                StringBuffer sb = new StringBuffer();
                for (String id: ids) {
                    // Blank or non-numeric ids are dropped; for example, "12,abc,34" with 12
                    // cached returns 12 from the cache and asks the server only for "34".
                    if (StringUtil.isEmpty(id) || !StringUtil.isNumeric(id)) {
                        continue;
                    }

                    if (cache.containsKey(id)) { // local cache
                        list.add(cache.get(id));
                    } else { // remote server
                        sb.append(id);
                        sb.append(",");
                    }
                }

                // Two characters is one id plus its trailing comma; when every id was cached or
                // skipped, no request is made.
                if (sb.length() >= 2) {
                    sb.deleteCharAt(sb.length() - 1); // 去掉最后的逗号
                    ApiResponse response = FeedApi.fetchUserInfos(sb.toString());
                    if (response.getStatus().isSuccess() && response.items.size() > 0) {
                        for (Iterator it = response.items.iterator(); it.hasNext();) {
                            UserBase tag = (UserBase)it.next();

                            if (StringUtil.isEmpty(tag.userId)) {
                                continue;
                            }

                            if (!cache.containsKey(tag.userId)) {
                                cache.put(tag.userId, tag);
                            }
                        }
                        // Server results follow the cached hits, so the order differs from the
                        // input ids; records skipped above for a blank userId are still included.
                        list.addAll(response.items);
                    }
                }
            }
        }

        return list;
    }
}
