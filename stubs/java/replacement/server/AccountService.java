package replacement.server;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * The account and payment servers' calls (a plain stand-in: no QQ, WeChat or Weibo server checks
 * the tokens here, and no money moves).
 * <ul>
 * <li>https://api.example/account/ThirdPartyLogin {accesstoken, uid, code, type}: each distinct
 * third-party user (type and uid, or the WeChat code when there is no uid) gets one account, with
 * a numeric id, a nickname, an avatar and a new session at each sign-in.</li>
 * <li>https://payapi.example/pay/InitOrder and https://api.example/pay/InitOrder {PayType,
 * PartnerId, PartnerOdSerial, OrderSign, GoodName, GoodEx, Amount}: a Ping++ charge for the order,
 * unpaid, in PayParam. PayType 1 is Alipay and 2 WeChat, as the recharge screens send them; the
 * order screen, which pays the shop's goods orders (batch numbers B…) on payapi.example, sends 1
 * for WeChat and 2 for Alipay.</li>
 * </ul>
 */
class AccountService {

    private final Map<String, JSONObject> accounts = new HashMap<String, JSONObject>();

    static void install(ReplacementServer server) {
        AccountService service = new AccountService();
        server.route("api.example", "/account/ThirdPartyLogin", service::login);
        server.route("payapi.example", "/pay/InitOrder", AccountService::initOrder);
        server.route("api.example", "/pay/InitOrder", AccountService::initOrder);
    }

    private synchronized ReplacementServer.Reply login(ReplacementServer.Call call) throws Exception {
        JSONObject request = new JSONObject(call.body());
        int type = request.optInt("type");
        String uid = request.optString("uid");
        String user = uid.isEmpty() ? request.optString("code") : uid;
        if (user.isEmpty()) {
            return ReplacementServer.Reply.result(1, "sign-in refused", null);
        }
        String key = type + ":" + user;
        JSONObject account = accounts.get(key);
        if (account == null) {
            long id = 10001 + accounts.size();
            account = new JSONObject();
            account.put("id", id);
            account.put("userName", "u" + id);
            account.put("nickName", (type == 2 ? "QQ" : type == 3 ? "WeChat" : "Weibo") + " user " + id);
            account.put("avatarUrl", "http://img.example/avatar/" + id + ".png");
            account.put("telephone", "");
            accounts.put(key, account);
        }
        account.put("session", Accounts.sessionFor(account.getLong("id")));
        return ReplacementServer.Reply.result(0, "", account.toString());
    }

    private static ReplacementServer.Reply initOrder(ReplacementServer.Call call) throws Exception {
        JSONObject order = new JSONObject(call.body());
        int payType = order.optInt("PayType");
        double amount = Double.parseDouble(order.optString("Amount", "0"));
        if ((payType != 1 && payType != 2) || amount <= 0 || order.optString("OrderSign").isEmpty()) {
            return ReplacementServer.Reply.result(1, "order refused", null);
        }
        JSONObject charge = new JSONObject();
        charge.put("id", "ch_" + UUID.randomUUID().toString().replace("-", ""));
        boolean goodsOrder = call.host.equals("payapi.example") && order.optString("PartnerOdSerial").startsWith("B");
        charge.put("channel", (payType == 1) != goodsOrder ? "alipay" : "wx");
        charge.put("amount", Math.round(amount * 100));
        charge.put("order_no", order.optString("PartnerOdSerial"));
        charge.put("subject", order.optString("GoodName"));
        charge.put("body", order.optString("GoodEx"));
        charge.put("paid", false);
        JSONObject reply = new JSONObject();
        reply.put("PayParam", charge.toString());
        return ReplacementServer.Reply.result(0, "", reply.toString());
    }
}
