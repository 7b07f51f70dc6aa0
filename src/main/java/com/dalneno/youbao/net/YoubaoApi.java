/*
 * Static, blocking client for the app's signed JSON endpoints: region lookups, delivery addresses,
 * coupons and coin packages, prize shipping, and a forced-upgrade check. A typical call builds a
 * JSON body and hands it, with an empty map, to FeedAdapter.signRequest, then posts both through
 * HttpClientHelper to the URL picked by a code constant and copies the ResultStatus into a fresh
 * ApiResponse. On success a private parse helper turns the body into model objects appended to
 * response.items, and a parsing exception replaces the result code with 8800. The non-region calls
 * post LOGIN_SESSION_OVERDUE through EventCenter on result code 8, under conditions that vary per
 * method, while the four region lookups never do.
 */
package com.dalneno.youbao.net;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import android.os.Bundle;
import android.util.Log;

import com.dalneno.commonlib.CommonApp;
import com.dalneno.commonlib.event.EventCenter;
import com.dalneno.commonlib.net.ApiResponse;
import com.dalneno.commonlib.net.HttpClientHelper;
import com.dalneno.commonlib.net.ResultStatus;
import com.dalneno.commonlib.util.DateFormatUtil;
import com.dalneno.commonlib.util.DeviceInfo;
import com.dalneno.commonlib.util.StringUtil;
import com.dalneno.youbao.model.Option;
import com.dalneno.youbao.model.Order;
import com.dalneno.youbao.model.PrizeShipping;
import com.dalneno.youbao.model.Promotion;
import com.dalneno.youbao.model.Reward;
import com.dalneno.youbao.net.feed.FeedAdapter;
import com.dalneno.youbao.prefs.ConfigPreferences;
import com.dalneno.youbao.prefs.UserPrefs;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YoubaoApi {

    /**
     * Response keys shared by the paged calls: getCoupons and getCoinPackages read the total from
     * count, and getCoinPackages reads its rows from list.
     */
    private static final String KEY_COUNT = "count";
    private static final String KEY_LIST = "list";

    /**
     * Posts an empty body and turns each element of the province array into an Option via
     * parseRegion. getJSONArray throws when the key is missing, so a success response without
     * province ends with result code 8800 and no items, not an empty successful list.
     */
    public static ApiResponse getProvinces() {
        Map<String, String> mapParams = new HashMap<String, String>();
        FeedAdapter.signRequest(mapParams, "");
        ResultStatus actionResult = new HttpClientHelper(HttpClientHelper.getProductUrl(HttpClientHelper.code21))
                .postJson(mapParams, "");
        ApiResponse response = new ApiResponse();
        // When postJson returns null nothing is copied, so the caller gets a bare ApiResponse in
        // its default state.
        if (actionResult != null) {
            response.copyStatus(actionResult);
            if (response.getStatus().isSuccess()) {
                String responseJson = response.getStatus().getResponseJson();
                if (!StringUtil.isEmpty(responseJson)) {
                    try {
                        // The success body must be a JSON object; an array or malformed text
                        // throws here and ends in result code 8800.
                        JSONObject jsonObject = new JSONObject(responseJson);
                        JSONArray jsonArray = jsonObject.getJSONArray("province");
                        Option option;
                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                option = parseRegion(jsonArray.getJSONObject(i));
                                if (option != null) {
                                    response.items.add(option);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Options added before the failing element remain in response.items, and
                        // only the result code changes to 8800, so a partial list can come back
                        // alongside the error code.
                        response.getStatus().setResultCode(8800);
                        e.printStackTrace();
                    }
                }
            }
        }
        return response;
    }

    /**
     * Same flow as getProvinces, but the body is {"ProvinceId": provinceId} and the array is read
     * from the city key.
     */
    public static ApiResponse getCities(String provinceId) {
        String sparams = "";
        JSONObject json = new JSONObject();
        try {
            json.put("ProvinceId", provinceId);
            sparams = json.toString();
        } catch (JSONException e) {
            // If building the body fails, sparams stays empty and the request is still signed and
            // posted with that empty body.
            e.printStackTrace();
        }
        Map<String, String> mapParams = new HashMap<String, String>();
        FeedAdapter.signRequest(mapParams, sparams);
        ResultStatus actionResult = new HttpClientHelper(HttpClientHelper.getProductUrl(HttpClientHelper.code22))
                .postJson(mapParams, sparams);
        ApiResponse response = new ApiResponse();
        if (actionResult != null) {
            response.copyStatus(actionResult);
            if (response.getStatus().isSuccess()) {
                String responseJson = response.getStatus().getResponseJson();
                if (!StringUtil.isEmpty(responseJson)) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseJson);
                        JSONArray jsonArray = jsonObject.getJSONArray("city");
                        Option option;
                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                option = parseRegion(jsonArray.getJSONObject(i));
                                if (option != null) {
                                    response.items.add(option);
                                }
                            }
                        }
                    } catch (Exception e) {
                        response.getStatus().setResultCode(8800);
                        e.printStackTrace();
                    }
                }
            }
        }
        return response;
    }

    /**
     * Like getCities, but the body is {"CityId": cityId} and results come from the district array.
     */
    public static ApiResponse getDistricts(String cityId) {
        String sparams = "";
        JSONObject json = new JSONObject();
        try {
            json.put("CityId", cityId);
            sparams = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> mapParams = new HashMap<String, String>();
        FeedAdapter.signRequest(mapParams, sparams);
        ResultStatus actionResult = new HttpClientHelper(HttpClientHelper.getProductUrl(HttpClientHelper.code23))
                .postJson(mapParams, sparams);
        ApiResponse response = new ApiResponse();
        if (actionResult != null) {
            response.copyStatus(actionResult);
            if (response.getStatus().isSuccess()) {
                String responseJson = response.getStatus().getResponseJson();
                if (!StringUtil.isEmpty(responseJson)) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseJson);
                        JSONArray jsonArray = jsonObject.getJSONArray("district");
                        Option option;
                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                option = parseRegion(jsonArray.getJSONObject(i));
                                if (option != null) {
                                    response.items.add(option);
                                }
                            }
                        }
                    } catch (Exception e) {
                        response.getStatus().setResultCode(8800);
                        e.printStackTrace();
                    }
                }
            }
        }
        return response;
    }

    /**
     * Unlike the other region lookups, this body carries two ids, CityId and CountyId; results
     * come from the town array.
     */
    public static ApiResponse getTowns(String cityId, String countyId) {
        String sparams = "";
        JSONObject json = new JSONObject();
        try {
            json.put("CityId", cityId);
            json.put("CountyId", countyId);
            sparams = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> mapParams = new HashMap<String, String>();
        FeedAdapter.signRequest(mapParams, sparams);
        ResultStatus actionResult = new HttpClientHelper(HttpClientHelper.getProductUrl(HttpClientHelper.code24))
                .postJson(mapParams, sparams);
        ApiResponse response = new ApiResponse();
        if (actionResult != null) {
            response.copyStatus(actionResult);
            if (response.getStatus().isSuccess()) {
                String responseJson = response.getStatus().getResponseJson();
                if (!StringUtil.isEmpty(responseJson)) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseJson);
                        JSONArray jsonArray = jsonObject.getJSONArray("town");
                        Option option;
                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                option = parseRegion(jsonArray.getJSONObject(i));
                                if (option != null) {
                                    response.items.add(option);
                                }
                            }
                        }
                    } catch (Exception e) {
                        response.getStatus().setResultCode(8800);
                        e.printStackTrace();
                    }
                }
            }
        }
        return response;
    }

    /**
     * The success body here is a top-level JSON array, not an object, so it is parsed with new
     * JSONArray directly and each element becomes an Order through parseAddress.
     */
    public static ApiResponse getAddressList() {
        Map<String, String> mapParams = new HashMap<String, String>();
        FeedAdapter.signRequest(mapParams, "");
        ResultStatus actionResult = new HttpClientHelper(HttpClientHelper.getProductUrl(HttpClientHelper.code25))
                .postJson(mapParams, "");
        ApiResponse response = new ApiResponse();
        if (actionResult != null) {
            response.copyStatus(actionResult);
            if (response.getStatus().isSuccess()) {
                String responseJson = response.getStatus().getResponseJson();
                if (!StringUtil.isEmpty(responseJson)) {
                    try {
                        JSONArray jsonArray = new JSONArray(responseJson);
                        Order order;
                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                order = parseAddress(jsonArray.getJSONObject(i));
                                if (order != null) {
                                    response.items.add(order);
                                }
                            }
                        }
                    } catch (Exception e) {
                        response.getStatus().setResultCode(8800);
                        e.printStackTrace();
                    }
                }
            } else {
                // The session event is posted only when isSuccess is false and the code is 8.
                if (response.getStatus().getResultCode() == 8) {
                    EventCenter.post("LOGIN_SESSION_OVERDUE", (Bundle) null);
                }
            }
        }
        return response;
    }

    /**
     * Serializes an Order into the address body: name to RealName, remark to Address, code to
     * TelNumber, checked to IsDefault, and the four Option ids to Province, City, Area and Town.
     * All four Options must be non-null. A null one throws NullPointerException, which the
     * JSONException catch does not handle, so the exception reaches the caller.
     */
    public static ApiResponse addAddress(Order order) {
        String sparams = "";
        JSONObject json = new JSONObject();
        try {
            json.put("RealName", order.name);
            json.put("Address", order.remark);
            json.put("TelNumber", order.code);
            json.put("IsDefault", order.checked);
            json.put("Province", order.primaryOption.id);
            json.put("City", order.secondaryOption.id);
            json.put("Area", order.tertiaryOption.id);
            json.put("Town", order.fallbackOption.id);
            sparams = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> mapParams = new HashMap<String, String>();
        FeedAdapter.signRequest(mapParams, sparams);
        ResultStatus actionResult = new HttpClientHelper(HttpClientHelper.getProductUrl(HttpClientHelper.code26))
                .postJson(mapParams, sparams);
        ApiResponse response = new ApiResponse();
        if (actionResult != null) {
            response.copyStatus(actionResult);
            // Unlike the read calls, code 8 is checked whatever isSuccess says, and no body is
            // parsed, so items stays empty.
            if (response.getStatus().getResultCode() == 8) {
                EventCenter.post("LOGIN_SESSION_OVERDUE", (Bundle) null);
            }
        }
        return response;
    }

    /**
     * Same body as addAddress plus Id from order.orderId, which parseAddress fills from
     * userlogisticsid, so an Order read by getAddressList can be edited and sent straight back.
     */
    public static ApiResponse updateAddress(Order order) {
        String sparams = "";
        JSONObject json = new JSONObject();
        try {
            json.put("Id", order.orderId);
            json.put("RealName", order.name);
            json.put("Address", order.remark);
            json.put("TelNumber", order.code);
            json.put("IsDefault", order.checked);
            json.put("Province", order.primaryOption.id);
            json.put("City", order.secondaryOption.id);
            json.put("Area", order.tertiaryOption.id);
            json.put("Town", order.fallbackOption.id);
            sparams = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> mapParams = new HashMap<String, String>();
        FeedAdapter.signRequest(mapParams, sparams);
        ResultStatus actionResult = new HttpClientHelper(HttpClientHelper.getProductUrl(HttpClientHelper.code27))
                .postJson(mapParams, sparams);
        ApiResponse response = new ApiResponse();
        if (actionResult != null) {
            response.copyStatus(actionResult);
            if (response.getStatus().getResultCode() == 8) {
                EventCenter.post("LOGIN_SESSION_OVERDUE", (Bundle) null);
            }
        }
        return response;
    }

    /**
     * The body is just {"Id": id}, the same key updateAddress fills from Order.orderId; only the
     * status is returned.
     */
    public static ApiResponse deleteAddress(long id) {
        String sparams = "";
        JSONObject json = new JSONObject();
        try {
            json.put("Id", id);
            sparams = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> mapParams = new HashMap<String, String>();
        FeedAdapter.signRequest(mapParams, sparams);
        ResultStatus actionResult = new HttpClientHelper(HttpClientHelper.getProductUrl(HttpClientHelper.code28))
                .postJson(mapParams, sparams);
        ApiResponse response = new ApiResponse();
        if (actionResult != null) {
            response.copyStatus(actionResult);
            if (response.getStatus().getResultCode() == 8) {
                EventCenter.post("LOGIN_SESSION_OVERDUE", (Bundle) null);
            }
        }
        return response;
    }

    /**
     * Paged coupon query. When getAll is true the CanUse key is omitted and isValid is ignored;
     * otherwise CanUse carries isValid. For example, getCoupons(1, 20, false, false) sends
     * PageIndex 1, PageSize 20 and CanUse false. Rows come from userPresentCoins and are parsed by
     * parsePresentCoin into Reward objects.
     */
    public static ApiResponse getCoupons(int pageIndex, int pageSize, boolean isValid, boolean getAll) {
        String sparams = "";
        JSONObject json = new JSONObject();
        try {
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
            if (!getAll) {
                json.put("CanUse", isValid);
            }
            sparams = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> mapParams = new HashMap<String, String>();
        FeedAdapter.signRequest(mapParams, sparams);
        ResultStatus actionResult = new HttpClientHelper(HttpClientHelper.getProductUrl(HttpClientHelper.code31))
                .postJson(mapParams, sparams);
        ApiResponse response = new ApiResponse();
        if (actionResult != null) {
            response.copyStatus(actionResult);
            if (response.getStatus().isSuccess()) {
                String responseJson = response.getStatus().getResponseJson();
                if (!StringUtil.isEmpty(responseJson)) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseJson);
                        // optInt yields 0 when count is absent, so a missing total reads as zero
                        // records rather than failing.
                        response.getPageInfo().totalRecordNums = jsonObject.optInt(KEY_COUNT);
                        // optJSONArray returns null for a missing or non-array value, which leaves
                        // items empty while the status stays successful.
                        JSONArray jsonArray = jsonObject.optJSONArray("userPresentCoins");
                        Reward reward;
                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                reward = parsePresentCoin(jsonArray.getJSONObject(i));
                                if (reward != null) {
                                    response.items.add(reward);
                                }
                            }
                        }
                    } catch (Exception e) {
                        response.getStatus().setResultCode(8800);
                        e.printStackTrace();
                    }
                }
            } else {
                if (response.getStatus().getResultCode() == 8) {
                    EventCenter.post("LOGIN_SESSION_OVERDUE", (Bundle) null);
                }
            }
        }
        return response;
    }

    /**
     * Posts the serialized empty JSONObject, {}, and expects a single object back, which
     * parsePresentCoin turns into at most one Reward.
     */
    public static ApiResponse getPresentCoins() {
        String sparams = new JSONObject().toString();
        Map<String, String> mapParams = new HashMap<String, String>();
        FeedAdapter.signRequest(mapParams, sparams);
        ResultStatus actionResult = new HttpClientHelper(HttpClientHelper.getProductUrl(HttpClientHelper.code38))
                .postJson(mapParams, sparams);
        ApiResponse response = new ApiResponse();
        if (actionResult != null) {
            response.copyStatus(actionResult);
            if (response.getStatus().isSuccess()) {
                String responseJson = response.getStatus().getResponseJson();
                if (!StringUtil.isEmpty(responseJson)) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseJson);
                        Reward reward;
                        reward = parsePresentCoin(jsonObject);
                        if (reward != null) {
                            response.items.add(reward);
                        }
                    } catch (Exception e) {
                        response.getStatus().setResultCode(8800);
                        e.printStackTrace();
                    }
                }
            } else {
                if (response.getStatus().getResultCode() == 8) {
                    EventCenter.post("LOGIN_SESSION_OVERDUE", (Bundle) null);
                }
            }
        }
        return response;
    }

    /**
     * Maps one coin record to a Reward: PkgId to id, IsOver to active, isused to finished,
     * GoodsTypes to level, AllCoin to count, RemainTickets to maxCount and Name to title. Missing
     * numbers and booleans default to 0 and false through the opt getters. Any exception,
     * including one from date handling, drops the whole record: null is returned and callers skip
     * it.
     */
    private static Reward parsePresentCoin(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                Reward item = new Reward();
                item.id = jsonObject.optLong("PkgId");
                item.active = jsonObject.optBoolean("IsOver");
                item.finished = jsonObject.optBoolean("isused");
                item.level = jsonObject.optInt("GoodsTypes");
                item.count = jsonObject.optInt("AllCoin");
                String startTime = jsonObject.optString("CreateTime");
                if (!StringUtil.isEmpty(startTime)) {
                    // Both timestamps use the pattern yyyy-MM-dd HH:mm:ss and are stored as epoch
                    // milliseconds. When a key is absent, optString gives an empty string and the
                    // field is left unset.
                    Date start = DateFormatUtil.parse("yyyy-MM-dd HH:mm:ss", startTime);
                    item.startTime = start.getTime();
                }
                String endTime = jsonObject.optString("InvalidTime");
                if (!StringUtil.isEmpty(endTime)) {
                    Date end = DateFormatUtil.parse("yyyy-MM-dd HH:mm:ss", endTime);
                    item.endTime = end.getTime();
                }
                item.title = StringUtil.optString(jsonObject, "Name");
                item.maxCount = jsonObject.optInt("RemainTickets");
                return item;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Paged like getCoupons, but the start argument goes out unchanged as PageNo, and rows come
     * from list, each parsed by parseCoinPackage into a Promotion.
     */
    public static ApiResponse getCoinPackages(int start, int pageSize) {
        String sparams = "";
        JSONObject json = new JSONObject();
        try {
            json.put("PageNo", start);
            json.put("PageSize", pageSize);
            sparams = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> mapParams = new HashMap<String, String>();
        FeedAdapter.signRequest(mapParams, sparams);
        ResultStatus actionResult = new HttpClientHelper(HttpClientHelper.getProductUrl(HttpClientHelper.code36))
                .postJson(mapParams, sparams);
        ApiResponse response = new ApiResponse();
        if (actionResult != null) {
            response.copyStatus(actionResult);
            if (response.getStatus().isSuccess()) {
                String responseJson = response.getStatus().getResponseJson();
                if (!StringUtil.isEmpty(responseJson)) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseJson);
                        response.getPageInfo().totalRecordNums = jsonObject.optInt(KEY_COUNT);
                        JSONArray jsonArray = jsonObject.optJSONArray(KEY_LIST);
                        Promotion promotion;
                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                promotion = parseCoinPackage(jsonArray.getJSONObject(i));
                                if (promotion != null) {
                                    response.items.add(promotion);
                                }
                            }
                        }
                    } catch (Exception e) {
                        response.getStatus().setResultCode(8800);
                        e.printStackTrace();
                    }
                }
            } else {
                if (response.getStatus().getResultCode() == 8) {
                    EventCenter.post("LOGIN_SESSION_OVERDUE", (Bundle) null);
                }
            }
        }
        return response;
    }

    /**
     * Uses the same field mapping as parsePresentCoin but fills a Promotion, and reads InvalidTime
     * through StringUtil.optString instead of JSONObject.optString. As there, any exception
     * returns null and the row is skipped.
     */
    private static Promotion parseCoinPackage(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                Promotion item = new Promotion();
                item.id = jsonObject.optLong("PkgId");
                item.active = jsonObject.optBoolean("IsOver");
                item.finished = jsonObject.optBoolean("isused");
                item.level = jsonObject.optInt("GoodsTypes");
                item.count = jsonObject.optInt("AllCoin");
                String startTime = jsonObject.optString("CreateTime");
                if (!StringUtil.isEmpty(startTime)) {
                    Date start = DateFormatUtil.parse("yyyy-MM-dd HH:mm:ss", startTime);
                    item.startTime = start.getTime();
                }
                String endTime = StringUtil.optString(jsonObject, "InvalidTime");
                if (!StringUtil.isEmpty(endTime)) {
                    Date end = DateFormatUtil.parse("yyyy-MM-dd HH:mm:ss", endTime);
                    item.endTime = end.getTime();
                }
                item.title = StringUtil.optString(jsonObject, "Name");
                item.maxCount = jsonObject.optInt("RemainTickets");
                return item;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * orderId goes out as UserLogisticsInfoId alongside GoodsPeriodId; only the status is
     * returned, and no items are parsed.
     */
    public static ApiResponse submitLogistics(long orderId, long goodsPeriodId) {
        String sparams = "";
        JSONObject json = new JSONObject();
        try {
            json.put("UserLogisticsInfoId", orderId);
            json.put("GoodsPeriodId", goodsPeriodId);
            sparams = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> mapParams = new HashMap<String, String>();
        FeedAdapter.signRequest(mapParams, sparams);
        ResultStatus actionResult = new HttpClientHelper(HttpClientHelper.getProductUrl(HttpClientHelper.code29))
                .postJson(mapParams, sparams);
        ApiResponse response = new ApiResponse();
        if (actionResult != null) {
            response.copyStatus(actionResult);
            // Session expiry is reported unless the call succeeded with an empty body
            if ((!response.getStatus().isSuccess() || !StringUtil.isEmpty(response.getStatus().getResponseJson()))
                    && response.getStatus().getResultCode() == 8) {
                EventCenter.post("LOGIN_SESSION_OVERDUE", (Bundle) null);
            }
        }
        return response;
    }

    /**
     * Fetches the shipping record for one goods period. A successful body is a single object that
     * parsePrizeOrder turns into one PrizeShipping in items.
     */
    public static ApiResponse getPrizeOrder(long goodsPeriodId) {
        String sparams = "";
        JSONObject json = new JSONObject();
        try {
            json.put("GoodsPeriodId", goodsPeriodId);
            sparams = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> mapParams = new HashMap<String, String>();
        FeedAdapter.signRequest(mapParams, sparams);
        ResultStatus actionResult = new HttpClientHelper(HttpClientHelper.getProductUrl(HttpClientHelper.code35))
                .postJson(mapParams, sparams);
        ApiResponse response = new ApiResponse();
        if (actionResult != null) {
            response.copyStatus(actionResult);
            if (response.getStatus().isSuccess()) {
                String responseJson = response.getStatus().getResponseJson();
                if (!StringUtil.isEmpty(responseJson)) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseJson);
                        PrizeShipping bean = parsePrizeOrder(jsonObject);
                        if (bean != null) {
                            response.items.add(bean);
                        }
                    } catch (Exception e) {
                        response.getStatus().setResultCode(8800);
                        e.printStackTrace();
                    }
                }
            } else {
                if (response.getStatus().getResultCode() == 8) {
                    EventCenter.post("LOGIN_SESSION_OVERDUE", (Bundle) null);
                }
            }
        }
        return response;
    }

    /**
     * Same request shape as getPrizeOrder but a different endpoint. On success the body is not
     * parsed, so items stays empty and callers read the outcome from the status, including
     * getResponseJson.
     */
    public static ApiResponse getPrizeStatus(long goodsPeriodId) {
        String sparams = "";
        JSONObject json = new JSONObject();
        try {
            json.put("GoodsPeriodId", goodsPeriodId);
            sparams = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> mapParams = new HashMap<String, String>();
        FeedAdapter.signRequest(mapParams, sparams);
        ResultStatus actionResult = new HttpClientHelper(HttpClientHelper.getProductUrl(HttpClientHelper.code37))
                .postJson(mapParams, sparams);
        ApiResponse response = new ApiResponse();
        if (actionResult != null) {
            response.copyStatus(actionResult);
            if (response.getStatus().isSuccess()) {
                String responseJson = response.getStatus().getResponseJson();
                if (!StringUtil.isEmpty(responseJson)) {
                }
            } else {
                if (response.getStatus().getResultCode() == 8) {
                    EventCenter.post("LOGIN_SESSION_OVERDUE", (Bundle) null);
                }
            }
        }
        return response;
    }

    /**
     * Synchronously fetches the remote version config and decides whether this build must upgrade.
     * It uses OkHttp's blocking execute, so it has to run off the Android main thread. Any
     * exception, from the network or from JSON parsing, is printed and yields false.
     */
    public static boolean needUpdate() {
        int currVersionCode = DeviceInfo.getAppVersionCode(CommonApp.getContext());
        String checkUrl = "http://config.example/commonuse/clientconfig.ashx?cname=duobao_version";
        OkHttpClient client = new HttpClientHelper(checkUrl).buildOkHttpClient(false);
        Request.Builder builder = new Request.Builder();
        builder.url(checkUrl);
        Request request = builder.build();

        try {
            // The HTTP status code is not checked; whatever body arrives is read whole and must
            // parse as a JSON object, or the method returns false.
            String respStr = client.newCall(request).execute().body().string();
            // The check time is saved before parsing, so a response that is not valid JSON still
            // counts as a completed check.
            UserPrefs.saveUpdateCheckTime(CommonApp.getContext());
            Log.e("UpdateCheck", "isNeedUpdate: " + respStr);
            JSONObject jsonObject = new JSONObject(respStr);
            // The raw response is stored before the switch is evaluated, so the saved upgrade info
            // is refreshed whether or not an upgrade is required.
            ConfigPreferences.getInstance().setForceUpgradeInfo(respStr);

            // Forced update applies to versions up to ltVersion and to those listed in eqVersions
            int isOpen = jsonObject.optInt("switch");
            if (isOpen == 1) {
                // Worked cases with switch 1: ltVersion 100 with current 95 or 100 gives true,
                // since only a greater code skips to the list. Current 120 with eqVersions
                // "110,120" gives true, and with "110" gives false. A missing ltVersion reads as
                // 0, so every positive version code falls through to the eqVersions list.
                int ltVersiontemp = jsonObject.optInt("ltVersion");
                if (currVersionCode > ltVersiontemp) {
                    String eqVer = jsonObject.optString("eqVersions");
                    // An absent eqVersions becomes an empty string, and splitting it yields one
                    // empty element that matches no version, so false is returned.
                    String[] eqVersArr = eqVer.split(",");
                    if (eqVersArr != null && eqVersArr.length > 0) {
                        for (String temp : eqVersArr) {
                            // Each entry is compared as text against the decimal version code, so
                            // an entry with spaces, such as " 120", never matches 120.
                            if (temp.equals("" + currVersionCode)) {
                                return true;
                            }
                        }
                    }
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Builds an Option from the name and code keys. It returns null only for a null argument, so
     * every element that reaches it produces an Option, even one with both fields empty.
     */
    private static Option parseRegion(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        Option regionInfo = new Option();
        regionInfo.label = StringUtil.optString(jsonObject, "name");
        regionInfo.id = jsonObject.optString("code");
        return regionInfo;
    }

    /**
     * Reads the lowercase counterparts of the addAddress keys: four Options built from name/id
     * pairs for province, city, area and town, plus the address fields. It returns null only for
     * null input.
     */
    private static Order parseAddress(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        Order address = new Order();

        //RegionInfo
        Option provinceRegionInfo = new Option();
        provinceRegionInfo.label = StringUtil.optString(jsonObject, "provincename");
        provinceRegionInfo.id = jsonObject.optString("province");
        Option cityRegionInfo = new Option();
        cityRegionInfo.label = StringUtil.optString(jsonObject, "cityname");
        cityRegionInfo.id = jsonObject.optString("city");
        Option areaRegionInfo = new Option();
        areaRegionInfo.label = StringUtil.optString(jsonObject, "areaname");
        areaRegionInfo.id = jsonObject.optString("area");
        Option townRegionInfo = new Option();
        townRegionInfo.label = StringUtil.optString(jsonObject, "townname");
        townRegionInfo.id = jsonObject.optString("town");

        // userlogisticsid becomes orderId, which updateAddress sends back as Id.
        address.orderId = jsonObject.optLong("userlogisticsid");
        address.remark = StringUtil.optString(jsonObject, "address");
        address.code = StringUtil.optString(jsonObject, "telnumber");
        address.checked = jsonObject.optBoolean("isdefault");
        address.name = StringUtil.optString(jsonObject, "realname");

        address.primaryOption = provinceRegionInfo;
        address.secondaryOption = cityRegionInfo;
        address.tertiaryOption = areaRegionInfo;
        address.fallbackOption = townRegionInfo;

        return address;
    }

    /**
     * Copies the shipping fields one to one. Unlike the coin parsers it catches nothing, so
     * anything thrown here reaches getPrizeOrder's catch, which sets 8800.
     */
    private static PrizeShipping parsePrizeOrder(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        PrizeShipping bean = new PrizeShipping();
        bean.address = StringUtil.optString(jsonObject, "address");
        bean.province = StringUtil.optString(jsonObject, "province");
        bean.city = StringUtil.optString(jsonObject, "city");
        bean.area = StringUtil.optString(jsonObject, "area");
        bean.town = StringUtil.optString(jsonObject, "town");
        bean.goodsId = jsonObject.optLong("goodsid");
        bean.telNumber = StringUtil.optString(jsonObject, "telnumber");
        bean.goodsPeriodId = jsonObject.optLong("goodsperiodid");
        bean.status = jsonObject.optInt("status");
        String prizeTime = jsonObject.optString("prizetime");
        // prizeTime keeps its default when the key is empty or the text does not parse to a
        // non-null Date.
        if (!StringUtil.isEmpty(prizeTime)) {
            Date date = DateFormatUtil.parse("yyyy-MM-dd HH:mm:ss", prizeTime);
            if (date != null) {
                bean.prizeTime = date.getTime();
            }
        }
        bean.userId = jsonObject.optLong("userid");
        bean.userName = StringUtil.optString(jsonObject, "username");
        bean.receiver = StringUtil.optString(jsonObject, "receiver");
        bean.company = StringUtil.optString(jsonObject, "company");
        bean.thirdPartyOrderId = StringUtil.optString(jsonObject, "thirdpartyorderid");
        // normalize runs last, after every field has been assigned.
        bean.normalize();
        return bean;
    }

}
