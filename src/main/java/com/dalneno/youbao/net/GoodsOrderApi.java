/*
 * Wraps a set of server calls about goods periods, orders, bids, coins, recharges, goods types and
 * feed items, each as a static method that builds a JSON body, signs it, posts it and turns the
 * reply into an ApiResponse. Most request methods put their fixed fields first and then copy the
 * caller's extra map over them. They serialize the body once and pass that same string to
 * FeedAdapter.addSignature and then to postJson, so the signature covers the exact text that is
 * sent. The private parse helpers at the end turn server objects into Commodity, FeedItem,
 * ProductDetail, Badge, Amount and MenuType values, and callers skip the entries those helpers
 * return as null. A successful reply that cannot be parsed sets result code 8800, and most calls
 * post LOGIN_SESSION_OVERDUE when the server answers with code 8.
 */
package com.dalneno.youbao.net;

import android.os.Bundle;

import com.dalneno.commonlib.event.EventCenter;
import com.dalneno.commonlib.net.ApiResponse;
import com.dalneno.commonlib.net.HttpClientHelper;
import com.dalneno.commonlib.net.ResultStatus;
import com.dalneno.commonlib.util.DateFormatUtil;
import com.dalneno.commonlib.util.StringUtil;
import com.dalneno.feed.api.FeedApi;
import com.dalneno.feed.model.Author;
import com.dalneno.feed.model.UserBase;
import com.dalneno.feed.util.TagCache;
import com.dalneno.youbao.model.Amount;
import com.dalneno.youbao.model.Badge;
import com.dalneno.youbao.model.Category;
import com.dalneno.youbao.model.Commodity;
import com.dalneno.youbao.model.FeedItem;
import com.dalneno.youbao.model.Media;
import com.dalneno.youbao.model.MenuType;
import com.dalneno.youbao.model.PayInfo;
import com.dalneno.youbao.model.ProductDetail;
import com.dalneno.youbao.model.Score;
import com.dalneno.youbao.net.feed.FeedAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields, so no state is kept between calls. Every method creates its own
 * HttpClientHelper and blocks until postJson returns.
 */
public class GoodsOrderApi {

    /**
     * Fetches one page of periods, filtered by type and sorted by orderType and order. On a parsed
     * reply, the items are Commodity values from goodsPeriodList, and the page info carries
     * totalRecord, which is 0 when the key is absent.
     */
    public static ApiResponse loadPeriodsByOrder(int pageIndex, int pageSize, int type, int orderType, int order, Map datas) {
        JSONObject jsonObject = new JSONObject();
        String params = "";
        try {
            jsonObject.put("PageNo", pageIndex);
            jsonObject.put("PageSize", pageSize);
            jsonObject.put("Type", type);
            jsonObject.put("OrderType", orderType);
            jsonObject.put("Order", order);
            // Extra entries are put after the fixed keys, so a key already used above is replaced.
            // For example, datas {"PageSize": 50} with pageSize 20 sends PageSize 50. A null value
            // removes that key from the body. A key that is not a String throws
            // ClassCastException, which the catch below swallows.
            if (null != datas && datas.size() > 0) {
                Set<Map.Entry> entrys = datas.entrySet();
                for (Map.Entry mapEntry : entrys) {
                    jsonObject.put((String) mapEntry.getKey(), mapEntry.getValue());
                }
            }
            // params is assigned only after every put succeeds, so after any failure above the
            // empty string is what gets signed and posted.
            params = jsonObject.toString();
        } catch (Exception ex) {
            // A build failure only prints the stack trace; the request below still goes out with
            // whatever params holds at this point.
            ex.printStackTrace();
        }

        Map<String, String> reqParams = new HashMap<>();
        // The signature is computed from the finished body string. params must not change between
        // this call and postJson, or the signed text and the posted text would differ.
        FeedAdapter.addSignature(reqParams, params);

        HttpClientHelper httpClient = new HttpClientHelper(HttpClientHelper.getProductUrl(HttpClientHelper.CODE_PERIODS_BY_ORDER));
        ResultStatus status = httpClient.postJson(reqParams, params);
        // When status is null, this fresh response is returned without copying anything, so
        // callers see whatever ApiResponse starts with.
        ApiResponse response = new ApiResponse();
        if (null != status) {
            response.copyStatus(status);
            if (response.getStatus().isSuccess()) {
                String json = response.getStatus().getResponseJson();
                // A successful status with an empty body is not treated as an error: the status
                // stays successful and no items are added.
                if (!StringUtil.isEmpty(json)) {
                    try {
                        jsonObject = new JSONObject(json);
                        response.getPageInfo().totalRecordNums = jsonObject.optInt("totalRecord");
                        // optJSONArray gives null for a missing or non-array goodsPeriodList,
                        // which yields an empty page with a success status rather than an error.
                        JSONArray array = jsonObject.optJSONArray("goodsPeriodList");
                        Commodity commodity;
                        if (null != array) {
                            for (int i = 0, len = array.length(); i < len; i++) {
                                // getJSONObject throws if an element is not an object, which stops
                                // the rest of the page and leads to code 8800.
                                commodity = parsePeriod(array.getJSONObject(i));
                                // parsePeriod returns null for a period that is sold out and not
                                // yet drawn. Those nulls are skipped, so a page can hold fewer
                                // items than pageSize even when more records exist.
                                if (null != commodity) {
                                    response.items.add(commodity);
                                }
                            }
                        }
                    } catch (Exception ex) {
                        // 8800 marks a reply that arrived but could not be parsed. Items added
                        // before the exception stay in the list, so the code must be checked
                        // before the items are trusted.
                        response.getStatus().setResultCode(8800);
                        ex.printStackTrace();
                    }
                }
            } else if (8 == response.getStatus().getResultCode()) {
                EventCenter.post("LOGIN_SESSION_OVERDUE", (Bundle) null);
            }
        }
        return response;
    }

