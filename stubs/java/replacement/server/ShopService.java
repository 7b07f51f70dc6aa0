/*
 * Keeps one in-memory shop built from the JSON data file: goods, their periods of total units
 * each, bids holding lottery numbers, addresses, red packets, prize orders, posts and pictures.
 * Each product call has its Sign checked. Then, under the service's lock, drawDue draws every
 * sold-out period whose countdown is over, and answer builds the reply for the numeric code. A
 * draw opens the goods' next period and a prize order, which codes 29, 35 and 37 move on.
 */
package replacement.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The shop's servers: the product API (duobao.vendor.example/action/product/&lt;code&gt;, the codes
 * of YoubaoApi, FeedApi and HttpClientHelper.CODE_*), the user-info and post actions of
 * api.example, uploads, client config, updates, crash reports, ads and the web pages the app
 * opens. State is kept in memory, seeded at start from stubs/data/shop.json (or the file named by
 * -Dreplacement.shopData). Every shop call is checked: Sign must be the md5 of UserId + Session +
 * body, and the calls for a user need a live session (Accounts), else ResultCode 8.
 */
public class ShopService {

    static final String DATA = System.getProperty("replacement.shopData", "stubs/data/shop.json");
    /** Moves the server's clock on (the countdown before a draw runs on it). */
    public static long clockSkewMillis;

    /** Product codes that act for the logged-in user. */
    private static final int[] USER_CODES = {3, 13, 14, 17, 25, 26, 27, 28, 29, 31, 34, 35, 37, 38};

    final JSONObject data;
    final long countdownMillis;
    final long lotteryBase;
    final Map<Long, JSONObject> users = new LinkedHashMap<Long, JSONObject>();
    final Map<Long, JSONObject> goods = new LinkedHashMap<Long, JSONObject>();
    final List<Period> periods = new ArrayList<Period>();
    final List<Bid> bids = new ArrayList<Bid>();
    final Map<String, List<Bid>> orders = new HashMap<String, List<Bid>>();
    final List<JSONObject> addresses = new ArrayList<JSONObject>();
    final List<JSONObject> coupons = new ArrayList<JSONObject>();
    final Map<Long, JSONObject> prizeOrders = new HashMap<Long, JSONObject>();
    final List<JSONObject> posts = new ArrayList<JSONObject>();
    final Map<Long, byte[]> pictures = new HashMap<Long, byte[]>();
    final List<String> crashReports = new ArrayList<String>();
    long nextId = 1000000;

    static class Period {
        long id;
        JSONObject goods;
        String ssc;
        long created;
        long soldOutAt;
        long drawnAt;
        long lucky;
        long winner;
        long next;
        int sold;

        int total() {
            return goods.optInt("total");
        }

        int status() {
            return drawnAt > 0 ? 2 : soldOutAt > 0 ? 1 : 0;
        }
    }

    static class Bid {
        long id;
        long userId;
        Period period;
        String batchNo;
        long time;
        final List<String> numbers = new ArrayList<String>();
    }

