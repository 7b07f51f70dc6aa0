/*
 * Holds the values read from one deep-link JSON object. Recognised keys fill the public string
 * fields, and any other key goes into a map that is created on first use and read back with
 * getParam. toString joins everything into a single act=...&type=... string for logging.
 */
package com.dalneno.youbao.net.uri;

import java.util.HashMap;
import java.util.Iterator;

/**
 * URI参数
 * <p/>
 * <pre>
 *     参数
 *     act       // 操作
 *     type      // 第一个类型值
 *     localType
 *     name
 *     resId
 *     placeId
 *     url        // 网址
 *     localUrl   // 本地网址
 *     paramName  // 具体业务参数
 * </pre>
 */
public class UriParams {

    public String action;
    public String type;
    public String localType;
    public String name;
    public String resId;
    public String placeId;
    public String url;
    public String localUrl;
    /**
     * Stays null until the first putParam, so it is absent when the JSON had only recognised keys;
     * only String values are ever stored.
     */
    private HashMap params;

    public UriParams() {
    }


    public void putParam(String key, String val) {
        if (params == null) {
            params = new HashMap();
        }
        params.put(key, val);
    }

    /**
     * 获取指定参数
     */
    public String getParam(String key) {
        // Returns null both when no extra key was stored and when this key is absent, so callers
        // cannot tell the two apart.
        if (params == null || params.size() == 0) {
            return null;
        }
        return (String) params.get(key);
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        String str = "act=" + action + "&type=" + type +
                "&localType=" + localType + "&name=" + name +
                "&resId=" + resId + "&placeId=" + placeId +
                "&url=" + url + "&localUrl=" + localUrl;
        sb.append(str);
        // Extra keys come after the fixed fields in HashMap iteration order, which is not
        // insertion order, and neither keys nor values are URL-encoded.
        if (params != null) {
            Iterator it = params.keySet().iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                sb.append("&").append(key).append("=").append((String) params.get(key));
            }
        }
        return sb.toString();
    }

}
