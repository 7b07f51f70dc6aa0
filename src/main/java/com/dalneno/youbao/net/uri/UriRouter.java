/*
 * Turns deep-link URIs into in-app navigation. A URL string enters through handleUrl, which builds
 * an intent and either starts the service or calls dispatchWithType; the delivery activity and
 * service call dispatchWithType directly. handleDeepLink strips the scheme prefix, URL-decodes the
 * rest and parses it as JSON. parseParams turns that JSON into UriParams. dispatchAction
 * rate-limits per action, and performAction opens the matching screen. The counter map is static,
 * so every caller in the process shares it.
 */
package com.dalneno.youbao.net.uri;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.vellano.account.login.AccountManager;
import com.dalneno.commonlib.util.AppUtil;
import com.dalneno.commonlib.util.StringUtil;
import com.dalneno.youbao.activity.CommonWebActivity;
import com.dalneno.youbao.activity.DuoBaoActivity;
import com.dalneno.youbao.activity.DuoBaoAddressAdminActivity;
import com.dalneno.youbao.activity.DuobaoCateActivity;
import com.dalneno.youbao.activity.GoodsDetailActivity;
import com.dalneno.youbao.activity.PersonalCenterActivity;
import com.dalneno.youbao.fragment.UserinfoFragment;
import com.dalneno.youbao.login.LoginBroadcaster;
import com.dalneno.youbao.push2.NotificationHelper;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * URI参数分发器
 * <p/>
 * 将URI参数根据行为类型做不同的处理
 * <pre>
 * 支持的URI传递方式
 *
 * #Intent;action=android.intent.action.VIEW;...;end
 *
 * yb91txwd20141231://{"act":"xxx","type":"xxx","id":"xxx"}
 * </pre>
 */
public class UriRouter {

    /**
     * Keyed by the action string's hashCode, so two actions with equal hashes share one counter.
     * Each value is {start of the current window in ms, calls counted in that window}. It is a
     * plain HashMap with no locking.
     */
    private static HashMap<Integer, long[]> callCounts = new HashMap<Integer, long[]>();

    /**
     * 根据不同类型，处理数据
     *
     * @param type 入口点
     */
    public static void dispatchWithType(Context context, Intent intent, int type) {
        // Type 0 accepts only the activity scheme and type 1 only the service scheme; any other
        // type is silently ignored.
        switch (type) {
            case 0: // activity
                handleDeepLink(context, intent, "yb91txwd20141231", "yb91txwd20141231://");
                break;
            case 1: // service
                handleDeepLink(context, intent, "yb91txwd20141231service",
                        "yb91txwd20141231service://");
                break;
            default:
                break;
        }
    }

