/*
 * Runs whole shopping journeys through the app's real screens under Robolectric: AppDriver
 * launches the main activity, runs the app for set times and brings up started activities, while
 * the helpers below find views, tap them, drain started intents and answer the payment hand-off.
 * setUp logs out and empties both the in-memory cart and its store before launching, so each test
 * begins logged out with an empty cart and logs in with login(uid) when it needs an account.
 * Payment replies come from WXPayEntryActivity and are fed back to the calling screen with
 * receiveResult; coin balances are then checked with GoodsOrderApi directly.
 */
package com.dalneno.youbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import com.dalneno.youbao.activity.CommonWebActivity;
import com.dalneno.youbao.activity.GoodsDetailActivity;
import com.dalneno.youbao.activity.OrderConfimActivity;
import com.dalneno.youbao.activity.PreReleasedActivity;
import com.dalneno.feed.activity.FeedActivity;
import com.dalneno.youbao.b.CartStore;
import com.dalneno.youbao.cart.CartManager;
import com.dalneno.youbao.fragment.CartFragment;
import com.dalneno.youbao.model.Score;
import com.dalneno.youbao.net.GoodsOrderApi;
import com.dalneno.youbao.net.YoubaoApi;
import com.dalneno.youbao.prefs.ConfigPreferences;
import com.dalneno.youbao.wxapi.WXPayEntryActivity;
import com.vellano.account.login.AccountManager;
import com.vellano.account.login.MainActivity;
import com.vellano.account.login.model.UserInfo;
import com.vellano.account.pay.PaymentActionActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import replacement.server.Accounts;

