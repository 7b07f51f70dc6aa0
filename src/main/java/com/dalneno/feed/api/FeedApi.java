/*
 * Client calls for the feed, user, wallpaper and goods-period services, all built the same way:
 * put the request fields into a JSONObject, turn it into a string, fill headers from that string
 * through HeaderBuilder, and post it with HttpClientHelper. The returned ResultStatus is then
 * copied into a new ApiResponse, and the reply JSON is parsed into that response's items list.
 * fetchFeedList takes the longest path: parseFeedList turns each entry into a Feed with
 * placeholder user and period objects, then replaces them with users from TagCache and with
 * periods from a second request made by fetchGoodsPeriods. Where a method checks for result code
 * 8, a failed call posts LOGIN_SESSION_OVERDUE through EventCenter.
 */
package com.dalneno.feed.api;

import android.os.Bundle;
import android.util.Log;

import com.dalneno.commonlib.event.EventCenter;
import com.dalneno.commonlib.net.ApiResponse;
import com.dalneno.commonlib.net.HttpClientHelper;
import com.dalneno.commonlib.net.ResultStatus;
import com.dalneno.commonlib.util.DateFormatUtil;
import com.dalneno.commonlib.util.StringUtil;
import com.dalneno.feed.model.Author;
import com.dalneno.feed.model.CheckInfo;
import com.dalneno.feed.model.Feed;
import com.dalneno.feed.model.FeedPicture;
import com.dalneno.feed.model.GoodsPeriod;
import com.dalneno.feed.model.UserBase;
import com.dalneno.feed.util.TagCache;
import com.dalneno.youbao.model.Media;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeedApi {
    
    public static ApiResponse fetchUserInfos(final String uids) {
        // The body starts as the empty string, and if building the JSON throws, the catch leaves
        // it empty while the request below is still signed and sent with that body; the other
        // request builders in this class follow the same pattern.
        String jsonParamStr = "";
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("Uids", "");
            jsonParam.put("PandaUids", uids);
            jsonParam.put("PhotoType", 2);
            jsonParamStr = jsonParam.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, String> headers = new HashMap<String, String>();
        // fillHeaders is given the finished body string, so every field must already be in the
        // body before this call.
        HeaderBuilder.fillHeaders(headers, jsonParamStr);
        ResultStatus httpStatus = new HttpClientHelper("http://api.example/action.ashx/userinfoaction/6008").postJson(headers, jsonParamStr);
        ApiResponse response = new ApiResponse();
        // A null status returns the new ApiResponse with no status copied and no items.
        if (httpStatus != null) {
            response.copyStatus(httpStatus);
            if (response.getStatus().isSuccess()) {
                String result = response.getStatus().getResponseJson();
                try {
                    JSONObject resultJson = new JSONObject(result);
                    // count becomes the total record number used for paging, and it is 0 when the
                    // key is missing.
                    response.getPageInfo().totalRecordNums = resultJson.optInt("count");
                    JSONArray array = resultJson.optJSONArray("List");
                    if (array != null) {
                        for (int i = 0; i < array.length(); i++) {
                            // optJSONObject gives null for an entry that is not an object, so the
                            // next call throws; the outer catch then stops the loop, and the users
                            // added so far stay in items.
                            JSONObject o = array.optJSONObject(i);
                            UserBase user = new UserBase();
                            o.optInt("Uid");
                            int pandaUid = o.optInt("PandaUid");
                            String iconUrl = o.optString("IconUrl");
                            // The user id is the decimal text of PandaUid, so 1024 becomes "1024",
                            // and a missing field gives "0".
                            user.userId = "" + pandaUid;
                            user.nickName = StringUtil.optStringWithDefault(o, "NickName", "NickName");
                            user.avatarUrl = iconUrl;

                            response.items.add(user);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (response.getStatus().getResultCode() == 8) {
                EventCenter.post("LOGIN_SESSION_OVERDUE", (Bundle) null);
            }
        }
        return response;
    }
    
    /**
     * request user feed list
     *
     * @param pageIndex cursor
     * @param pageSize mount of feed to fetch
     * @param extraParams extra param added to http request
     */
    public static ApiResponse fetchFeedList(final int pageIndex, final int pageSize, final Map extraParams) {
        // Sends the paging fields plus any extra parameters to the feed-list endpoint and lets
        // parseFeedList fill the response; that parsing also makes the goods-period request before
        // this method returns.
        String jsonParamStr = "";
        JSONObject jsonParam = new JSONObject();
        try {
            // Passing -1 for pageIndex leaves the PageIndex key out of the body entirely.
            if (pageIndex != -1) {
                jsonParam.put("PageIndex", pageIndex);
            }
            jsonParam.put("PageSize", pageSize);
            if (extraParams != null) {
                Iterator<Map.Entry> it = extraParams.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = it.next();
                    // Extra entries are put after the paging fields, so a key named PageIndex or
                    // PageSize replaces them. A key that is not a String throws
                    // ClassCastException, and the body then stays empty.
                    jsonParam.put((String) entry.getKey(), entry.getValue());
                }
            }
            jsonParamStr = jsonParam.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, String> headers = new HashMap<String, String>();
        HeaderBuilder.fillHeaders(headers, jsonParamStr);
        ResultStatus httpStatus = new HttpClientHelper(buildWallpaperUrl(7033)).postJson(headers, jsonParamStr);
        ApiResponse response = new ApiResponse();
        if (httpStatus != null) {
            response.copyStatus(httpStatus);
            // This method makes no result-code check, so code 8 posts no event from here.
            if (response.getStatus().isSuccess()) {
                String result = response.getStatus().getResponseJson();
                parseFeedList(result, response);
            }
        }
        return response;
    }

    /**
     * parse feed list
     *
     * @param json source json string
     */
    private static void parseFeedList(String json, ApiResponse apiResponse) {
        // Parses the list, then resolves the placeholders in two batches: one TagCache lookup for
        // every distinct author and one fetchGoodsPeriods request for every distinct period. Any
        // exception ends parsing, keeping whatever items were already added.
        try {
            JSONObject jsonObject = new JSONObject(json);
            apiResponse.getPageInfo().totalRecordNums = jsonObject.optInt("RecordCount");
            int picNum = jsonObject.optInt("PicNum");
            // PicNum is passed back through extras under the same key, and it is 0 when missing.
            apiResponse.extras.put("PicNum", picNum);
            JSONArray array = jsonObject.optJSONArray("PoList");
            if (array != null) {
                // The sets keep each id once, so five feeds by the same author add a single user
                // id, and the lookup asks for it once.
                Set<Long> userIds = new HashSet<Long>();
                Set<Long> goodsPeriodIds = new HashSet<Long>();

                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws for an entry that is not an object, and the outer catch
                    // turns that into an early stop.
                    JSONObject object = array.getJSONObject(i);
                    Feed feed = parseFeed(object, userIds, goodsPeriodIds);
                    if (feed != null) {
                        apiResponse.items.add(feed);
                    }
                }

                // All collected user ids go to TagCache in a single call, joined by
                // StringUtil.joinIds.
                List<UserBase> users = TagCache.getInstance().loadTagsByIds(StringUtil.joinIds(userIds));
                for (Feed feed : (ArrayList<Feed>) apiResponse.items) {
                    // indexOf compares with UserBase.equals against a placeholder that holds only
                    // userId. A miss returns -1, so get throws, the catch prints the error, and
                    // the feed keeps its placeholder.
                    int index = users.indexOf(feed.userBase);
                    try {
                        feed.userBase = users.get(index);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // fetchGoodsPeriods returns null when the id set is empty, and the null check here
                // covers that case.
                ApiResponse periodResponse = fetchGoodsPeriods(goodsPeriodIds, null);
                if (periodResponse != null && periodResponse.getStatus().isSuccess()) {
                    for (Feed feed : (ArrayList<Feed>) apiResponse.items) {
                        // A period that is missing from the reply gives -1, so the placeholder
                        // that carries only periodId is kept.
                        int index = periodResponse.items.indexOf(feed.period);
                        if (index != -1) {
                            try {
                                feed.period = ((GoodsPeriod) periodResponse.items.get(index));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one Feed whose userBase and period are placeholders holding only ids, to be swapped
     * out in parseFeedList. The ids also go into the given sets, either of which may be null to
     * skip collecting. Returns null only for a null object.
     */
    private static Feed parseFeed(JSONObject jsonObject, Set<Long> userIds, Set<Long> goodsPeriodIds) {
        if (jsonObject == null)
            return null;
        Feed feed = new Feed();
        long uid = jsonObject.optLong("AuthorUserId");//feed的发布者
        // A missing AuthorUserId or TagName gives 0, and that 0 is still added to its set.
        long goodsPeriodId = jsonObject.optLong("TagName");//feed依附的期
        if (userIds != null)
            userIds.add(uid);
        if (goodsPeriodIds != null)
            goodsPeriodIds.add(goodsPeriodId);

        feed.userBase = new UserBase();
        feed.userBase.userId = "" + uid;

        feed.period = new GoodsPeriod();
        feed.period.periodId = goodsPeriodId;

        feed.feedId = jsonObject.optLong("RecordId");
        feed.checkStatus = jsonObject.optInt("CheckStatus");
        feed.description = StringUtil.optStringWithDefault(jsonObject, "Description", "").trim();
        String dateStr = jsonObject.optString("PoTime");
        if (!StringUtil.isEmpty(dateStr)) {
            // PoTime is read in the device's default time zone. Text that does not fit the pattern
            // is caught, and poTime stays 0.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                feed.poTime = sdf.parse(dateStr).getTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ArrayList<FeedPicture> pictures = new ArrayList<FeedPicture>();
        // pics is set to this list before it is filled, so the Feed holds every picture added
        // below.
        feed.pics = pictures;
        JSONArray array = jsonObject.optJSONArray("Reslist");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // Each picture has its own try, so one bad entry is dropped without losing the
                // others.
                try {
                    JSONObject o = array.getJSONObject(i);
                    FeedPicture win = parseWallpaperRes(o);
                    pictures.add(win);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return feed;
    }

    /**
     * Builds one FeedPicture: relative image paths get the service base prefixed, and the
     * Resolution text is split into width and height.
     */
    private static FeedPicture parseWallpaperRes(JSONObject o) {
        FeedPicture win = new FeedPicture();
        win.resId = o.optLong("ResId");
        String picUrl = o.optString("PicUrl");
        // A value starting with http is kept as it is. Anything else has the base prefixed,
        // including the empty string returned for a missing key, so a missing PicUrl becomes the
        // bare base.
        if (!picUrl.startsWith("http") && !picUrl.startsWith("https")) {
            picUrl = "http://api.example/" + picUrl;
        }
        win.url = picUrl;
        String iconUrl = o.optString("IconUrl");
        if (!iconUrl.startsWith("http") && !iconUrl.startsWith("https")) {
            iconUrl = "http://api.example/" + iconUrl;
        }
        win.thumbUrl = iconUrl;

        String res = o.optString("Resolution");
        if (!StringUtil.isEmpty(res)) {
            // Resolution is split on an uppercase X, so "1080X1920" gives width 1080 and height
            // 1920, while a lowercase x gives one part and leaves both unset. With "1080Xabc",
            // width becomes 1080 before the height parse throws, so only width is set.
            String[] reses = res.split("X");
            if (reses.length == 2) {
                try {
                    win.width = Integer.parseInt(reses[0]);
                    win.height = Integer.parseInt(reses[1]);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return win;
    }

    /**
     * Asks the shop service for several goods periods at once and returns one GoodsPeriod for each
     * object in the reply's top-level array. A null or empty id collection returns null rather
     * than an ApiResponse, so callers must check for null.
     */
    public static ApiResponse fetchGoodsPeriods(Collection<Long> periodIds, final Map extraParams) {
        String jsonParamStr = "";
        JSONObject jsonParam = new JSONObject();
        try {
            StringBuffer sb = new StringBuffer();
            if (periodIds == null || periodIds.size() == 0) {
                return null;
            }
            for (Long i : periodIds) {
                sb.append(i).append(",");
            }
            String joinedPeriodIds = sb.toString();
            // Ids are joined with commas and the trailing comma is cut off, so {12, 40} gives
            // "12,40," and then "12,40". A HashSet as input gives no fixed order.
            jsonParam.put("GoodsPeriodIds", joinedPeriodIds.substring(0, joinedPeriodIds.length() - 1));

            if (extraParams != null && extraParams.size() > 0) {
                Iterator<Map.Entry> it = extraParams.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = it.next();
                    jsonParam.put((String) entry.getKey(), entry.getValue());
                }
            }
            jsonParamStr = jsonParam.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, String> headers = new HashMap<String, String>();
        // Shop requests use fillProductHeaders and getProductUrl, not fillHeaders and a fixed
        // path.
        HeaderBuilder.fillProductHeaders(headers, jsonParamStr);
        ResultStatus httpStatus = new HttpClientHelper(HttpClientHelper.getProductUrl(HttpClientHelper.code15)).postJson(headers, jsonParamStr);
        ApiResponse response = new ApiResponse();
        if (httpStatus != null) {
            response.copyStatus(httpStatus);
            if (response.getStatus().isSuccess()) {
                String result = response.getStatus().getResponseJson();
                if (!StringUtil.isEmpty(result)) {
                    try {
                        // The reply body here is a bare JSON array, not an object.
                        JSONArray array = new JSONArray(result);
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.optJSONObject(i);
                            if (object != null) {
                                GoodsPeriod period = new GoodsPeriod();
                                period.periodId = object.optInt("goodsperiodid");
                                period.soldCount = object.optInt("bidnumber");
                                period.totalCount = object.optInt("totalbidnumber");
                                period.prizeStatus = object.optInt("prizestatus");
                                period.goodsName = StringUtil.optString(object, "goodsname");
                                period.goodsDesc = StringUtil.optString(object, "goodsdescribe");

                                response.items.add(period);
                            }
                        }
                    } catch (Exception e) {
                        // 8800 marks a reply that came back as successful but could not be parsed;
                        // periods added before the failure stay in items.
                        response.getStatus().setResultCode(8800);
                        e.printStackTrace();
                    }
                }
            } else if (response.getStatus().getResultCode() == 8) {
                EventCenter.post("LOGIN_SESSION_OVERDUE", (Bundle) null);
            }
        }
        return response;
    }

    /**
     * confirm prize.
     *
     * @param periodId goods period id
     * @param poId     feed id
     */
    public static boolean confirmPrize(final long periodId, final long poId) {
        // Reports only whether the shop call succeeded, without reading the reply body. A null
        // status or any failure returns false.
        String jsonParamStr = "";
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("GoodsPeriodID", periodId);
            jsonParam.put("PoID", poId);
            jsonParamStr = jsonParam.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, String> headers = new HashMap<String, String>();
        HeaderBuilder.fillProductHeaders(headers, jsonParamStr);
        ResultStatus httpStatus = new HttpClientHelper(HttpClientHelper.getProductUrl(HttpClientHelper.code34)).postJson(headers, jsonParamStr);
        if (httpStatus != null) {
            if (httpStatus.isSuccess()) {
                return true;
            } else if (httpStatus.getResultCode() == 8) {
                EventCenter.post("LOGIN_SESSION_OVERDUE", (Bundle) null);
            }
        }
        return false;
    }

    private static String buildWallpaperUrl(int code) {
        return "http://api.example/action.ashx/wallpaperaction/" + code;
    }

    /**
     * Uploads the given fields and, on success, adds the reply's ResId to items as a boxed
     * Integer, which is 0 when the key is missing.
     */
    public static ApiResponse uploadWallpaper(Map extra) {
        String jsonParamStr = "";
        JSONObject jsonParam = new JSONObject();
        try {
            if (extra != null) {
                Iterator<Map.Entry> it = extra.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = it.next();
                    // Entries with a null value are skipped, so such a key never appears in the
                    // body.
                    if (entry.getValue() != null) {
                        jsonParam.put((String) entry.getKey(), entry.getValue());
                    }
                }
            }
            jsonParamStr = jsonParam.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, String> headers = new HashMap<String, String>();
        HeaderBuilder.fillHeaders(headers, jsonParamStr);
        ResultStatus httpStatus = new HttpClientHelper("http://upload.example/action.ashx/wallpaperaction/7025/")
                .postJson(headers, jsonParamStr);
        ApiResponse response = new ApiResponse();
        if (httpStatus != null) {
            response.copyStatus(httpStatus);
            if (response.getStatus().isSuccess()) {
                String result = response.getStatus().getResponseJson();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resId = jsonObject.optInt("ResId");
                    response.items.add(resId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return response;
    }

    /**
     * fetch review status of upload file
     */
    public static ApiResponse fetchCheckInfo(Map extra) {
        // extra must be non-null because it is iterated without a check. A null map throws inside
        // this try, which leaves the body empty while the request is still sent.
        String jsonParamStr = "";
        JSONObject jsonParam = new JSONObject();
        try {
            Iterator<Map.Entry> it = extra.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = it.next();
                jsonParam.put((String) entry.getKey(), entry.getValue());
            }
            jsonParamStr = jsonParam.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, String> headers = new HashMap<String, String>();
        HeaderBuilder.fillHeaders(headers, jsonParamStr);
        ResultStatus httpStatus = new HttpClientHelper("http://api.example/action.ashx/wallpaperaction/7034/")
                .postJson(headers, jsonParamStr);
        ApiResponse response = new ApiResponse();
        if (httpStatus != null) {
            // The try also covers copyStatus, so a parse failure leaves the copied status in place
            // and items empty.
            try {
                response.copyStatus(httpStatus);
                if (response.getStatus().isSuccess()) {
                    String result = response.getStatus().getResponseJson();
                    JSONObject o = new JSONObject(result);
                    CheckInfo checkInfo = parseCheckInfo(o);
                    response.items.add(checkInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return response;
    }

    /**
     * A null object gives a CheckInfo whose fields are all 0.
     */
    private static CheckInfo parseCheckInfo(JSONObject o) {
        CheckInfo checkInfo = new CheckInfo();
        if (o != null) {
            checkInfo.checkLimitTime = o.optInt("CheckLimitTime");
            checkInfo.checkStatus = o.optInt("CheckStatus");
            checkInfo.recordId = o.optLong("RecordId");
        }
        return checkInfo;
    }

    /**
     * Fetches one goods period from the shop service and adds it to items as a Media built by
     * parsePrize.
     */
    public static ApiResponse fetchGoodsPeriod(long periodId, final Map extraParams) {
        String jsonParamStr = "";
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("GoodsPeriodId", periodId);
            if (extraParams != null && extraParams.size() > 0) {
                Iterator<Map.Entry> it = extraParams.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = it.next();
                    jsonParam.put((String) entry.getKey(), entry.getValue());
                }
            }
            jsonParamStr = jsonParam.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, String> headers = new HashMap<String, String>();
        HeaderBuilder.fillProductHeaders(headers, jsonParamStr);
        ResultStatus httpStatus = new HttpClientHelper(HttpClientHelper.getProductUrl(HttpClientHelper.code2)).postJson(headers, jsonParamStr);
        ApiResponse response = new ApiResponse();
        if (httpStatus != null) {
            response.copyStatus(httpStatus);
            if (response.getStatus().isSuccess()) {
                String result = response.getStatus().getResponseJson();
                if (!StringUtil.isEmpty(result)) {
                    try {
                        JSONObject object = new JSONObject(result);
                        Media prize = parsePrize(object);
                        response.items.add(prize);
                    } catch (Exception e) {
                        // Uses the same 8800 marking as fetchGoodsPeriods for a successful reply
                        // that fails to parse.
                        response.getStatus().setResultCode(8800);
                        e.printStackTrace();
                    }
                }
            } else if (response.getStatus().getResultCode() == 8) {
                EventCenter.post("LOGIN_SESSION_OVERDUE", (Bundle) null);
            }
        }
        return response;
    }

    /**
     * Copies the shop fields of one period onto a Media, with the user stored as an Author in
     * image and prizedatetime stored in createTime. Returns null for a null object.
     */
    public static Media parsePrize(JSONObject object) {
        if (object == null)
            return null;
        Media prize = new Media();
        prize.mediaType = object.optInt("participatenum");
        prize.id = object.optLong("goodsperiodid");
        prize.goodsId = object.optLong("goodsid");
        prize.path = StringUtil.optString(object, "prizenumber");
        prize.ip = StringUtil.optString(object, "ipaddress");
        prize.ipArea = StringUtil.optString(object, "address");
        prize.hash = StringUtil.optString(object, "goodsname");
        prize.extra = StringUtil.optString(object, "goodspicurl");
        prize.md5 = StringUtil.optString(object, "goodsdescribe");
        // A nested user object is preferred. Without one, a non-empty top-level userid builds a
        // minimal Author, and with neither, image stays null.
        prize.image = parseAuthor(object.optJSONObject("user"));
        if (prize.image == null) {
            String userId = StringUtil.optStringWithDefault(object, "userid", "");
            if (!StringUtil.isEmpty(userId)) {
                prize.image = new Author();
                prize.image.user = new UserBase();
                prize.image.user.userId = userId;
                // The id is set on both the Author and its UserBase, whereas parseAuthor sets only
                // the Author's id.
                prize.image.userId = userId;
            }
        }
        String prizeDateTimeStr = object.optString("prizedatetime");
        Date date = DateFormatUtil.parse("yyyy-MM-dd HH:mm:ss", prizeDateTimeStr);
        // A date that DateFormatUtil cannot parse leaves createTime at 0.
        prize.createTime = date == null ? 0 : date.getTime();
        try {
            // enabled has three states. isNull is true for a missing key and for a JSON null, and
            // both give null; otherwise optBoolean gives true or false, with false for any value
            // it cannot read as a boolean.
            if (object.isNull("isprizenormal")) {
                prize.enabled = null;
            } else {
                prize.enabled = object.optBoolean("isprizenormal");
            }
            Log.i("devdebug", "p n : " + prize.enabled);
        } catch (Exception e) {
            e.printStackTrace();
        }
        prize.errorMessage = StringUtil.optString(object, "errormsg");
        prize.poId = StringUtil.optString(object, "poid");
        return prize;
    }

    /**
     * Returns null for a null object. Otherwise userid fills Author.userId, and nickname and
     * headurl fill a new UserBase whose userId is left unset.
     */
    public static Author parseAuthor(JSONObject o) {
        if (o == null)
            return null;
        Author a = new Author();
        a.userId = StringUtil.optStringWithDefault(o, "userid", "");
        a.user = new UserBase();
        a.user.nickName = StringUtil.optString(o, "nickname");
        a.user.avatarUrl = StringUtil.optString(o, "headurl");
        return a;
    }

    /** Signs a shop API request; see HeaderBuilder. */
    public static void signRequest(Map headers, String body) {
        HeaderBuilder.fillProductHeaders(headers, body);
    }

    /**
     * addSignature does the same as signRequest, filling the shop-style headers.
     */
    public static void addSignature(Map headers, String body) {
        HeaderBuilder.fillProductHeaders(headers, body);
    }

    /**
     * sign and postJson both fill the standard headers with fillHeaders; neither sends a request,
     * and both only write into the caller's map.
     */
    public static void sign(HashMap headers, String body) {
        HeaderBuilder.fillHeaders(headers, body);
    }

    public static void postJson(HashMap headers, String body) {
        HeaderBuilder.fillHeaders(headers, body);
    }
}