    ShopService(JSONObject data) throws Exception {
        this.data = data;
        // Both default when the data file leaves them out: a 180-second countdown, and lottery
        // numbers from 10000001, so a period of 50 units hands out 10000001 to 10000050.
        countdownMillis = data.optLong("countdownSeconds", 180) * 1000;
        lotteryBase = data.optLong("lotteryBase", 10000001);
        JSONArray a = data.getJSONArray("users");
        for (int i = 0; i < a.length(); i++) {
            users.put(a.getJSONObject(i).getLong("userid"), a.getJSONObject(i));
        }
        a = data.getJSONArray("goods");
        for (int i = 0; i < a.length(); i++) {
            goods.put(a.getJSONObject(i).getLong("goodsid"), a.getJSONObject(i));
        }
        a = data.getJSONArray("periods");
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            Period p = new Period();
            p.id = o.getLong("goodsperiodid");
            p.goods = goods.get(o.getLong("goodsid"));
            p.ssc = o.optString("sscperiod");
            p.created = parseTime(o.optString("createdatetime"));
            periods.add(p);
            JSONArray seeded = o.optJSONArray("bids");
            for (int j = 0; seeded != null && j < seeded.length(); j++) {
                JSONObject b = seeded.getJSONObject(j);
                // Seeded bids are spaced a minute apart after the period's creation, each under
                // its own S batch number, and go through buy like any purchase, so they take
                // lottery numbers and can sell a period out.
                buy(b.getLong("userid"), p, b.getInt("count"), "S" + p.id + "-" + j, p.created + 60000L * (j + 1));
            }
            // A drawn seeded period has soldOutAt moved back by one countdown, so its draw falls
            // due at the time of its last seeded bid and the first drawDue draws it.
            if (o.optBoolean("drawn") && p.soldOutAt > 0) {
                p.soldOutAt -= countdownMillis;
            }
        }
        addAll(addresses, data.optJSONArray("addresses"));
        addAll(coupons, data.optJSONArray("coupons"));
    }

    static ShopService load() throws Exception {
        byte[] bytes = Files.readAllBytes(new File(DATA).toPath());
        return new ShopService(new JSONObject(new String(bytes, StandardCharsets.UTF_8)));
    }

    static void install(ReplacementServer server) throws Exception {
        final ShopService shop = load();
        server.route("duobao.vendor.example", "/action/product/", shop::product);
        server.route("api.example", "/action.ashx/userinfoaction/", shop::userInfo);
        server.route("api.example", "/action.ashx/wallpaperaction/", shop::wallpaper);
        server.route("api.example", "/pic/", shop::picture);
        server.route("upload.example", "/action.ashx/wallpaperaction/7025", shop::upload);
        server.route("config.example", "/commonuse/clientconfig.ashx", shop::clientConfig);
        server.route("update.example", "/index.ashx", shop::update);
        server.route("update.example", "/download/", ShopService::download);
        server.route("reports.example", "/action.ashx/commonaction/4", shop::crashReport);
        server.route("adapi.example", "/action.ashx/otheraction/9004", shop::ads);
        for (String host : new String[]{"api.example", "shop.example", "app.example", "redpacket.example",
                "goods.example", "url.example", "feedback.vendor.example"}) {
            server.route(host, "/", ShopService::page);
        }
    }

    // ---- the product API ----

    ReplacementServer.Reply product(ReplacementServer.Call call) throws Exception {
        int code = Integer.parseInt(call.path.substring(call.path.lastIndexOf('/') + 1));
        String body = call.body();
        String userHeader = call.header("UserId") == null ? "" : call.header("UserId");
        String session = call.header("Session") == null ? "" : call.header("Session");
        // Sign is the md5 of the UserId header, the Session header and the body, an absent header
        // counting as empty: UserId 10001, Session abc and body {} must give the md5 of
        // 10001abc{}.
        if (!md5(userHeader + session + body).equals(call.header("Sign"))) {
            return ReplacementServer.Reply.result(1, "签名错误", "");
        }
        Long uid = Accounts.userForSession(session);
        // A live session counts only for the user it was given to; otherwise the call runs as no
        // user, which the codes in USER_CODES refuse with ResultCode 8.
        if (uid != null && !String.valueOf(uid).equals(userHeader)) {
            uid = null;
        }
        for (int c : USER_CODES) {
            if (c == code && uid == null) {
                return ReplacementServer.Reply.result(8, "登录已过期，请重新登录", "");
            }
        }
        JSONObject req = body.trim().startsWith("{") ? new JSONObject(body) : new JSONObject();
        synchronized (this) {
            // Drawing before each answer is what moves periods on: with no call, no period is
            // drawn even after its countdown is over.
            drawDue();
            Object answer = answer(code, req, uid);
            if (answer instanceof ReplacementServer.Reply) {
                return (ReplacementServer.Reply) answer;
            }
            return ReplacementServer.Reply.result(0, "", answer == null ? "" : answer.toString());
        }
    }

    private Object answer(int code, JSONObject req, Long uid) throws Exception {
        int pageNo = req.optInt("PageNo", req.optInt("PageIndex", 1));
        int pageSize = req.optInt("PageSize", 10);
        Period period = find(req.optLong("GoodsPeriodId", req.optLong("GoodsPeriodID")));
        switch (code) {
            case 1: { // periods by order
                List<Period> list = new ArrayList<Period>();
                for (Period p : periods) {
                    // Type 4 lists periods that have sold out or been drawn, newest first; any
                    // other Type lists periods still selling, sorted by OrderType and Order.
                    if (req.optInt("Type") == 4 ? p.status() > 0 : p.status() == 0) {
                        list.add(p);
                    }
                }
                sort(list, req.optInt("Type") == 4 ? 1 : req.optInt("OrderType"), req.optInt("Order"));
                return periodPage(list, pageNo, pageSize, null);
            }
            case 2:
                return period == null ? fail() : prize(period);
            case 3:
                return submitOrder(req, uid);
            case 4:
                return new JSONObject().put("result_url", "http://api.example/orderMsg/getBidResult?BatchNo=" + req.optString("BatchNo"));
            case 5: { // a user's periods: 0 all, 1 going on, 2 drawn
                long user = req.optLong("UserId");
                List<Period> list = new ArrayList<Period>();
                for (Period p : periods) {
                    int type = req.optInt("Type");
                    // Type 0 keeps every period the user bid in, 1 those not yet drawn, and 2 only
                    // the drawn ones; any other Type behaves as 2.
                    if (count(p, user) > 0 && (type == 0 || (type == 1) == (p.status() < 2))) {
                        list.add(p);
                    }
                }
                sort(list, 1, 0);
                return periodPage(list, pageNo, pageSize, user);
            }
            case 6: { // periods the user won
                long user = req.optLong("UserId");
                List<Period> list = new ArrayList<Period>();
                for (Period p : periods) {
                    if (p.drawnAt > 0 && p.winner == user) {
                        list.add(p);
                    }
                }
                return periodPage(list, pageNo, pageSize, user);
            }
            case 7: {
                long user = req.optLong("UserId");
                JSONArray list = new JSONArray();
                for (Bid b : bids) {
                    if (b.period == period && b.userId == user) {
                        list.put(bid(b));
                    }
                }
                return new JSONObject().put("totalBidNumber", period == null ? 0 : count(period, user)).put("orderMsgList", list);
            }
            case 8: {
                JSONArray list = new JSONArray();
                for (Bid b : bids) {
                    if (String.valueOf(b.id).equals(req.optString("OrderNo"))) {
                        for (String n : b.numbers) list.put(n);
                    }
                }
                return list;
            }
            case 9: { // a goods' current period
                List<Period> list = new ArrayList<Period>();
                Period current = current(req.optLong("GoodsId"));
                if (current != null) list.add(current);
                return periodPage(list, 1, 1, uid);
            }
            case 10: { // a goods' drawn periods
                List<Period> list = new ArrayList<Period>();
                for (Period p : periods) {
                    if (p.goods.optLong("goodsid") == req.optLong("GoodsId") && p.drawnAt > 0) list.add(p);
                }
                sort(list, 1, 0);
                return periodPage(list, pageNo, pageSize, null);
            }
            case 11: {
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (Bid b : bids) {
                    if (b.period == period) list.add(0, bid(b));
                }
                return new JSONArray(page(list, pageNo, pageSize));
            }
            case 12:
                return period == null ? fail() : period(period, req.optLong("UserId"));
            case 13: {
                JSONArray list = new JSONArray();
                for (Bid b : bids) {
                    if (b.period == period && b.userId == req.optLong("UserId")) {
                        for (String n : b.numbers) list.put(n);
                    }
                }
                return list;
            }
            case 14:
                return new JSONObject().put("coin", account(uid).optInt("coin"));
            case 15: {
                JSONArray list = new JSONArray();
                for (String id : req.optString("GoodsPeriodIds").split(",")) {
                    Period p = id.isEmpty() ? null : find(Long.parseLong(id.trim()));
                    if (p != null) {
                        list.put(new JSONObject().put("goodsperiodid", p.id).put("bidnumber", p.sold)
                                .put("totalbidnumber", p.total()).put("prizestatus", p.status())
                                .put("goodsname", p.goods.optString("goodsname")).put("goodsdescribe", p.goods.optString("goodsdescribe")));
                    }
                }
                return list;
            }
            case 16: { // selling periods of a goods type (or of every type of the menu type)
                List<Period> list = new ArrayList<Period>();
                for (Period p : periods) {
                    long typeId = p.goods.optLong("goodstypeid");
                    boolean match = req.optLong("GoodsTypeId") > 0 ? typeId == req.optLong("GoodsTypeId") : menuType(typeId) == req.optInt("Type");
                    if (match && p.status() == 0) list.add(p);
                }
                return periodPage(list, pageNo, pageSize, null);
            }
            case 17: {
                List<JSONObject> list = new ArrayList<JSONObject>();
                JSONArray all = data.optJSONArray("recharges");
                for (int i = 0; all != null && i < all.length(); i++) {
                    if (all.getJSONObject(i).optLong("userid") == uid) list.add(all.getJSONObject(i));
                }
                return new JSONObject().put("totalRecord", list.size()).put("rechargeMsgList", new JSONArray(page(list, pageNo, pageSize)));
            }
            case 18:
                return "";
            case 34: { // the winner's post of the prize (PoID) is recorded; the period no longer waits for one
                JSONObject order = period == null ? null : prizeOrders.get(period.id);
                if (order != null && order.optLong("userid") == uid) order.put("poid", req.optString("PoID"));
                return "";
            }
            case 19:
                return data.getJSONArray("goodsTypes");
            case 20:
            case 30: {
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (Period p : periods) { // 30: the user's won periods still waiting for a post
                    boolean waiting = uid != null && p.winner == uid && prizeOrders.get(p.id).optString("poid").isEmpty();
                    // Code 20 gives the 20 newest drawn periods of all users; 30 gives, page by
                    // page, the caller's won periods whose prize order has no poid yet.
                    if (p.drawnAt > 0 && (code == 20 || waiting)) list.add(0, prize(p));
                }
                return new JSONArray(code == 20 ? page(list, 1, 20) : page(list, pageNo, pageSize));
            }
            case 21:
                return new JSONObject().put("province", regions(""));
            case 22:
                return new JSONObject().put("city", regions(req.optString("ProvinceId", null)));
            case 23:
                return new JSONObject().put("district", regions(req.optString("CityId", null)));
            case 24:
                return new JSONObject().put("town", regions(req.optString("CountyId", null)));
            case 25: {
                JSONArray list = new JSONArray();
                for (JSONObject a : addresses) {
                    if (a.optLong("userid") == uid) list.put(address(a));
                }
                return list;
            }
            case 26:
            case 27: {
                // 26 makes a new address with a fresh id for the caller; 27 edits the caller's own
                // address Id and fails for anyone else's. A default address clears the flag on the
                // user's other addresses.
                JSONObject a = code == 26 ? new JSONObject().put("userlogisticsid", ++nextId).put("userid", uid) : addressOf(uid, req.optLong("Id"));
                if (a == null) return fail();
                a.put("realname", req.optString("RealName")).put("address", req.optString("Address"))
                        .put("telnumber", req.optString("TelNumber")).put("isdefault", req.optBoolean("IsDefault"))
                        .put("province", req.optString("Province")).put("city", req.optString("City"))
                        .put("area", req.optString("Area")).put("town", req.optString("Town"));
                if (code == 26) addresses.add(a);
                if (a.optBoolean("isdefault")) {
                    for (JSONObject other : addresses) {
                        if (other != a && other.optLong("userid") == uid) other.put("isdefault", false);
                    }
                }
                return "";
            }
            case 28: {
                JSONObject a = addressOf(uid, req.optLong("Id"));
                if (a == null) return fail();
                addresses.remove(a);
                return "";
            }
            case 29: { // the winner gives the address; the warehouse ships at once, it arrives a countdown later
                JSONObject a = addressOf(uid, req.optLong("UserLogisticsInfoId"));
                JSONObject order = period == null ? null : prizeOrders.get(period.id);
                if (a == null || order == null || order.optLong("userid") != uid) return fail();
                order.put("address", a.optString("address")).put("province", name(a.optString("province")))
                        .put("city", name(a.optString("city"))).put("area", name(a.optString("area")))
                        .put("town", name(a.optString("town"))).put("telnumber", a.optString("telnumber"))
                        .put("receiver", a.optString("realname")).put("status", 3).put("company", "顺丰速运")
                        .put("thirdpartyorderid", "SF" + (++nextId)).put("shippedat", now());
                return "";
            }
            case 31: {
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (JSONObject c : coupons) {
                    if (c.optLong("userid") == uid && (!req.has("CanUse") || req.optBoolean("CanUse") == usable(c, uid))) {
                        // IsOver is written into the stored packet itself, and is true once
                        // InvalidTime is past or cannot be parsed, as parseTime then gives 0.
                        list.add(c.put("IsOver", parseTime(c.optString("InvalidTime")) <= now()));
                    }
                }
                return new JSONObject().put("count", list.size()).put("userPresentCoins", new JSONArray(page(list, pageNo, pageSize)));
            }
            case 35: {
                JSONObject order = period == null ? null : prizeOrders.get(period.id);
                // Delivery is read lazily: a shipped order (3) becomes received (5) at the first
                // query made a countdown after shippedat.
                if (order != null && order.optInt("status") == 3 && now() >= order.optLong("shippedat") + countdownMillis) order.put("status", 5);
                return order == null || order.optLong("userid") != uid ? fail() : order;
            }
            case 36: {
                List<JSONObject> list = new ArrayList<JSONObject>();
                addAll(list, data.optJSONArray("coinPackages"));
                return new JSONObject().put("count", list.size()).put("list", new JSONArray(page(list, pageNo, pageSize)));
            }
            case 37: { // the winner got the prize: 11, signed for
                JSONObject order = period == null ? null : prizeOrders.get(period.id);
                if (order == null || order.optLong("userid") != uid || order.optInt("status") != 5) return fail();
                order.put("status", 11);
                return new JSONObject().put("status", 11);
            }
            case 38: // the packet offered for an order: the user's first usable one, none without
                for (JSONObject c : coupons) {
                    if (usable(c, uid)) return c;
                }
                return null;
            default:
                return ReplacementServer.Reply.result(2, "未知的接口 " + code, "");
        }
    }

    /** Pays an order from a red packet (the coins it still gives, RemainTickets), then the user's
     * coins, then the balance (ActionType 2), or leaves it to the online payment (ActionType 1); a
     * paid order gets its lottery numbers. */
    private Object submitOrder(JSONObject req, long uid) throws Exception {
        // ActionType 0, or no Orders, is a recharge, answered with only an R batch number and its
        // sign. ActionType 1 checks the order and returns a B batch number without buying; only
        // ActionType 2 pays and buys.
        boolean recharge = req.optInt("ActionType") == 0 || !req.has("Orders");
        String batchNo = (recharge ? "R" : "B") + (++nextId);
        String sign = md5(batchNo + uid);
        if (recharge) { // a recharge, paid online
            return new JSONObject().put("orderSign", sign).put("batchNo", batchNo);
        }
        JSONArray lines = new JSONArray(req.getString("Orders"));
        int need = 0;
        for (int i = 0; i < lines.length(); i++) {
            Period p = find(lines.getJSONObject(i).optLong("GoodsPeriodId"));
            int count = lines.getJSONObject(i).optInt("Count");
            if (p == null || p.status() != 0 || count < 1 || count > p.total() - p.sold) {
                return ReplacementServer.Reply.result(4, "商品已售完或已结束", "");
            }
            need += count;
        }
        JSONObject user = account(uid);
        JSONObject packet = null;
        for (JSONObject c : coupons) {
            if (c.optLong("PkgId") == req.optLong("UserPresentCoinId", -1) && usable(c, uid)) {
                packet = c;
            }
        }
        // Payment fills need from the packet, then coin, then balance. Need 10 with RemainTickets
        // 3, coin 4 and balance 2 covers only 9, so ActionType 2 is refused with ResultCode 3;
        // with balance 5 it takes 3, 4 and 3.
        int fromPacket = packet == null ? 0 : Math.min(need, packet.optInt("RemainTickets"));
        int fromCoin = Math.min(need - fromPacket, user.optInt("coin"));
        int fromBalance = Math.min(need - fromPacket - fromCoin, user.optInt("balance"));
        if (req.optInt("ActionType") == 2 && fromPacket + fromCoin + fromBalance < need) {
            return ReplacementServer.Reply.result(3, "夺宝币不足", "");
        }
        if (req.optInt("ActionType") == 2) {
            if (packet != null) packet.put("isused", true).put("RemainTickets", 0);
            user.put("coin", user.optInt("coin") - fromCoin).put("balance", user.optInt("balance") - fromBalance);
            for (int i = 0; i < lines.length(); i++) {
                buy(uid, find(lines.getJSONObject(i).optLong("GoodsPeriodId")), lines.getJSONObject(i).optInt("Count"), batchNo, now());
            }
        }
        return new JSONObject().put("orderSign", sign).put("batchNo", batchNo);
    }

    /** Gives each bought unit the next free lottery number; a period sold out starts its countdown. */
    private void buy(long uid, Period p, int count, String batchNo, long time) {
        Bid b = new Bid();
        b.id = ++nextId;
        b.userId = uid;
        b.period = p;
        b.batchNo = batchNo;
        b.time = time;
        for (int i = 0; i < count; i++) {
            // Numbers follow on from sold, so each unit of a period gets the next number in order
            // from lotteryBase.
            b.numbers.add(String.valueOf(lotteryBase + p.sold++));
        }
        bids.add(b);
        List<Bid> order = orders.get(batchNo);
        if (order == null) orders.put(batchNo, order = new ArrayList<Bid>());
        order.add(b);
        if (p.sold >= p.total()) {
            p.soldOutAt = time;
        }
    }

    /** Draws each sold-out period whose countdown is over: the lucky number is the sum of its
     * participations' times of day (HHmmssSSS) modulo its units, plus the first number. */
    private void drawDue() throws Exception {
        for (Period p : new ArrayList<Period>(periods)) {
            if (p.soldOutAt > 0 && p.drawnAt == 0 && now() >= p.soldOutAt + countdownMillis) {
                long sum = 0;
                Calendar c = Calendar.getInstance();
                for (Bid b : bids) {
                    if (b.period == p) {
                        c.setTimeInMillis(b.time);
                        // Each bid adds its time of day as HHmmssSSS, so 10:15:30.250 gives
                        // 101530250. Bids at that time and at 10:15:31.250 sum to 203061500, which
                        // modulo 7 units gives 5, so the lucky number is lotteryBase + 5.
                        sum += ((c.get(Calendar.HOUR_OF_DAY) * 100L + c.get(Calendar.MINUTE)) * 100 + c.get(Calendar.SECOND)) * 1000 + c.get(Calendar.MILLISECOND);
                    }
                }
                p.lucky = lotteryBase + sum % p.total();
                for (Bid b : bids) {
                    if (b.period == p && b.numbers.contains(String.valueOf(p.lucky))) p.winner = b.userId;
                }
                // drawnAt is the due time, not the time of the call that drew it, so the prize
                // time does not depend on when the app next asks.
                p.drawnAt = p.soldOutAt + countdownMillis;
                Period next = new Period();
                next.id = ++nextId;
                next.goods = p.goods;
                next.ssc = p.ssc + "+";
                next.created = p.drawnAt;
                periods.add(next);
                p.next = next.id;
                prizeOrders.put(p.id, new JSONObject().put("goodsid", p.goods.optLong("goodsid")).put("goodsperiodid", p.id)
                        .put("userid", p.winner).put("username", account(p.winner).optString("nickname"))
                        .put("prizetime", time(p.drawnAt)).put("status", 0));
            }
        }
    }

    // ---- the user-info, post, upload, config, update, report and ad services ----

    ReplacementServer.Reply userInfo(ReplacementServer.Call call) throws Exception {
        JSONObject req = new JSONObject(call.body());
        synchronized (this) {
            if (call.path.endsWith("/6010")) {
                JSONObject user = users.get(req.optLong("UserId"));
                if (user != null) user.put("channelid", req.optString("ChannelId"));
                return ReplacementServer.Reply.result(0, "", "");
            }
            JSONArray list = new JSONArray();
            for (String id : req.optString("PandaUids").split(",")) {
                JSONObject user = id.isEmpty() ? null : users.get(Long.parseLong(id.trim()));
                if (user != null) {
                    list.put(new JSONObject().put("PandaUid", user.getLong("userid")).put("NickName", user.optString("nickname"))
                            .put("IconUrl", user.optString("headurl")));
                }
            }
            return ReplacementServer.Reply.result(0, "", new JSONObject().put("count", list.length()).put("List", list).toString());
        }
    }

    /** 7034 posts a prize's pictures for review (accepted at once); 7033 lists the posts, newest first. */
    ReplacementServer.Reply wallpaper(ReplacementServer.Call call) throws Exception {
        JSONObject req = new JSONObject(call.body());
        synchronized (this) {
            if (call.path.contains("7034")) {
                JSONArray resList = new JSONArray();
                JSONArray ids = new JSONArray(req.optString("ResIds", "[]"));
                for (int i = 0; i < ids.length(); i++) {
                    resList.put(new JSONObject().put("ResId", ids.getLong(i)).put("PicUrl", "pic/" + ids.getLong(i) + ".jpg")
                            .put("IconUrl", "pic/" + ids.getLong(i) + ".jpg").put("Resolution", "1080X1920"));
                }
                long recordId = ++nextId;
                posts.add(0, new JSONObject().put("AuthorUserId", req.optLong("AuthorId")).put("TagName", req.optString("TagName"))
                        .put("TagId", req.optString("TagId")).put("RecordId", recordId).put("CheckStatus", 1)
                        .put("Description", req.optString("Description")).put("PoTime", time(now())).put("Reslist", resList));
                return ReplacementServer.Reply.result(0, "", new JSONObject().put("CheckLimitTime", 8).put("CheckStatus", 1).put("RecordId", recordId).toString());
            }
            List<JSONObject> list = new ArrayList<JSONObject>();
            for (JSONObject post : posts) {
                boolean match = (!req.has("TagId") || req.optString("TagId").equals(post.optString("TagId")) || req.optLong("TagId") == -1)
                        && (!req.has("AuthorId") || req.optLong("AuthorId") == post.optLong("AuthorUserId"))
                        && (!req.has("MaxId") || post.optLong("RecordId") < req.optLong("MaxId"))
                        && (!req.has("MinId") || post.optLong("RecordId") > req.optLong("MinId"));
                if (match) list.add(post);
            }
            int size = req.optInt("PageSize", 15);
            return ReplacementServer.Reply.result(0, "", new JSONObject().put("RecordCount", list.size()).put("PicNum", 0)
                    .put("PoList", new JSONArray(page(list, req.optInt("PageIndex", 1), size))).toString());
        }
    }

    /** Keeps an uploaded picture and serves it back at http://api.example/pic/&lt;ResId&gt;.jpg. */
    ReplacementServer.Reply upload(ReplacementServer.Call call) throws Exception {
        JSONObject req = new JSONObject(call.body());
        byte[] picture;
        try {
            picture = Base64.getMimeDecoder().decode(req.optString("Data"));
        } catch (IllegalArgumentException e) {
            return ReplacementServer.Reply.result(7025003, "格式不支持", "");
        }
        if (picture.length == 0) {
            return ReplacementServer.Reply.result(7025003, "格式不支持", "");
        }
        synchronized (this) {
            long resId = ++nextId;
            pictures.put(resId, picture);
            return ReplacementServer.Reply.result(0, "", new JSONObject().put("ResId", resId).toString());
        }
    }

    synchronized ReplacementServer.Reply picture(ReplacementServer.Call call) {
        String name = call.path.substring(call.path.lastIndexOf('/') + 1).replace(".jpg", "");
        byte[] picture = name.matches("\\d+") ? pictures.get(Long.parseLong(name)) : null;
        if (picture == null) return ReplacementServer.Reply.of(404, "text/plain", "no picture");
        ReplacementServer.Reply r = ReplacementServer.Reply.of(200, "image/jpeg", "");
        r.body = picture;
        return r;
    }

    ReplacementServer.Reply clientConfig(ReplacementServer.Call call) {
        // Without cname= in the query the pattern does not match, so the whole query is the name
        // looked up, which gives {} unless a config bears that name.
        String name = call.query == null ? "" : call.query.replaceAll(".*cname=([^&]*).*", "$1");
        JSONObject config = data.optJSONObject("clientconfig").optJSONObject(name);
        return ReplacementServer.Reply.json(config == null ? "{}" : config.toString());
    }

    /** Answers code 0 with the data file's version when it is newer than versioncode, else 9. */
    ReplacementServer.Reply update(ReplacementServer.Call call) {
        String query = call.query == null ? "" : call.query;
        // versioncode=12 in the query gives 012, so 12. Without versioncode the pattern leaves the
        // query as it is and its digits are read; a query without digits gives 0.
        int versionCode = Integer.parseInt(("0" + query.replaceAll(".*versioncode=(\\d*).*", "$1")).replaceAll("\\D", ""));
        JSONObject u = data.optJSONObject("update");
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><result>");
        if (u.optInt("versionCode") > versionCode) {
            xml.append("<code>0</code>");
            for (String key : new String[]{"version", "versionCode", "file", "content", "iconUrl", "SignData", "wifiPreDownload"}) {
                xml.append('<').append(key).append('>').append(u.optString(key)).append("</").append(key).append('>');
            }
        } else {
            xml.append("<code>9</code>");
        }
        return ReplacementServer.Reply.of(200, "text/xml; charset=utf-8", xml.append("</result>").toString());
    }

    synchronized ReplacementServer.Reply crashReport(ReplacementServer.Call call) {
        crashReports.add(call.body());
        return ReplacementServer.Reply.result(0, "", "");
    }

    ReplacementServer.Reply ads(ReplacementServer.Call call) throws Exception {
        JSONObject req = new JSONObject(call.body());
        JSONArray all = data.optJSONArray("ads");
        JSONArray list = new JSONArray();
        for (int i = 0; all != null && i < all.length(); i++) {
            if (all.getJSONObject(i).optString("Position").equals(req.optString("Position"))) list.put(all.getJSONObject(i));
        }
        return ReplacementServer.Reply.result(0, "", new JSONObject().put("AdList", list).toString());
    }

    /** The update's package: some bytes standing for it (no real package is made). */
    static ReplacementServer.Reply download(ReplacementServer.Call call) {
        return ReplacementServer.Reply.of(200, "application/vnd.android.package-archive", "package " + call.host + call.path);
    }

    static ReplacementServer.Reply page(ReplacementServer.Call call) {
        return ReplacementServer.Reply.of(200, "text/html; charset=utf-8",
                "<html><head><meta charset=\"utf-8\"><title>有宝</title></head><body><h1>有宝</h1><p>" + call.host + call.path + "</p></body></html>");
    }

    // ---- helpers ----

    private JSONObject period(Period p, Long forUser) throws Exception {
        JSONObject g = p.goods;
        JSONObject o = new JSONObject().put("goodsperiodid", p.id).put("bidnumber", p.sold).put("totalbidnumber", p.total())
                .put("prizestatus", p.status()).put("createdatetime", time(p.created)).put("sscperiod", p.ssc)
                .put("nextperiod", p.next)
                .put("goods", new JSONObject().put("goodsid", g.optLong("goodsid")).put("goodsname", g.optString("goodsname"))
                        .put("goodsdescribe", g.optString("goodsdescribe")).put("goodspicurl", g.optString("goodspicurl"))
                        .put("multiplenumber", g.optInt("multiplenumber", 1)).put("goodsstatus", 0)
                        .put("goodsExt", new JSONObject().put("previewurls", g.optString("previewurls"))));
        if (p.status() == 1) {
            o.put("intervaltime", p.soldOutAt + countdownMillis - now());
        }
        if (p.drawnAt > 0) {
            o.put("prizenumber", String.valueOf(p.lucky)).put("prizedatetime", time(p.drawnAt)).put("prizemsg", prize(p));
            JSONObject order = prizeOrders.get(p.id);
            o.put("logisticsstatus", order == null ? 0 : order.optInt("status"));
        }
        long user = forUser != null ? forUser : p.drawnAt > 0 ? p.winner : 0;
        if (user != 0) {
            o.put("userparticipateinfo", new JSONObject().put("user", user(user)).put("userparticipatenum", count(p, user)));
        }
        return o;
    }

    private JSONObject prize(Period p) throws Exception {
        JSONObject o = new JSONObject().put("goodsperiodid", p.id).put("goodsid", p.goods.optLong("goodsid"))
                .put("goodsname", p.goods.optString("goodsname")).put("goodspicurl", p.goods.optString("goodspicurl"))
                .put("goodsdescribe", p.goods.optString("goodsdescribe")).put("ipaddress", "127.0.0.1").put("address", "本机")
                .put("errormsg", "").put("poid", "");
        if (p.drawnAt > 0) {
            o.put("participatenum", count(p, p.winner)).put("prizenumber", String.valueOf(p.lucky)).put("user", user(p.winner))
                    .put("prizedatetime", time(p.drawnAt)).put("isprizenormal", true);
        }
        return o;
    }

    private JSONObject bid(Bid b) throws Exception {
        return new JSONObject().put("orderid", b.id).put("userid", b.userId).put("userip", "127.0.0.1").put("batchno", b.batchNo)
                .put("orderno", String.valueOf(b.id)).put("effectivebidnumber", b.numbers.size()).put("bidnumber", b.numbers.size())
                .put("createdatetime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S").format(new Date(b.time)))
                .put("biddatetime2string", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date(b.time)))
                .put("finishdatetime", time(b.time)).put("address", "本机").put("status", 1)
                .put("prizeuserbidnumber", b.period.drawnAt > 0 ? count(b.period, b.period.winner) : 0)
                .put("goodsperiod", period(b.period, b.userId));
    }

    private JSONObject user(long id) throws Exception {
        JSONObject u = account(id);
        return new JSONObject().put("userid", id).put("nickname", u.optString("nickname")).put("headurl", u.optString("headurl"));
    }

    private JSONObject address(JSONObject a) throws Exception {
        JSONObject o = new JSONObject(a.toString());
        for (String level : new String[]{"province", "city", "area", "town"}) {
            o.put(level + "name", name(a.optString(level)));
        }
        return o;
    }

    /** The shop's record of a user; a user the account service made gets an empty one. */
    private JSONObject account(long uid) {
        JSONObject u = users.get(uid);
        if (u == null) {
            try {
                u = new JSONObject().put("userid", uid).put("nickname", "用户" + uid).put("headurl", "").put("coin", 0).put("balance", 0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            users.put(uid, u);
        }
        return u;
    }

    private JSONObject addressOf(long uid, long id) {
        for (JSONObject a : addresses) {
            if (a.optLong("userlogisticsid") == id && a.optLong("userid") == uid) return a;
        }
        return null;
    }

    private JSONArray regions(String parent) throws Exception {
        JSONArray all = data.getJSONArray("regions");
        JSONArray list = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject r = all.getJSONObject(i);
            if (r.optString("parent").equals(parent)) list.put(new JSONObject().put("code", r.optString("code")).put("name", r.optString("name")));
        }
        return list;
    }

    private String name(String code) throws Exception {
        JSONArray all = data.getJSONArray("regions");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).optString("code").equals(code)) return all.getJSONObject(i).optString("name");
        }
        return "";
    }

    private int menuType(long goodsTypeId) throws Exception {
        JSONArray types = data.getJSONArray("goodsTypes");
        for (int i = 0; i < types.length(); i++) {
            if (types.getJSONObject(i).optLong("goodstypeid") == goodsTypeId) return types.getJSONObject(i).optInt("type");
        }
        return -1;
    }

    private JSONObject periodPage(List<Period> list, int pageNo, int pageSize, Long forUser) throws Exception {
        JSONArray items = new JSONArray();
        for (Period p : page(list, pageNo, pageSize)) {
            items.put(period(p, forUser));
        }
        return new JSONObject().put("totalRecord", list.size()).put("goodsPeriodList", items);
    }

    /** OrderType 0 most bought, 1 newest, 2 fewest left, 3 units (Order 0 fewest first, 1 most first). */
    private void sort(List<Period> list, final int orderType, final int order) {
        Collections.sort(list, new Comparator<Period>() {
            @Override
            public int compare(Period a, Period b) {
                switch (orderType) {
                    case 0: return Integer.compare(b.sold, a.sold);
                    case 1: return Long.compare(Math.max(b.created, b.soldOutAt), Math.max(a.created, a.soldOutAt));
                    case 2: return Integer.compare(a.total() - a.sold, b.total() - b.sold);
                    default: return order == 0 ? Integer.compare(a.total(), b.total()) : Integer.compare(b.total(), a.total());
                }
            }
        });
    }

    static <T> List<T> page(List<T> list, int pageNo, int pageSize) {
        // Pages start at 1: 15 items in pages of 10 give items 10 to 14 on page 2 and an empty
        // list on page 3, and page 0 or below is read as page 1.
        int from = Math.max(0, (pageNo - 1) * pageSize);
        return from >= list.size() ? new ArrayList<T>() : new ArrayList<T>(list.subList(from, Math.min(list.size(), from + pageSize)));
    }

    private Period find(long id) {
        for (Period p : periods) {
            if (p.id == id) return p;
        }
        return null;
    }

    /**
     * The goods' period added last is its newest, since a draw appends the next period to the end
     * of periods.
     */
    private Period current(long goodsId) {
        Period current = null;
        for (Period p : periods) {
            if (p.goods.optLong("goodsid") == goodsId) current = p;
        }
        return current;
    }

    private int count(Period p, long uid) {
        int n = 0;
        for (Bid b : bids) {
            if (b.period == p && b.userId == uid) n += b.numbers.size();
        }
        return n;
    }

    /** A packet of the user's that is neither used nor past its time. */
    private static boolean usable(JSONObject packet, long uid) {
        return packet.optLong("userid") == uid && !packet.optBoolean("isused") && parseTime(packet.optString("InvalidTime")) > now();
    }

    private static ReplacementServer.Reply fail() {
        return ReplacementServer.Reply.result(5, "没有这条记录", "");
    }

    private static void addAll(List<JSONObject> list, JSONArray array) throws Exception {
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.getJSONObject(i));
        }
    }

    static long now() {
        return System.currentTimeMillis() + clockSkewMillis;
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static long parseTime(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    static String md5(String text) throws Exception {
        // The app's Md5 hashes the text in the platform charset; so does this.
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes());
        return String.format("%032x", new BigInteger(1, digest));
    }
}