/** Goods detail, cart, order, payment, red packets, categories and recharge, from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ShopFlowTest {

    /**
     * Owns the launched app for one test and is stopped in tearDown.
     */
    private AppDriver app;
    /**
     * The main screen; the home, cart and me tabs and the coin label are all read from its window.
     */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        // AccountManager and CartManager are singletons that outlive a test, so both are reset
        // before launching.
        AccountManager.getInstance().logout(RuntimeEnvironment.getApplication());
        CartManager.getInstance().clear();
        CartStore.getInstance(RuntimeEnvironment.getApplication()).clearCart();
        app = new AppDriver();
        // With first install off, the main screen opens straight away.
        ConfigPreferences.getInstance().setFirstInstall(false);
        main = app.launchMain();
        // Gives the main screen 1000 ms to load its tabs before any test looks at them.
        app.run(1000);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * The session must come from Accounts for the server to accept the user's calls; the user name
     * is derived from the id only to give each user a name.
     */
    private static void login(long uid) {
        UserInfo user = new UserInfo();
        user.id = uid;
        user.userName = "u" + uid;
        user.session = Accounts.sessionFor(uid);
        AccountManager.getInstance().onLoginSuccess(RuntimeEnvironment.getApplication(), user);
    }

    /**
     * Takes an activity or a view and returns all text shown under it as one string, which the
     * assertions search for.
     */
    private static String shown(Object in) {
        return AppDriver.texts(in instanceof Activity ? ((Activity) in).getWindow().getDecorView() : (View) in).toString();
    }

    private static View view(Object in, int id) {
        return (in instanceof Activity ? ((Activity) in).getWindow().getDecorView() : (View) in).findViewById(id);
    }

    private static void click(Object in, int id) {
        assertTrue(view(in, id).performClick());
        // Idles the main looper after the click so that handlers it posts have run before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drops started intents up to the first one for cls and returns it. */
    private static Intent started(Class<?> cls) {
        // Each intent that does not match is dropped for good, so a later call for another class
        // cannot see it; the result is null once the queue is empty.
        Intent i;
        do {
            i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (i != null && !i.getComponent().getClassName().equals(cls.getName()));
        return i;
    }

    /** The next started intent for cls, waiting for the app's worker threads. */
    private Intent awaitStarted(Class<?> cls) throws Exception {
        Intent intent = null;
        // Tries up to 100 times and runs the app 100 ms between tries, about 10 s in all, and
        // returns null if nothing came.
        for (int i = 0; i < 100 && intent == null; i++) {
            intent = started(cls);
            if (intent == null) app.run(100);
        }
        return intent;
    }

    /** Opens a goods' detail from the main screen, as its callers do, once it is loaded. */
    private Activity detail(Intent extras) throws Exception {
        // The intent's extras pick the goods, by period_id or by key_goodsid; the class is set
        // here, as the screens that open it do.
        main.startActivity(extras.setClass(main, GoodsDetailActivity.class));
        final Activity detail = app.next();
        // Waits until the loading view is hidden, when the detail has either loaded or shown its
        // error view.
        assertTrue(app.until(() -> view(detail, R.id.view_loading).getVisibility() != View.VISIBLE));
        return detail;
    }

    /** Opens a goods' detail and buys count units through the picker popup. */
    private Activity buy(Intent detailIntent, String count) throws Exception {
        Activity detail = detail(detailIntent);
        click(detail, R.id.btn_buy);
        // The count picker opens as a popup window, so it is found through the application's
        // latest popup rather than the detail's views.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The add button moves the count from 1 to 2, and the 20-yuan shortcut then sets 20; the
        // typed count replaces both before confirming.
        click(popup, R.id.btn_add);
        assertEquals("2", ((EditText) view(popup, R.id.et_num)).getText().toString());
        click(popup, R.id.btn_duobao_20yuan);
        assertEquals("20", ((EditText) view(popup, R.id.et_num)).getText().toString());
        ((EditText) view(popup, R.id.et_num)).setText(count);
        click(popup, R.id.btn_oneyuan_numpicker_order);
        // Confirming sends the user to login or to the order screen, depending on the session, so
        // callers read whichever intent follows.
        app.run(1500);
        return detail;
    }

    private Activity checkout(View cart) throws Exception {
        click(cart, R.id.btn_pay);
        // Pay on the cart opens the same order screen as a direct buy.
        return order();
    }

    /** Pays the order; the Ping++ stand-in answers cancel unless answerNext says otherwise. */
    private Intent pay(Activity order, String answer) throws Exception {
        submit(order);
        return payAnswer(order, answer);
    }

    /** Taps pay and confirms. */
    private void submit(Activity order) throws Exception {
        click(order, R.id.activity_order_btn_pay);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming starts the order call on a worker thread, and 2000 ms gives it time to reach
        // the payment hand-off or the result page.
        app.run(2000);
    }

    /** Answers the hand-off to Ping++ and returns it. */
    private Intent payAnswer(Activity caller, String answer) throws Exception {
        ShadowActivity.IntentForResult r = null;
        // Skips started-for-result intents until the one for WXPayEntryActivity, trying up to 100
        // times with 100 ms runs in between.
        for (int i = 0; i < 100 && (r == null || !r.intent.getComponent().getClassName().equals(WXPayEntryActivity.class.getName())); i++) {
            r = shadowOf(caller).getNextStartedActivityForResult();
            if (r == null) app.run(100);
        }
        // A null answer leaves WXPayEntryActivity's own default reply.
        if (answer != null) WXPayEntryActivity.answerNext(answer);
        Activity ping = app.start(r.intent);
        // Passes the payment screen's result code and intent back to the caller, as the framework
        // would on finishing, so the caller's onActivityResult runs.
        shadowOf(caller).receiveResult(r.intent, shadowOf(ping).getResultCode(), shadowOf(ping).getResultIntent());
        app.run(1500);
        return r.intent;
    }

    /** The pay channel of the charge handed to Ping++. */
    private static String channel(Intent handOff) throws Exception {
        // The charge travels as JSON in a Ping++ extra, and only its channel field is read.
        return new org.json.JSONObject(handOff.getStringExtra("com.pingplusplus.android.PaymentActivity.CHARGE")).getString("channel");
    }

    /** The order screen the app asked for, once its red packet is known. */
    private Activity order() throws Exception {
        // The order screen is started here from the intent the app asked for, so the caller holds
        // it as an activity.
        final Activity order = app.start(awaitStarted(OrderConfimActivity.class));
        // The red packet line shows either the amount taken off or that none can be used, and the
        // test waits for one of the two, since the packet list loads after the screen.
        assertTrue(app.until(() -> shown(order).contains("已抵扣") || shown(order).contains("无可用")));
        return order;
    }

    /** The coins each packet of a red packet list still gives, in its order. */
    private static List<String> coins(Activity packets) {
        ListView rows = (ListView) view(packets, android.R.id.list);
        List<String> coins = new ArrayList<>();
        // Header and footer rows are skipped, so index 0 of the result is the first packet.
        for (int i = rows.getHeaderViewsCount(); i < rows.getCount() - rows.getFooterViewsCount(); i++) {
            coins.add(((TextView) rows.getAdapter().getView(i, null, rows).findViewById(R.id.tv_coin)).getText().toString());
        }
        return coins;
    }

    /** Opens 我的红包 from the me tab. */
    private Activity myRedPackets() throws Exception {
        ((ViewPager) view(main, R.id.vp_top)).setCurrentItem(3, false);
        app.run(300);
        click(main, R.id.lay_my_prize);
        Activity packets = app.next();
        // Does not assert, so a user with no packets gets an empty list back instead of a failure.
        app.until(() -> !coins(packets).isEmpty());
        return packets;
    }

    /** The home tab's category menu, once its categories have come. */
    private AdapterView menu() throws InterruptedException {
        AdapterView menu = (AdapterView) view(main, R.id.gv_duobao_menu);
        // The menu's categories load after launch, so it is read only once its adapter holds
        // entries.
        assertTrue(app.until(() -> menu.getAdapter().getCount() > 0));
        return menu;
    }

    /** The category screen that the menu's entry i opens, once its goods have come. */
    private Activity category(AdapterView menu, int i) throws Exception {
        // Clicking the entry's own view opens the category, as a tap on the grid would.
        menu.getAdapter().getView(i, null, menu).performClick();
        Activity cate = app.next();
        ListView goods = (ListView) view(cate, android.R.id.list);
        // The list's adapter wraps the goods adapter because of its header and footer, so the
        // wrapped count is the number of goods.
        assertTrue(app.until(() -> ((WrapperListAdapter) goods.getAdapter()).getWrappedAdapter().getCount() > 0));
        return cate;
    }

    /**
     * Returns the cart tab's view, or null when no CartFragment is attached.
     */
    private View cartView() {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof CartFragment) return f.getView();
        }
        return null;
    }

    @Test
    public void goodsDetailToOrderPaidOnline() throws Exception {
        // Bought while logged out: the detail still shows the period, and the app asks for the
        // login screen before an order.
        Activity detail = buy(new Intent().putExtra("period_id", 1001L), "7");
        assertTrue(shown(detail), shown(detail).contains("智能手机 64G") && shown(detail).contains("剩余1699人次"));
        assertTrue(started(MainActivity.class) != null); // logged out: the login screen first

        login(3);
        // Goods 102 opens by goods id, and the add-to-cart button puts its current period in the
        // cart.
        detail = detail(new Intent().putExtra("key_goodsid", 102L));
        assertTrue(shown(detail).contains("蓝牙耳机"));
        click(detail, R.id.layout_add_carway);
        assertEquals(1, CartManager.getInstance().getCount());

        buy(new Intent().putExtra("key_goodsid", 102L), "50");
        Activity order = order();
        // 50 units, no red packet of the user's, no coin: 50 to pay online, by Alipay
        assertTrue(shown(order), shown(order).contains("50人次") && shown(order).contains("无可用") && shown(order).contains("50.0"));
        ListView options = (ListView) view(order, R.id.activity_order_payment_listview);
        // Row 1 of the payment options is Alipay, and the hand-off's channel confirms it.
        options.getAdapter().getView(1, null, options).performClick();
        Intent handOff = pay(order, null);
        assertEquals("alipay", channel(handOff));
        // A cancelled payment leaves the cart untouched, so the earlier item is still there for
        // checkout.
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        assertEquals(1, CartManager.getInstance().getCount());

        order = checkout(cartView());
        click(order, R.id.tv_title); // drops the red packet, of which there is none: 1 to pay
        pay(order, "success");
        // A successful payment empties the cart, and the result page receives the order's batch
        // number.
        assertEquals(0, CartManager.getInstance().getCount());
        assertTrue(awaitStarted(CommonWebActivity.class).getStringExtra("url").contains("getBidResult?BatchNo=B"));
    }

    @Test
    public void zeroToPayOrderWithPickedRedPacket() throws Exception {
        login(1);
        // A packet with 0 coins left is still listed here and is not offered on orders later.
        assertEquals(Arrays.asList("5", "10", "0"), coins(myRedPackets())); // each once, with the coins it still gives
        // Without the GOODS extra the order screen refuses to open: it finishes at once and shows
        // the parameter error.
        Activity rejected = app.start(new Intent(main, OrderConfimActivity.class)); // no GOODS
        assertTrue(rejected.isFinishing());
        assertEquals("初始化订单失败, 参数错误", ShadowToast.getTextOfLatestToast());

        buy(new Intent().putExtra("period_id", 1003L), "20");
        Activity order = order();
        // the packet offered is the user's first usable one, 新手红包 (5)
        assertTrue(shown(order), shown(order).contains("已抵扣:5元") && shown(order).contains("余额支付 (账户余额: 500夺宝币)"));

        click(order, R.id.activity_order_confirm_rl_hongbao);
        ShadowActivity.IntentForResult r = shadowOf(order).getNextStartedActivityForResult();
        // The order screen opens the packet list in selectable mode, which adds the select button.
        assertTrue(r.intent.getBooleanExtra("key_selectable", false));
        Activity red = app.start(r.intent);
        assertTrue(shown(red), app.until(() -> coins(red).size() == 2));
        assertEquals(Arrays.asList("5", "10"), coins(red)); // the usable ones
        ((ListView) view(red, android.R.id.list)).performItemClick(null, 2, 0);
        app.run(300);
        // The menu opens the red packet rules page.
        click(red, R.id.tv_menu);
        assertEquals("http://redpacket.example/common/hongbao", started(CommonWebActivity.class).getStringExtra("url"));
        click(red, R.id.btnSelect);
        Intent answer = shadowOf(red).getResultIntent();
        assertEquals(2, answer.getLongExtra("HONG_BAO_ID", -1));
        assertEquals(10, answer.getIntExtra("HONG_BAO_COIN", 0));
        assertTrue(answer.getBooleanExtra("HONG_BAO_EXISTS", false));
        // Handing the answer back by hand makes the order screen take packet 2 and show 10 off.
        shadowOf(order).receiveResult(r.intent, Activity.RESULT_OK, answer);
        assertTrue(shown(order), shown(order).contains("已抵扣:10元"));

        submit(order);
        assertTrue(awaitStarted(CommonWebActivity.class).getStringExtra("url").contains("BatchNo="));
        // packet 2 (10) and 10 coins paid the 20 units
        assertEquals(490, ((Score) GoodsOrderApi.loadUserCoin("1", null).items.get(0)).value);
        // The main screen's coin label follows the new balance once the coin update event arrives.
        assertTrue(app.until(() -> ((TextView) view(main, R.id.tv_coin)).getText().toString().contains("490"))); // UPDATE_COIN

        buy(new Intent().putExtra("period_id", 1003L), "20");
        order = order();
        // Packet 2 is used up, so the order offers the 5-coin packet again.
        assertTrue(shown(order), shown(order).contains("已抵扣:5元"));
        submit(order);
        assertTrue(awaitStarted(CommonWebActivity.class) != null); // the order's result page: it is paid
        // the offered packet (5) and 15 coins paid; no usable packet is left
        assertEquals(475, ((Score) GoodsOrderApi.loadUserCoin("1", null).items.get(0)).value);
        // Both usable packets are spent, so the list of usable coupons is empty.
        assertEquals(0, YoubaoApi.getCoupons(1, 10, true, false).items.size());
        assertEquals(Arrays.asList("0", "0", "0"), coins(myRedPackets())); // opened again
    }

    @Test
    public void categoriesCartAndRecharge() throws Exception {
        login(1);
        AdapterView menu = menu();
        final Activity cate = category(menu, 0);
        // Category 0 is 手机数码, holding 2 goods.
        assertTrue(shown(cate), shown(cate).contains("手机数码") && shown(cate).contains("共2件商品"));
        ListView goods = (ListView) view(cate, android.R.id.list);
        // Row 1 is the first goods row, after the list's header.
        goods.getAdapter().getView(1, null, goods).findViewById(R.id.btn_input_car).performClick();
        assertTrue(app.until(() -> CartManager.getInstance().getCount() == 1));
        click(cate, R.id.tv_batch_add);
        // Adding all goods of the category adds only the one not in the cart yet, so the count
        // goes from 1 to 2.
        assertEquals(2, CartManager.getInstance().getCount());

        // Gives the cart tab time to reload from CartManager before it is read.
        app.run(1000);
        View cart = cartView();
        assertTrue(shown(cart), shown(cart).contains("共2件商品，合计：2夺宝币"));
        ListView rows = (ListView) view(cart, android.R.id.list);
        // Row 1 of the cart list is the first item, and its add button raises the total from 2 to
        // 3.
        View row = rows.getAdapter().getView(1, null, rows);
        row.findViewById(R.id.btn_add).performClick();
        app.run(200);
        assertTrue(shown(cart), shown(cart).contains("合计：3夺宝币"));
        // typed with the keyboard up, the count is taken when the keyboard goes down
        View decor = main.getWindow().getDecorView();
        // Laying the decor out at double height and then at its own height fires two global layout
        // passes, which the cart watches to learn whether the keyboard is up or down.
        int w = decor.getWidth(), h = decor.getHeight();
        decor.layout(0, 0, w, h * 2);
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        ((EditText) row.findViewById(R.id.et_num)).setText("3");
        // While the keyboard counts as up, the typed 3 is not taken and the total stays 3.
        assertEquals(3, CartManager.getInstance().getTotalPrice());
        decor.layout(0, 0, w, h);
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        // Once the keyboard is down the 3 is taken: 3 for this item plus 1 for the other gives 4.
        assertEquals(4, CartManager.getInstance().getTotalPrice());
        row.findViewById(R.id.btn_i_need_all).performClick(); // the remainder: all 1699 left
        // Taking the whole remainder buys 1699 units of this item, and the other's 1 brings the
        // total to 1700.
        assertEquals(1700, CartManager.getInstance().getTotalPrice());

        Activity order = checkout(cart);
        assertTrue(shown(order), shown(order).contains("共2件商品") && shown(order).contains("1699人次"));

        // The menu button puts the cart in edit mode, where delete works on checked items only.
        click(cart, R.id.tv_menu);
        click(cart, R.id.btn_delete);
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());
        ((CheckBox) view(cart, R.id.ckb_selected_all)).setChecked(true);
        assertTrue(shown(cart), shown(cart).contains("已选择2件商品"));
        click(cart, R.id.btn_delete);
        assertEquals(0, CartManager.getInstance().getCount());
        assertEquals(View.VISIBLE, view(cart, R.id.view_no_goods).getVisibility());
        final android.support.v7.widget.RecyclerView guess = (android.support.v7.widget.RecyclerView) view(cart, R.id.recycler_guess_you_like);
        // Once the cart is empty, the empty view shows and the guess-you-like list loads from the
        // server.
        assertTrue(app.until(() -> guess.getAdapter().getItemCount() > 0)); // guess-you-like

        click(main, R.id.btn_recharge);
        Activity recharge = app.start(awaitStarted(PaymentActionActivity.class));
        // The recharge screen opens with 20 yuan due.
        assertTrue(shown(recharge), shown(recharge).contains("应付金额20元"));
        final TextView coin = (TextView) view(main, R.id.tv_coin);
        // The label is blanked so that the later 500 can only come from a refresh after the
        // payment.
        coin.setText("");
        click(recharge, R.id.submit_payment);
        app.run(2000);
        Intent handOff = payAnswer(recharge, "success"); // 支付宝, the recharge screen's first
        assertEquals("alipay", channel(handOff));
        // A successful payment finishes the recharge screen.
        assertTrue(recharge.isFinishing());
        assertTrue(app.until(() -> coin.getText().toString().contains("500")));
    }

    @Test
    public void cartItemsCountAsTheirDefaultUntilChanged() throws Exception {
        login(1);
        AdapterView menu = menu();
        for (int i = 0; i < 3; i++) { // each category's 全部加入清单; 充电宝 comes in tens
            click(category(menu, i), R.id.tv_batch_add);
        }
        // The three categories add 5 goods worth 14 coins in all.
        assertEquals(5, CartManager.getInstance().getCount());
        assertEquals(14, CartManager.getInstance().getTotalPrice());
        // Saving and reloading must keep each item's default count, so the total is still 14.
        CartManager.getInstance().saveToDb(main); // the cart read back from its store, as at start
        CartManager.getInstance().reload(main);
        assertEquals(14, CartManager.getInstance().getTotalPrice());

        Activity order = checkout(cartView());
        // The order screen lists all 5 goods, including a 10-unit line.
        assertTrue(shown(order), shown(order).contains("共5件商品") && shown(order).contains("10人次"));
        submit(order);
        assertTrue(awaitStarted(CommonWebActivity.class) != null); // the order's result page: it is paid
        assertEquals(491, ((Score) GoodsOrderApi.loadUserCoin("1", null).items.get(0)).value); // 14 less the packet's 5
    }

    @Test
    public void goodsDetailStates() throws Exception {
        login(2);
        // User 2 has bids on period 1001, so the detail shows that user's own lottery numbers.
        final Activity running = detail(new Intent().putExtra("period_id", 1001L));
        assertTrue(app.until(() -> shown(running).contains("剩余1699人次") && shown(running).contains("10000006"))); // my codes
        final ListView participants = (ListView) view(running, android.R.id.list);
        assertTrue(app.until(() -> participants.getAdapter().getCount() > 5));
        int row = 0;
        while (participants.getAdapter().getItem(row) == null) row++;
        // A participant row shows the nickname, the bidder's IP and the units with the bid time.
        assertEquals("[阿福(本机 IP:127.0.0.1), 参与了300人次2026-12-01 10:01:00.000]",
                AppDriver.texts(participants.getAdapter().getView(row, null, participants)).toString());

        Activity drawn = detail(new Intent().putExtra("period_id", 1005L)); // bids at 10:01 and 10:02: (100100000 + 100200000) % 10 picks 10000001, 阿福's
        assertTrue(shown(drawn), shown(drawn).contains("幸运号码：") && shown(drawn).contains("10000001") && shown(drawn).contains("阿福"));
        click(drawn, R.id.btn_luckynum_cal);
        // The lucky-number calculation page is opened for the drawn period's number.
        assertTrue(started(CommonWebActivity.class).getStringExtra("url").endsWith("getCountNumberData?periodNumber=1005"));
        click(drawn, R.id.btn_goods_past_period);
        // Past periods and share orders both open for goods 105, the goods of period 1005.
        assertEquals(105, started(PreReleasedActivity.class).getLongExtra("key_goodsid", 0));
        click(drawn, R.id.btn_goods_shareorder_detail);
        assertEquals(105, started(FeedActivity.class).getLongExtra("KEY_GOODSID", 0));

        Activity unknown = detail(new Intent().putExtra("period_id", 9999L));
        // An unknown period ends in the network error view instead of a detail.
        assertEquals(View.VISIBLE, view(unknown, R.id.view_neterror_setting).getVisibility());
        // its goods are unknown: the share-order and picture-detail entries open without them
        click(unknown, R.id.btn_goods_shareorder_detail);
        // The share-order entry opens with goods id 0.
        assertEquals(0, started(FeedActivity.class).getLongExtra("KEY_GOODSID", -1));
        click(unknown, R.id.btn_goods_graphic_detial);
        // The picture detail opens with no url.
        assertNull(started(CommonWebActivity.class).getStringExtra("url"));
    }
}