    /**
     * Places an order and, on a parsed reply, returns one PayInfo built from orderSign and
     * batchNo. goodsName is sent twice, under GoodsName and GoodsEx, and Orders is left out when
     * orderDetailList is null.
     */
    public static ApiResponse submitOrder(String userId, String goodsName, int actionType, List orderDetailList, Map datas) {
        JSONObject jsonObject = new JSONObject();
        String params = "";
        try {
            if (null != orderDetailList) {
                jsonObject.put("Orders", orderDetailList);
            }
            jsonObject.put("UserId", userId);
            jsonObject.put("GoodsName", goodsName);
            jsonObject.put("GoodsEx", goodsName);
            jsonObject.put("ActionType", actionType);
            // params is captured here before datas is merged, and again after the merge. If
            // merging the extras throws, the body captured here, without the extras, is what gets
            // signed and sent.
            params = jsonObject.toString();
            if (null != datas && datas.size() > 0) {
                Set<Map.Entry> entrys = datas.entrySet();
                for (Map.Entry mapEntry : entrys) {
                    jsonObject.put((String) mapEntry.getKey(), mapEntry.getValue());
                }
            }
            params = jsonObject.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Map<String, String> reqParams = new HashMap<>();
        FeedAdapter.addSignature(reqParams, params);

        HttpClientHelper httpClient = new HttpClientHelper(HttpClientHelper.getProductUrl(HttpClientHelper.CODE_SUBMIT_ORDER));
        ResultStatus status = httpClient.postJson(reqParams, params);
        ApiResponse response = new ApiResponse();
        if (null != status) {
            response.copyStatus(status);
            if (response.getStatus().isSuccess()) {
                String json = response.getStatus().getResponseJson();
                if (!StringUtil.isEmpty(json)) {
                    try {
                        jsonObject = new JSONObject(json);

                        // optString yields an empty string for a missing key, so a reply without
                        // orderSign or batchNo still produces a PayInfo, with empty fields,
                        // instead of failing.
                        String orderSign = jsonObject.optString("orderSign");
                        String batchNo = jsonObject.optString("batchNo");
                        PayInfo payInfo = new PayInfo();
                        payInfo.setBatchNo(batchNo);
                        payInfo.setOrderSign(orderSign);
                        response.items.add(payInfo);

                    } catch (Exception ex) {
                        response.getStatus().setResultCode(8800);
                        ex.printStackTrace();
                    }
                }
            } else if (8 == response.getStatus().getResultCode()) {
                EventCenter.post("LOGIN_SESSION_OVERDUE", (Bundle) null);
            }
        }
        return response;
    }

    /**
     * Posts BatchNo plus any extras and, on a parsed reply, returns a single String item taken
     * from result_url.
     */
    public static ApiResponse fetchResultUrl(String batchNo, Map datas) {
        JSONObject jsonObject = new JSONObject();
        String params = "";
        try {
            jsonObject.put("BatchNo", batchNo);
            params = jsonObject.toString();
            if (null != datas && datas.size() > 0) {
                Set<Map.Entry> entrys = datas.entrySet();
                for (Map.Entry mapEntry : entrys) {
                    jsonObject.put((String) mapEntry.getKey(), mapEntry.getValue());
                }
            }
            params = jsonObject.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Map<String, String> reqParams = new HashMap<>();
        FeedAdapter.addSignature(reqParams, params);

        HttpClientHelper httpClient = new HttpClientHelper(HttpClientHelper.getProductUrl(HttpClientHelper.CODE_RESULT_URL));
        ResultStatus status = httpClient.postJson(reqParams, params);
        ApiResponse response = new ApiResponse();
        if (null != status) {
            response.copyStatus(status);
            if (response.getStatus().isSuccess()) {
                String json = response.getStatus().getResponseJson();
                if (!StringUtil.isEmpty(json)) {
                    try {
                        jsonObject = new JSONObject(json);

                        String resultUrl = jsonObject.optString("result_url");
                        // The value is added even when it is empty, so every reply that parses as
                        // an object yields exactly one String item.
                        response.items.add(resultUrl);
                    } catch (Exception ex) {
                        response.getStatus().setResultCode(8800);
                        ex.printStackTrace();
                    }
                }
            } else if (8 == response.getStatus().getResultCode()) {
                EventCenter.post("LOGIN_SESSION_OVERDUE", (Bundle) null);
            }
        }
        return response;
    }

    /**
     * Pages a user's periods filtered by type instead of by a sort order. The reply is handled the
     * same way as in loadPeriodsByOrder: totalRecord becomes the page total and goodsPeriodList
     * becomes Commodity items.
     */
    public static ApiResponse loadUserPeriods(int pageIndex, int pageSize, int type, String userId, Map datas) {
        JSONObject jsonObject = new JSONObject();
        String params = "";
        try {
            jsonObject.put("PageNo", pageIndex);
            jsonObject.put("PageSize", pageSize);
            jsonObject.put("Type", type);
            jsonObject.put("UserId", userId);
            if (null != datas && datas.size() > 0) {
                Set<Map.Entry> entrys = datas.entrySet();
                for (Map.Entry mapEntry : entrys) {
                    jsonObject.put((String) mapEntry.getKey(), mapEntry.getValue());
                }
            }
            params = jsonObject.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Map<String, String> reqParams = new HashMap<>();
        FeedAdapter.addSignature(reqParams, params);

        HttpClientHelper httpClient = new HttpClientHelper(HttpClientHelper.getProductUrl(HttpClientHelper.CODE_USER_PERIODS));
        ResultStatus status = httpClient.postJson(reqParams, params);
        ApiResponse response = new ApiResponse();
        if (null != status) {
            response.copyStatus(status);
            if (response.getStatus().isSuccess()) {
                String json = response.getStatus().getResponseJson();
                if (!StringUtil.isEmpty(json)) {
                    try {
                        jsonObject = new JSONObject(json);
                        response.getPageInfo().totalRecordNums = jsonObject.optInt("totalRecord");
                        JSONArray array = jsonObject.optJSONArray("goodsPeriodList");
                        Commodity commodity;
                        if (null != array) {
                            for (int i = 0, len = array.length(); i < len; i++) {
                                commodity = parsePeriod(array.getJSONObject(i));
                                if (null != commodity) {
                                    response.items.add(commodity);
                                }
                            }
                        }
                    } catch (Exception ex) {
                        response.getStatus().setResultCode(8800);
                        ex.printStackTrace();
                    }
                }
            } else if (8 == response.getStatus().getResultCode()) {
                EventCenter.post("LOGIN_SESSION_OVERDUE", (Bundle) null);
            }
        }
        return response;
    }

    /**
     * Pages a user's periods with no type field in the body. Reply parsing matches
     * loadUserPeriods.
     */
    public static ApiResponse loadUserGoodsPeriods(int pageIndex, int pageSize, String userId, Map datas) {
        JSONObject jsonObject = new JSONObject();
        String params = "";
        try {
            jsonObject.put("PageNo", pageIndex);
            jsonObject.put("PageSize", pageSize);
            jsonObject.put("UserId", userId);
            if (null != datas && datas.size() > 0) {
                Set<Map.Entry> entrys = datas.entrySet();
                for (Map.Entry mapEntry : entrys) {
                    jsonObject.put((String) mapEntry.getKey(), mapEntry.getValue());
                }
            }
            params = jsonObject.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Map<String, String> reqParams = new HashMap<>();
        FeedAdapter.addSignature(reqParams, params);

        HttpClientHelper httpClient = new HttpClientHelper(HttpClientHelper.getProductUrl(HttpClientHelper.CODE_USER_GOODS_PERIODS));
        ResultStatus status = httpClient.postJson(reqParams, params);
        ApiResponse response = new ApiResponse();
        if (null != status) {
            response.copyStatus(status);
            if (response.getStatus().isSuccess()) {
                String json = response.getStatus().getResponseJson();
                if (!StringUtil.isEmpty(json)) {
                    try {
                        jsonObject = new JSONObject(json);
                        response.getPageInfo().totalRecordNums = jsonObject.optInt("totalRecord");
                        JSONArray array = jsonObject.optJSONArray("goodsPeriodList");
                        Commodity commodity;
                        if (null != array) {
                            for (int i = 0, len = array.length(); i < len; i++) {
                                commodity = parsePeriod(array.getJSONObject(i));
                                if (null != commodity) {
                                    response.items.add(commodity);
                                }
                            }
                        }
                    } catch (Exception ex) {
                        response.getStatus().setResultCode(8800);
                        ex.printStackTrace();
                    }
                }
            } else if (8 == response.getStatus().getResultCode()) {
                EventCenter.post("LOGIN_SESSION_OVERDUE", (Bundle) null);
            }
        }
        return response;
    }

    /**
     * On a parsed reply, returns a single Category. Its sortOrder holds totalBidNumber (0 when
     * absent), and its items are FeedItem bid orders from orderMsgList. The page total is not set
     * by this call.
     */
    public static ApiResponse loadPeriodBidOrders(int pageIndex, int pageSize, String userId, long goodsPeriodId, Map datas) {
        JSONObject jsonObject = new JSONObject();
        String params = "";
        try {
            jsonObject.put("PageNo", pageIndex);
            jsonObject.put("PageSize", pageSize);
            jsonObject.put("UserId", userId);
            jsonObject.put("GoodsPeriodId", goodsPeriodId);
            if (null != datas && datas.size() > 0) {
                Set<Map.Entry> entrys = datas.entrySet();
                for (Map.Entry mapEntry : entrys) {
                    jsonObject.put((String) mapEntry.getKey(), mapEntry.getValue());
                }
            }
            params = jsonObject.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Map<String, String> reqParams = new HashMap<>();
        FeedAdapter.addSignature(reqParams, params);

        HttpClientHelper httpClient = new HttpClientHelper(HttpClientHelper.getProductUrl(HttpClientHelper.CODE_PERIOD_BID_ORDERS));
        ResultStatus status = httpClient.postJson(reqParams, params);
        ApiResponse response = new ApiResponse();
        if (null != status) {
            response.copyStatus(status);
            if (response.getStatus().isSuccess()) {
                String json = response.getStatus().getResponseJson();
                if (!StringUtil.isEmpty(json)) {
                    try {
                        Category category = new Category();
                        jsonObject = new JSONObject(json);
                        // This key is camel-cased, unlike the lower-case keys that parseBidOrder
                        // reads from each entry.
                        category.sortOrder = jsonObject.optInt("totalBidNumber", 0);
                        JSONArray array = jsonObject.optJSONArray("orderMsgList");
                        FeedItem item;
                        if (null != array) {
                            for (int i = 0, len = array.length(); i < len; i++) {
                                item = parseBidOrder(array.getJSONObject(i));
                                if (null != item) {
                                    category.items.add(item);
                                }
                            }
                        }
                        // The Category is added only after the loop finishes. A failure while
                        // parsing any bid order therefore leaves response.items empty, with the
                        // code set to 8800.
                        response.items.add(category);
                    } catch (Exception ex) {
                        response.getStatus().setResultCode(8800);
                        ex.printStackTrace();
                    }
                }
            } else if (8 == response.getStatus().getResultCode()) {
                EventCenter.post("LOGIN_SESSION_OVERDUE", (Bundle) null);
            }
        }
        return response;
    }

    /**
     * Expects the reply body itself to be a JSON array rather than an object, and adds each
     * element as a String item in array order.
     */
    public static ApiResponse loadOrderSigns(String userId, String orderNo, Map datas) {
        JSONObject jsonObject = new JSONObject();
        String params = "";
        try {
            jsonObject.put("UserId", userId);
            jsonObject.put("OrderNo", orderNo);
            if (null != datas && datas.size() > 0) {
                Set<Map.Entry> entrys = datas.entrySet();
                for (Map.Entry mapEntry : entrys) {
                    jsonObject.put((String) mapEntry.getKey(), mapEntry.getValue());
                }
            }
            params = jsonObject.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Map<String, String> reqParams = new HashMap<>();
        FeedAdapter.addSignature(reqParams, params);

        HttpClientHelper httpClient = new HttpClientHelper(HttpClientHelper.getProductUrl(HttpClientHelper.CODE_ORDER_SIGNS));
        ResultStatus status = httpClient.postJson(reqParams, params);
        ApiResponse response = new ApiResponse();
        if (null != status) {
            response.copyStatus(status);
            if (response.getStatus().isSuccess()) {
                String json = response.getStatus().getResponseJson();
                if (!StringUtil.isEmpty(json)) {
                    try {
                        // A reply that is an object rather than an array makes this constructor
                        // throw, which ends as code 8800 with no items.
                        JSONArray array = new JSONArray(json);
                        String str;
                        for (int i = 0, len = array.length(); i < len; i++) {
                            str = array.getString(i);
                            response.items.add(str);
                        }
                    } catch (Exception ex) {
                        response.getStatus().setResultCode(8800);
                        ex.printStackTrace();
                    }
                }
            } else if (8 == response.getStatus().getResultCode()) {
                EventCenter.post("LOGIN_SESSION_OVERDUE", (Bundle) null);
            }
        }
        return response;
    }

    /**
     * Posts only GoodsId plus extras, yet parses the reply exactly like the period lists:
     * totalRecord becomes the page total and goodsPeriodList becomes Commodity items.
     */
    public static ApiResponse loadGoodsDetail(long goodsId, Map datas) {
        JSONObject jsonObject = new JSONObject();
        String params = "";
        try {
            jsonObject.put("GoodsId", goodsId);
            if (null != datas && datas.size() > 0) {
                Set<Map.Entry> entrys = datas.entrySet();
                for (Map.Entry mapEntry : entrys) {
                    jsonObject.put((String) mapEntry.getKey(), mapEntry.getValue());
                }
            }
            params = jsonObject.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Map<String, String> reqParams = new HashMap<>();
        FeedAdapter.addSignature(reqParams, params);

        HttpClientHelper httpClient = new HttpClientHelper(HttpClientHelper.getProductUrl(HttpClientHelper.CODE_GOODS_DETAIL));
        ResultStatus status = httpClient.postJson(reqParams, params);
        ApiResponse response = new ApiResponse();
        if (null != status) {
            response.copyStatus(status);
            if (response.getStatus().isSuccess()) {
                String json = response.getStatus().getResponseJson();
                if (!StringUtil.isEmpty(json)) {
                    try {
                        jsonObject = new JSONObject(json);
                        response.getPageInfo().totalRecordNums = jsonObject.optInt("totalRecord");
                        JSONArray array = jsonObject.optJSONArray("goodsPeriodList");
                        Commodity commodity;
                        if (null != array) {
                            for (int i = 0, len = array.length(); i < len; i++) {
                                commodity = parsePeriod(array.getJSONObject(i));
                                if (null != commodity) {
                                    response.items.add(commodity);
                                }
                            }
                        }
                    } catch (Exception ex) {
                        response.getStatus().setResultCode(8800);
                        ex.printStackTrace();
                    }
                }
            } else if (8 == response.getStatus().getResultCode()) {
                EventCenter.post("LOGIN_SESSION_OVERDUE", (Bundle) null);
            }
        }
        return response;
    }

    /**
     * Pages periods for goodsId and also sends goodsPeriodId. Reply parsing matches the other
     * period lists.
     */
    public static ApiResponse loadGoodsPeriods(int pageIndex, int pageSize, long goodsId, long goodsPeriodId, Map datas) {
        JSONObject jsonObject = new JSONObject();
        String params = "";
        try {
            jsonObject.put("PageNo", pageIndex);
            jsonObject.put("PageSize", pageSize);
            jsonObject.put("GoodsId", goodsId);
            jsonObject.put("GoodsPeriodId", goodsPeriodId);
            if (null != datas && datas.size() > 0) {
                Set<Map.Entry> entrys = datas.entrySet();
                for (Map.Entry mapEntry : entrys) {
                    jsonObject.put((String) mapEntry.getKey(), mapEntry.getValue());
                }
            }
            params = jsonObject.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Map<String, String> reqParams = new HashMap<>();
        FeedAdapter.addSignature(reqParams, params);

        HttpClientHelper httpClient = new HttpClientHelper(HttpClientHelper.getProductUrl(HttpClientHelper.CODE_GOODS_PERIODS));
        ResultStatus status = httpClient.postJson(reqParams, params);
        ApiResponse response = new ApiResponse();
        if (null != status) {
            response.copyStatus(status);
            if (response.getStatus().isSuccess()) {
                String json = response.getStatus().getResponseJson();
                if (!StringUtil.isEmpty(json)) {
                    try {
                        jsonObject = new JSONObject(json);
                        response.getPageInfo().totalRecordNums = jsonObject.optInt("totalRecord");
                        JSONArray array = jsonObject.optJSONArray("goodsPeriodList");
                        Commodity commodity;
                        if (null != array) {
                            for (int i = 0, len = array.length(); i < len; i++) {
                                commodity = parsePeriod(array.getJSONObject(i));
                                if (null != commodity) {
                                    response.items.add(commodity);
                                }
                            }
                        }
                    } catch (Exception ex) {
                        response.getStatus().setResultCode(8800);
                        ex.printStackTrace();
                    }
                }
            } else if (8 == response.getStatus().getResultCode()) {
                EventCenter.post("LOGIN_SESSION_OVERDUE", (Bundle) null);
            }
        }
        return response;
    }

    /**
     * Unlike loadPeriodBidOrders, the reply here is a bare array of bid orders. Each one is added
     * directly as a FeedItem, and no totals are read.
     */
    public static ApiResponse loadPeriodOrders(int pageIndex, int pageSize, long goodsPeriodId, Map datas) {
        JSONObject jsonObject = new JSONObject();
        String params = "";
        try {
            jsonObject.put("PageNo", pageIndex);
            jsonObject.put("PageSize", pageSize);
            jsonObject.put("GoodsPeriodId", goodsPeriodId);
            if (null != datas && datas.size() > 0) {
                Set<Map.Entry> entrys = datas.entrySet();
                for (Map.Entry mapEntry : entrys) {
                    jsonObject.put((String) mapEntry.getKey(), mapEntry.getValue());
                }
            }
            params = jsonObject.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Map<String, String> reqParams = new HashMap<>();
        FeedAdapter.addSignature(reqParams, params);

        HttpClientHelper httpClient = new HttpClientHelper(HttpClientHelper.getProductUrl(HttpClientHelper.CODE_PERIOD_ORDERS));
        ResultStatus status = httpClient.postJson(reqParams, params);
        ApiResponse response = new ApiResponse();
        if (null != status) {
            response.copyStatus(status);
            if (response.getStatus().isSuccess()) {
                String json = response.getStatus().getResponseJson();
                if (!StringUtil.isEmpty(json)) {
                    try {
                        // A reply body that is not an array throws here and sets 8800.
                        JSONArray array = new JSONArray(json);
                        FeedItem item;
                        for (int i = 0, len = array.length(); i < len; i++) {
                            item = parseBidOrder(array.getJSONObject(i));
                            if (null != item) {
                                response.items.add(item);
                            }
                        }
                    } catch (Exception ex) {
                        response.getStatus().setResultCode(8800);
                        ex.printStackTrace();
                    }
                }
            } else if (8 == response.getStatus().getResultCode()) {
                EventCenter.post("LOGIN_SESSION_OVERDUE", (Bundle) null);
            }
        }
        return response;
    }

    /**
     * Parses the whole reply as one period. Because parsePeriod returns null for a sold-out period
     * that has not been drawn, a successful call can come back with no items, so callers must
     * handle an empty list as well as a failure code.
     */
    public static ApiResponse loadUserPeriod(String userId, long goodsPeriodId, Map datas) {
        JSONObject jsonObject = new JSONObject();
        String params = "";
        try {
            jsonObject.put("UserId", userId);
            jsonObject.put("GoodsPeriodId", goodsPeriodId);
            if (null != datas && datas.size() > 0) {
                Set<Map.Entry> entrys = datas.entrySet();
                for (Map.Entry mapEntry : entrys) {
                    jsonObject.put((String) mapEntry.getKey(), mapEntry.getValue());
                }
            }
            params = jsonObject.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Map<String, String> reqParams = new HashMap<>();
        FeedAdapter.addSignature(reqParams, params);

        HttpClientHelper httpClient = new HttpClientHelper(HttpClientHelper.getProductUrl(HttpClientHelper.CODE_USER_PERIOD));
        ResultStatus status = httpClient.postJson(reqParams, params);
        ApiResponse response = new ApiResponse();
        if (null != status) {
            response.copyStatus(status);
            if (response.getStatus().isSuccess()) {
                String json = response.getStatus().getResponseJson();
                if (!StringUtil.isEmpty(json)) {
                    try {
                        jsonObject = new JSONObject(json);
                        Commodity commodity = parsePeriod(jsonObject);
                        if (null != commodity) {
                            response.items.add(commodity);
                        }
                    } catch (Exception ex) {
                        response.getStatus().setResultCode(8800);
                        ex.printStackTrace();
                    }
                }
            } else if (8 == response.getStatus().getResultCode()) {
                EventCenter.post("LOGIN_SESSION_OVERDUE", (Bundle) null);
            }
        }
        return response;
    }

    /**
     * Handles the reply the same way as loadOrderSigns (an array of strings, added in order), and
     * the request is keyed by userId and goodsPeriodId.
     */
    public static ApiResponse loadPeriodLotteryNos(String userId, long goodsPeriodId, Map datas) {
        JSONObject jsonObject = new JSONObject();
        String params = "";
        try {
            jsonObject.put("UserId", userId);
            jsonObject.put("GoodsPeriodId", goodsPeriodId);
            if (null != datas && datas.size() > 0) {
                Set<Map.Entry> entrys = datas.entrySet();
                for (Map.Entry mapEntry : entrys) {
                    jsonObject.put((String) mapEntry.getKey(), mapEntry.getValue());
                }
            }
            params = jsonObject.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Map<String, String> reqParams = new HashMap<>();
        FeedAdapter.addSignature(reqParams, params);

        HttpClientHelper httpClient = new HttpClientHelper(HttpClientHelper.getProductUrl(HttpClientHelper.CODE_PERIOD_LOTTERY_NOS));
        ResultStatus status = httpClient.postJson(reqParams, params);
        ApiResponse response = new ApiResponse();
        if (null != status) {
            response.copyStatus(status);
            if (response.getStatus().isSuccess()) {
                String json = response.getStatus().getResponseJson();
                if (!StringUtil.isEmpty(json)) {
                    try {
                        JSONArray array = new JSONArray(json);
                        String str;
                        for (int i = 0, len = array.length(); i < len; i++) {
                            str = array.getString(i);
                            response.items.add(str);
                        }
                    } catch (Exception ex) {
                        response.getStatus().setResultCode(8800);
                        ex.printStackTrace();
                    }
                }
            } else if (8 == response.getStatus().getResultCode()) {
                EventCenter.post("LOGIN_SESSION_OVERDUE", (Bundle) null);
            }
        }
        return response;
    }

    /**
     * On a parsed reply, returns one Score whose value is the coin field. optInt gives 0 when the
     * field is absent or cannot be converted to a number.
     */
    public static ApiResponse loadUserCoin(String userId, Map datas) {
        JSONObject jsonObject = new JSONObject();
        String params = "";
        try {
            jsonObject.put("UserId", userId);
            if (null != datas && datas.size() > 0) {
                Set<Map.Entry> entrys = datas.entrySet();
                for (Map.Entry mapEntry : entrys) {
                    jsonObject.put((String) mapEntry.getKey(), mapEntry.getValue());
                }
            }
            params = jsonObject.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Map<String, String> reqParams = new HashMap<>();
        FeedAdapter.addSignature(reqParams, params);

        HttpClientHelper httpClient = new HttpClientHelper(HttpClientHelper.getProductUrl(HttpClientHelper.CODE_USER_COIN));
        ResultStatus status = httpClient.postJson(reqParams, params);
        ApiResponse response = new ApiResponse();
        if (null != status) {
            response.copyStatus(status);
            if (response.getStatus().isSuccess()) {
                String json = response.getStatus().getResponseJson();
                if (!StringUtil.isEmpty(json)) {
                    try {
                        jsonObject = new JSONObject(json);
                        if (null != jsonObject) {
                            Score score = new Score();
                            score.value = jsonObject.optInt("coin");
                            response.items.add(score);
                        }
                    } catch (Exception ex) {
                        response.getStatus().setResultCode(8800);
                        ex.printStackTrace();
                    }
                }
            } else if (8 == response.getStatus().getResultCode()) {
                EventCenter.post("LOGIN_SESSION_OVERDUE", (Bundle) null);
            }
        }
        return response;
    }

    /**
     * goodsTypeId is boxed so that null means no category filter: the GoodsTypeId key is then left
     * out entirely rather than sent as 0.
     */
    public static ApiResponse loadGoodsTypePeriods(int pageIndex, int pageSize, int type, Long goodsTypeId, Map datas) {
        JSONObject jsonObject = new JSONObject();
        String params = "";
        try {
            jsonObject.put("PageNo", pageIndex);
            jsonObject.put("PageSize", pageSize);
            jsonObject.put("Type", type);
            if (null != goodsTypeId) {
                jsonObject.put("GoodsTypeId", goodsTypeId);
            }
            if (null != datas && datas.size() > 0) {
                Set<Map.Entry> entrys = datas.entrySet();
                for (Map.Entry mapEntry : entrys) {
                    jsonObject.put((String) mapEntry.getKey(), mapEntry.getValue());
                }
            }
            params = jsonObject.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Map<String, String> reqParams = new HashMap<>();
        FeedAdapter.addSignature(reqParams, params);

        HttpClientHelper httpClient = new HttpClientHelper(HttpClientHelper.getProductUrl(HttpClientHelper.CODE_GOODS_TYPE_PERIODS));
        ResultStatus status = httpClient.postJson(reqParams, params);
        ApiResponse response = new ApiResponse();
        if (null != status) {
            response.copyStatus(status);
            if (response.getStatus().isSuccess()) {
                String json = response.getStatus().getResponseJson();
                if (!StringUtil.isEmpty(json)) {
                    try {
                        jsonObject = new JSONObject(json);
                        response.getPageInfo().totalRecordNums = jsonObject.optInt("totalRecord");
                        JSONArray array = jsonObject.optJSONArray("goodsPeriodList");
                        Commodity commodity;
                        if (null != array) {
                            for (int i = 0, len = array.length(); i < len; i++) {
                                commodity = parsePeriod(array.getJSONObject(i));
                                if (null != commodity) {
                                    response.items.add(commodity);
                                }
                            }
                        }
                    } catch (Exception ex) {
                        response.getStatus().setResultCode(8800);
                        ex.printStackTrace();
                    }
                }
            } else if (8 == response.getStatus().getResultCode()) {
                EventCenter.post("LOGIN_SESSION_OVERDUE", (Bundle) null);
            }
        }
        return response;
    }

    /**
     * Pages recharge records into Amount items. The body carries only PageNo and PageSize.
     */
    public static ApiResponse loadRechargeRecords(int pageIndex, int pageSize, Map datas) {
        JSONObject jsonObject = new JSONObject();
        String params = "";
        try {
            jsonObject.put("PageNo", pageIndex);
            jsonObject.put("PageSize", pageSize);
            params = jsonObject.toString();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Map<String, String> reqParams = new HashMap<>();
        FeedAdapter.addSignature(reqParams, params);

        HttpClientHelper httpClient = new HttpClientHelper(HttpClientHelper.getProductUrl(HttpClientHelper.CODE_RECHARGE_RECORDS));
        ResultStatus status = httpClient.postJson(reqParams, params);
        ApiResponse response = new ApiResponse();
        if (null != status) {
            response.copyStatus(status);
            if (response.getStatus().isSuccess()) {
                String json = response.getStatus().getResponseJson();
                if (!StringUtil.isEmpty(json)) {
                    try {
                        jsonObject = new JSONObject(json);
                        response.getPageInfo().totalRecordNums = jsonObject.optInt("totalRecord");
                        // getJSONArray throws when rechargeMsgList is missing or is not an array.
                        // Such a reply is reported as 8800 with no items, whereas the period calls
                        // use optJSONArray and return an empty page in that case.
                        JSONArray array = jsonObject.getJSONArray("rechargeMsgList");
                        Amount amount;
                        if (null != array) {
                            for (int i = 0, len = array.length(); i < len; i++) {
                                amount = parseRecharge(array.getJSONObject(i));
                                if (null != amount) {
                                    response.items.add(amount);
                                }
                            }
                        }
                    } catch (Exception ex) {
                        response.getStatus().setResultCode(8800);
                        ex.printStackTrace();
                    }
                }
            } else if (8 == response.getStatus().getResultCode()) {
                EventCenter.post("LOGIN_SESSION_OVERDUE", (Bundle) null);
            }
        }
        return response;
    }

    /**
     * Signs and posts an empty body to the report endpoint and discards the returned status, so no
     * result reaches the caller.
     */
    public static void reportEvent() {
        String params = "";
        Map<String, String> reqParams = new HashMap<>();
        FeedAdapter.addSignature(reqParams, params);

        HttpClientHelper httpClient = new HttpClientHelper(HttpClientHelper.getProductUrl(HttpClientHelper.CODE_REPORT_EVENT));
        httpClient.postJson(reqParams, params);
    }

    /**
     * Returns the goods type menu as MenuType items parsed from a top-level array. No
     * session-overdue event is posted here, so code 8 appears only in the returned status.
     */
    public static ApiResponse loadGoodsTypes() {
        String params = "";

        Map<String, String> reqParams = new HashMap<>();
        FeedAdapter.addSignature(reqParams, params);

        HttpClientHelper httpClient = new HttpClientHelper(HttpClientHelper.getProductUrl(HttpClientHelper.CODE_GOODS_TYPES));
        ResultStatus status = httpClient.postJson(reqParams, params);
        ApiResponse response = new ApiResponse();
        if (null != status) {
            response.copyStatus(status);
            if (response.getStatus().isSuccess()) {
                String json = response.getStatus().getResponseJson();
                if (!StringUtil.isEmpty(json)) {
                    try {
                        JSONArray array = new JSONArray(json);
                        MenuType menuType;
                        if (null != array) {
                            for (int i = 0, len = array.length(); i < len; i++) {
                                menuType = parseGoodsType(array.getJSONObject(i));
                                if (null != menuType) {
                                    response.items.add(menuType);
                                }
                            }
                        }
                    } catch (Exception ex) {
                        response.getStatus().setResultCode(8800);
                        ex.printStackTrace();
                    }
                }
            }
        }
        return response;
    }

    /**
     * Loads feed entries, then fills in their users in a second pass. Each parsed Media that has
     * an image adds its userId to a set, so a repeated user is requested once.
     * TagCache.loadTagsByIds is called once with the joined ids, and each entry whose user matches
     * a returned one gets the returned object in its place.
     */
    public static ApiResponse loadFeedItems() {
        String params = "";

        Map<String, String> reqParams = new HashMap<>();
        FeedAdapter.addSignature(reqParams, params);

        HttpClientHelper httpClient = new HttpClientHelper(HttpClientHelper.getProductUrl(HttpClientHelper.CODE_FEED_ITEMS));
        ResultStatus status = httpClient.postJson(reqParams, params);
        ApiResponse response = new ApiResponse();
        if (null != status) {
            response.copyStatus(status);
            if (response.getStatus().isSuccess()) {
                String json = response.getStatus().getResponseJson();
                if (!StringUtil.isEmpty(json)) {
                    try {
                        JSONArray array = new JSONArray(json);
                        Media item;
                        if (null != array) {
                            Set<Long> userIds = new HashSet<>();
                            for (int i = 0, len = array.length(); i < len; i++) {
                                // FeedApi.parsePrize is the same parser that parsePeriod uses for
                                // prizemsg, so feed entries and period prizes share the Media
                                // shape.
                                item = FeedApi.parsePrize(array.getJSONObject(i));
                                if (null != item) {
                                    response.items.add(item);
                                    if (null != item.image) {
                                        // userId is held as a string and parsed here. A value that
                                        // is not a number throws NumberFormatException, which the
                                        // outer catch turns into 8800; the entries added so far
                                        // remain in items and the user fill-in is skipped.
                                        userIds.add(Long.parseLong(item.image.userId));
                                    }
                                }
                            }
                            // The lookup runs once for the whole page, after all entries are
                            // parsed, so the loop below can look up each user's position in this
                            // single list.
                            List<UserBase> authors = TagCache.getInstance().loadTagsByIds(StringUtil.joinIds(userIds));
                            // The cast relies on every item added above being a Media.
                            for (Media media : (ArrayList<Media>) response.items) {
                                if (null == media.image) continue;
                                // indexOf compares using equals of the user type. A result of -1
                                // means no returned user matched, and the parsed user is kept.
                                int pos = authors.indexOf(media.image.user);
                                if (-1 != pos) {
                                    try {
                                        media.image.user = authors.get(pos);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }
                        }

                    } catch (Exception ex) {
                        response.getStatus().setResultCode(8800);
                        ex.printStackTrace();
                    }
                }
            }
        }
        return response;
    }

    /**
     * Paged form of loadFeedItems: it uses the same parsing and user fill-in, with PageNo and
     * PageSize in the body.
     */
    public static ApiResponse loadPagedFeedItems(int pageIndex, int pageSize, Map datas) {
        JSONObject jsonObject = new JSONObject();
        String params = "";
        try {
            jsonObject.put("PageNo", pageIndex);
            jsonObject.put("PageSize", pageSize);
            params = jsonObject.toString();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Map<String, String> reqParams = new HashMap<>();
        FeedAdapter.addSignature(reqParams, params);

        HttpClientHelper httpClient = new HttpClientHelper(HttpClientHelper.getProductUrl(HttpClientHelper.CODE_PAGED_FEED_ITEMS));
        ResultStatus status = httpClient.postJson(reqParams, params);
        ApiResponse response = new ApiResponse();
        if (null != status) {
            response.copyStatus(status);
            if (response.getStatus().isSuccess()) {
                String json = response.getStatus().getResponseJson();
                if (!StringUtil.isEmpty(json)) {
                    try {
                        JSONArray array = new JSONArray(json);
                        Media item;
                        if (null != array) {
                            Set<Long> userIds = new HashSet<>();
                            for (int i = 0, len = array.length(); i < len; i++) {
                                item = FeedApi.parsePrize(array.getJSONObject(i));
                                if (null != item) {
                                    response.items.add(item);
                                    if (null != item.image) {
                                        userIds.add(Long.parseLong(item.image.userId));
                                    }
                                }
                            }
                            List<UserBase> authors = TagCache.getInstance().loadTagsByIds(StringUtil.joinIds(userIds));
                            for (Media media : (ArrayList<Media>) response.items) {
                                if (null == media.image) continue;
                                // Here get runs even when indexOf returns -1. That throws
                                // IndexOutOfBoundsException, which the catch below swallows, so an
                                // unmatched entry keeps its parsed user and the loop continues.
                                int pos = authors.indexOf(media.image.user);
                                try {
                                    media.image.user = authors.get(pos);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception ex) {
                        response.getStatus().setResultCode(8800);
                        ex.printStackTrace();
                    }
                }
            }
        }
        return response;
    }

    /**
     * Maps one goods type object. A missing menuname or iconurl becomes an empty string, and
     * missing numeric fields become 0.
     */
    private static MenuType parseGoodsType(JSONObject jsonObject) {
        MenuType menuType;
        if (null == jsonObject) {
            menuType = null;
        } else {
            menuType = new MenuType();
            menuType.goodsTypeId = jsonObject.optInt("goodstypeid");
            menuType.menuName = StringUtil.optStringWithDefault(jsonObject, "menuname", "");
            menuType.type = jsonObject.optInt("type");
            menuType.iconUrl = StringUtil.optStringWithDefault(jsonObject, "iconurl", "");
        }
        return menuType;
    }

    /**
     * Fills an Amount from one recharge record. rate takes rechargemoney, which is NaN when absent
     * because optDouble defaults to NaN. currencyCode takes the channel string. cents takes
     * createdatetime converted to milliseconds with the yyyy-MM-dd HH:mm:ss pattern.
     */
    private static Amount parseRecharge(JSONObject jsonObject) {
        Amount amount;
        if (null == jsonObject) {
            amount = null;
        } else {
            amount = new Amount();
            amount.rate = jsonObject.optDouble("rechargemoney");
            amount.currencyCode = StringUtil.optStringWithDefault(jsonObject, "rechargechannelString", "");
            amount.cents = DateFormatUtil.parseToMillis("yyyy-MM-dd HH:mm:ss", jsonObject.optString("createdatetime"));
        }
        return amount;
    }

    /**
     * Turns one period object into a Commodity, or returns null when the object is null or the
     * period is filtered out below. Fields read before the filter are set for every non-null
     * object, while the fields inside the branch are read only for periods that are kept.
     */
    private static Commodity parsePeriod(JSONObject jsonObject) {
        Commodity commodity;
        if (null == jsonObject) {
            commodity = null;
        } else {
            commodity = new Commodity();
            // parseGoods returns null when goods is absent, so product can be null on a kept
            // period.
            commodity.product = parseGoods(jsonObject.optJSONObject("goods"));
            commodity.discount = jsonObject.optInt("bidnumber");
            commodity.price = jsonObject.optInt("totalbidnumber");
            Date date = DateFormatUtil.parse("yyyy-MM-dd HH:mm:ss", jsonObject.optString("createdatetime"));
            // When DateFormatUtil.parse returns null, createTime is left at 0, so 0 stands for an
            // unknown time. The same holds for startTime taken from prizedatetime.
            commodity.createTime = null != date ? date.getTime() : 0;
            commodity.id = jsonObject.optLong("goodsperiodid");
            date = DateFormatUtil.parse("yyyy-MM-dd HH:mm:ss", jsonObject.optString("prizedatetime"));
            commodity.startTime = null != date ? date.getTime() : 0;
            commodity.title = StringUtil.optStringWithDefault(jsonObject, "prizenumber", "");
            commodity.count = jsonObject.optInt("prizestatus");
            // a period that is sold out but not yet drawn is skipped
            if (0 != commodity.count ||
                    0 >= commodity.price ||
                    commodity.discount < commodity.price) {
                // Example run of the filter: with prizestatus 0, totalbidnumber 100 and bidnumber
                // 100, all three tests fail and the period becomes null. bidnumber 40 keeps it
                // because 40 < 100. Any non-zero prizestatus keeps it whatever the counts. A
                // totalbidnumber of 0 or a missing one keeps it because 0 >= 0.
                commodity.media = FeedApi.parsePrize(jsonObject.optJSONObject("prizemsg"));
                commodity.subtitle = StringUtil.optStringWithDefault(jsonObject, "sscperiod", "");
                // intervaltime is copied unchanged into both endTime and expireTime, in whatever
                // unit the server sends.
                commodity.endTime = jsonObject.optLong("intervaltime");
                commodity.expireTime = commodity.endTime;
                // parseParticipation returns null when userparticipateinfo is absent, so tagInfo
                // may be null.
                commodity.tagInfo = parseParticipation(jsonObject.optJSONObject("userparticipateinfo"));
                commodity.type = jsonObject.optInt("logisticsstatus");
                commodity.sortOrder = jsonObject.optLong("nextperiod");
            } else {
                // Returning null here is what makes the list calls leave the period out, since
                // they add only non-null results.
                commodity = null;
            }
        }
        return commodity;
    }

    /**
     * Maps one bid order onto FeedItem fields as follows: userip goes to content, batchno to
     * imageUrl, orderno to title, effectivebidnumber to commentCount, bidnumber to likeCount,
     * address to link, status to shareCount and prizeuserbidnumber to status. Code that reads
     * these FeedItems must use this mapping.
     */
    private static FeedItem parseBidOrder(JSONObject jsonObject) {
        FeedItem feedItem;
        if (null == jsonObject) {
            feedItem = null;
        } else {
            feedItem = new FeedItem();
            feedItem.id = jsonObject.optLong("orderid");
            feedItem.author = new Author();
            // Only userId is set on the new Author; its other fields keep their defaults.
            feedItem.author.userId = jsonObject.optString("userid");
            feedItem.content = StringUtil.optStringWithDefault(jsonObject, "userip", "");
            feedItem.imageUrl = StringUtil.optStringWithDefault(jsonObject, "batchno", "");
            feedItem.title = StringUtil.optStringWithDefault(jsonObject, "orderno", "");
            feedItem.commentCount = jsonObject.optInt("effectivebidnumber");
            feedItem.likeCount = jsonObject.optInt("bidnumber");
            // The three timestamps are parsed with three patterns: createdatetime with a
            // one-letter fraction, finishdatetime with none, and biddatetime2string with three
            // fraction letters. Each null parse result becomes 0.
            Date date = DateFormatUtil.parse("yyyy-MM-dd HH:mm:ss.S", jsonObject.optString("createdatetime"));
            feedItem.createTime = null != date ? date.getTime() : 0;
            feedItem.link = StringUtil.optStringWithDefault(jsonObject, "address", "");
            date = DateFormatUtil.parse("yyyy-MM-dd HH:mm:ss", jsonObject.optString("finishdatetime"));
            feedItem.updateTime = null != date ? date.getTime() : 0;
            date = DateFormatUtil.parse("yyyy-MM-dd HH:mm:ss.SSS", jsonObject.optString("biddatetime2string"));
            feedItem.readTime = null != date ? date.getTime() : 0;
            feedItem.shareCount = jsonObject.optInt("status");
            // The nested goodsperiod goes through parsePeriod, so commodity is null both when the
            // key is absent and when that period is sold out and undrawn. The bid order itself is
            // still returned.
            feedItem.commodity = parsePeriod(jsonObject.optJSONObject("goodsperiod"));
            feedItem.status = jsonObject.optInt("prizeuserbidnumber");
        }
        return feedItem;
    }

    private static ProductDetail parseGoods(JSONObject jsonObject) {
        ProductDetail detail;
        if (null == jsonObject) {
            detail = null;
        } else {
            detail = new ProductDetail();
            // images starts as an empty list, so it is non-null even when goodsExt is absent.
            detail.images = new ArrayList<>();
            //商品图片
            detail.brand = StringUtil.optStringWithDefault(jsonObject, "goodspicurl", "");
            detail.title = StringUtil.optStringWithDefault(jsonObject, "goodsname", "");
            detail.model = StringUtil.optStringWithDefault(jsonObject, "goodsdescribe", "");
            // multiplenumber defaults to 1 when absent, not 0.
            detail.quantity = jsonObject.optInt("multiplenumber", 1);
            detail.productId = jsonObject.optLong("goodsid");
            // enabled is true for any goodsstatus other than 1, including a missing one, which
            // defaults to 0.
            detail.enabled = jsonObject.optInt("goodsstatus", 0) != 1;
            // price is set to 0 here; no price field is read from the goods object.
            detail.price = 0;

            JSONObject object = jsonObject.optJSONObject("goodsExt");
            if (null != object) {
                // description is set only when goodsExt exists, to an introduction page address
                // with productId inserted through %d. Without goodsExt it keeps its default.
                detail.description = String.format("http://goods.example/transaction/getGoodsIntroduction.html?GoodsId=%d", detail.productId);
                String texts = StringUtil.optStringWithDefault(object, "previewurls", "");
                if (!StringUtil.isEmpty(texts)) {
                    // The pattern escapes | because split takes a regex. For example,
                    // "a.jpg|b.jpg" yields two images. split drops trailing empty pieces, but a
                    // leading empty piece is kept and added as an empty string.
                    String[] array = texts.split("\\|");
                    for (String url : array) {
                        detail.images.add(url);
                    }
                }
            }
        }
        return detail;
    }

    /**
     * Returns null for a missing participation object. Otherwise it returns a Badge whose icon is
     * the author that FeedApi.parseAuthor builds from the user object.
     */
    private static Badge parseParticipation(JSONObject jsonObject) {
        Badge badge;
        if (null == jsonObject) {
            badge = null;
        } else {
            badge = new Badge();
            badge.icon = FeedApi.parseAuthor(jsonObject.optJSONObject("user"));
            //已参与次数
            badge.level = jsonObject.optInt("userparticipatenum");
        }
        return badge;
    }
}