    /**
     * 处理各组件投递的URI，解析JSON数据
     */
    private static void handleDeepLink(Context mContext, Intent intent, String uriScheme,
                                       String schemePrefix) {
        // Every failure, including malformed JSON and bad percent-escapes, is printed and
        // swallowed, so the caller gets no signal that nothing happened.
        try {
            if (intent == null) {
                return;
            }
            // The intent's scheme must equal the expected one exactly, and the data must have a
            // non-empty host; otherwise the intent is dropped without parsing.
            if (uriScheme.equals(intent.getScheme()) && intent.getData() != null &&
                    !StringUtil.isEmpty(intent.getData().getHost())) {

                String url = URLDecoder.decode(intent.getData().toString().replace(schemePrefix, "")
                        .trim(), "utf-8");
                JSONObject json = new JSONObject(url);
                handleJson(mContext, json);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理网址形式的Uri
     */
    public static boolean handleUrl(Context context, String url) {

        // Becomes true once an intent is built and handed on, even if the later dispatch finds
        // nothing to do. It stays false for an empty URL, an unknown prefix or an exception.
        boolean succeed = false;
        if (!StringUtil.isEmpty(url)) {
            try {
                Intent intent = null;
                boolean service = false;
                if (url.startsWith("yb91txwd20141231service://")) {// 以服务scheme开头，就启动服务
                    service = true;
                }
                // Both custom schemes become a VIEW intent whose data is the whole URL;
                // handleDeepLink removes the prefix again later.
                if (url.startsWith("yb91txwd20141231://") || url.startsWith("yb91txwd20141231service://")) {
                    intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                } else if (url.startsWith("#Intent")) {
                    // parseUri with flags 0 reads the #Intent;...;end form. Such intents always go
                    // the activity route, so their scheme must be the activity scheme for anything
                    // to happen.
                    intent = Intent.parseUri(url, 0);
                }
                if (intent != null) {
                    if (service) {
                        // A service intent must name its app (implicit ones are refused since API 21).
                        intent.setPackage(context.getPackageName());
                        context.startService(intent);
                    } else {
                        dispatchWithType(context, intent, 0);
                    }
                    // Success only means the intent was handed off, not that a screen opened.
                    succeed = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return succeed;
    }

    /**
     * 处理JSON数据
     */
    public static void handleJson(Context context, JSONObject json) {

        // parseParams returns null on any parse failure, and dispatchAction treats null as nothing
        // to do.
        UriParams uriParams = parseParams(json);

        dispatchAction(context, uriParams);
    }

    /**
     * 参数分发<br>
     * 根据不同的Action进行不同的处理 如果在一定时间段内，处理的数据总量超过阈值，拒绝处理
     */
    private static void dispatchAction(Context context, UriParams uriParams) {
        if (uriParams == null) {
            return;
        }
        if (StringUtil.isEmpty(uriParams.action)) {
            return;
        }
        String action = uriParams.action;
        // 分发之前先进行数据监测
        Integer id = action.hashCode();
        if (callCounts.containsKey(id)) {
            long[] values = callCounts.get(id);
            // The window lasts one hour, 3,600,000 ms. The first call after it expires restarts
            // the window at the current time with a count of 0.
            if (System.currentTimeMillis() - values[0] > 1000 * 60 * 60) { // 时间段
                values[0] = System.currentTimeMillis(); // 每隔一小时重置时间段和数目
                values[1] = 0;
            }
            // Allows 361 calls per action per window. The first call stores 1, and each later call
            // increments while the stored count is at most 360, so call 362 is dropped.
            if (values[1] > 360) {
                return;
            }
            values[1] += 1;
        } else {// 没有则添加一个
            callCounts.put(id, new long[]{System.currentTimeMillis(), 1});
        }

        // Names starting with 'intent' are counted but do nothing. Only names starting with
        // 'action' reach performAction, and any other prefix is dropped after counting.
        if (action.startsWith("intent")) {
            // do nothing
        } else if (action.startsWith("action")) {
            performAction(context, uriParams);
        }
    }

    /**
     * Each branch needs the full action name, so an 'action...' name without a branch does
     * nothing. Numeric values come from uriParams.type; a missing or non-numeric type throws
     * NumberFormatException, which is only printed, and the screen is not opened.
     */
    private static void performAction(Context context, UriParams uriParams) {
        Intent intent = null;
        try {
            String action = uriParams.action;
            if (action.equals("action_duobao_main")) {
                // 跳转至首页
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
                // The calling activity is finished before type is parsed, so a bad type still
                // closes it. For example, type "2" opens the main screen with TAB_INDEX 2.
                int parentTabIndex = Integer.valueOf(uriParams.type);
                intent = new Intent();
                intent.setClass(context, DuoBaoActivity.class);
                intent.putExtra("TAB_INDEX", parentTabIndex);
                NotificationHelper.startActivity(context, intent);
            } else if (action.equals("action_duobao_personal")) {
                // 跳转至个人中心
                long userid = Long.valueOf(uriParams.type);
                intent = new Intent();
                intent.setClass(context, PersonalCenterActivity.class);
                // The id is parsed as a long only as a check; it is sent as a string extra.
                intent.putExtra("key_userid", userid + "");
                intent.putExtra("GOTO_MAIN", true);
                NotificationHelper.startActivity(context, intent);
            } else if (action.equals("action_duobao_period_detail")) {
                // 跳转至商品详情（参与记录）
                long periodId = Long.valueOf(uriParams.type);
                intent = new Intent();
                intent.setClass(context, GoodsDetailActivity.class);
                // Unlike the user id in the branch above, the period id is sent as a long extra.
                intent.putExtra("period_id", periodId);
                intent.putExtra("GOTO_MAIN", true);
                NotificationHelper.startActivity(context, intent);
            } else if (action.equals("action_duobao_goods_type")) {
                // 跳转至商品列表
                int menuId = Integer.valueOf(uriParams.type);
                // goodsTypeId comes from the extra-parameter map. If it is absent, getParam
                // returns null and parsing throws, so the list never opens. menuName may be null
                // and is passed as is.
                int goodsTypeId = Integer.valueOf(uriParams.getParam("goodsTypeId"));
                String menuName = uriParams.getParam("menuName");

                intent = new Intent();
                intent.setClass(context, DuobaoCateActivity.class);
                intent.putExtra("key_title", menuName);
                intent.putExtra("key_goodstypeid", goodsTypeId);
                intent.putExtra("key_type", menuId);
                AppUtil.startActivity(context, intent);
            } else if (action.equals("action_duobao_faq")) {
                // 跳转至常见问题
                intent = new Intent();
                intent.setClass(context, CommonWebActivity.class);
                intent.putExtra("url", "http://shop.example/common/kefu");
                AppUtil.startActivity(context, intent);
            } else if (action.equals("action_duobao_recharge")) {
                // 跳转至充值页面
                NotificationHelper.gotoDuoBao(3, context);
                // The main screen is opened first. Then an anonymous user is sent to login with a
                // LoginBroadcaster, and a logged-in user sees the reward dialog directly.
                if (!AccountManager.getInstance().isLogin()) {
                    AccountManager.getInstance().login(context, new LoginBroadcaster(context, 1));
                } else {
                    UserinfoFragment.showRewardDialog(context);
                }
            } else if (action.equals("action_duobao_guide")) {
                // 夺宝规则
                intent = new Intent();
                intent.setClass(context, CommonWebActivity.class);
                intent.putExtra("url", "http://shop.example/common/introduce");
                AppUtil.startActivity(context, intent);
            } else if (action.equals("action_open_url")) {
                // 打开网页
                intent = new Intent();
                intent.setClass(context, CommonWebActivity.class);
                // The url value from the JSON is passed unchanged and is null when the link had no
                // url key.
                intent.putExtra("url", uriParams.url);
                AppUtil.startActivity(context, intent);
            } else if (action.equals("action_duobao_bindphone")) {
                // 绑定手机
                AccountManager.getInstance().bindPhone(context);
            } else if (action.equals("action_duobao_confirm_address")) {
                // 收货地址
                intent = new Intent();
                intent.setClass(context, DuoBaoAddressAdminActivity.class);
                AppUtil.startActivity(context, intent);
            }
        } catch (NumberFormatException e) {
            // NumberFormatException is caught separately but handled exactly like any other
            // exception.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取JSON中参数
     */
    public static UriParams parseParams(JSONObject json) {
        // Keys are matched by prefix in this order, and the first match wins. For example,
        // "activity" sets action and "typeId" sets type; only keys matching none of the prefixes
        // go into the extra map.
        try {
            UriParams uriParams = new UriParams();
            for (Iterator<String> iter = json.keys(); iter.hasNext(); ) {
                String key = iter.next();
                // The cast requires every value to be a JSON string. "type":3 yields an Integer,
                // throws ClassCastException, and the whole method returns null.
                String val = (String) json.get(key);
                if (key.startsWith("act")) {
                    uriParams.action = val;
                } else if (key.startsWith("type")) {
                    uriParams.type = val;
                } else if (key.startsWith("localType")) {
                    uriParams.localType = val;
                } else if (key.startsWith("name")) {
                    uriParams.name = val;
                } else if (key.startsWith("resId")) {
                    uriParams.resId = val;
                } else if (key.startsWith("placeId")) {
                    uriParams.placeId = val;
                } else if (key.startsWith("url")) {
                    uriParams.url = val;
                } else if (key.startsWith("localUrl")) {
                    uriParams.localUrl = val;
                } else {
                    uriParams.putParam(key, val);
                }
            }
            return uriParams;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
