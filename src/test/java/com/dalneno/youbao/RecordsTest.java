/*
 * Drives the record screens end to end under Robolectric. Each test signs a user in through
 * AccountManager, launches the main screen with a fresh AppDriver, then opens the record,
 * past-period, recharge and personal-centre screens. It reads back the text their list rows bind.
 * Helpers find the first list or pager page in a view tree, bind rows straight from the adapter,
 * and keep running the app until a condition holds so that loads from the server can finish. Loss
 * of network is shown by clearing the active network, and a refresh calls the pull-to-refresh
 * listener directly.
 */
package com.dalneno.youbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalneno.feed.api.FeedApi;
import com.dalneno.youbao.activity.DuoBaoRecordActivity;
import com.dalneno.youbao.activity.PersonalCenterActivity;
import com.dalneno.youbao.activity.PersonalCenterSettingActivity;
import com.dalneno.youbao.activity.PreReleasedActivity;
import com.dalneno.youbao.activity.RechargeRecordActivity;
import com.dalneno.youbao.cart.CartManager;
import com.dalneno.youbao.model.Commodity;
import com.dalneno.youbao.model.ParameterItem;
import com.dalneno.youbao.net.GoodsOrderApi;
import com.dalneno.youbao.prefs.ConfigPreferences;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.vellano.account.login.AccountManager;
import com.vellano.account.login.UserInfoActivity;
import com.vellano.account.pay.PaymentActionActivity;
import com.vellano.account.login.model.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import replacement.server.Accounts;
import replacement.server.ShopService;

/** Records, period detail and codes, past periods, recharge records and the personal centre. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    /**
     * Created anew in setUp and stopped in tearDown, so each test gets its own driver.
     */
    private AppDriver app;
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        // Set before any screen is launched, so every test runs as a repeat install.
        ConfigPreferences.getInstance().setFirstInstall(false);
    }

    @After
    public void tearDown() {
        // The clock skew is a static shared by all tests, and the past-periods test moves it.
        // Resetting it in @After, which runs even when a test fails, keeps that shift out of later
        // tests.
        ShopService.clockSkewMillis = 0;
        app.stop();
    }

    /** Logs the user in and starts the program: launcher, then the main screen it opens. */
    private Activity start(long uid, String name) throws Exception {
        login(uid, name);
        return app.launchMain();
    }

    private void login(long uid, String name) {
        UserInfo user = new UserInfo();
        user.id = uid;
        user.session = Accounts.sessionFor(uid);
        user.nickName = name;
        AccountManager.getInstance().onLoginSuccess(ctx, user);
    }

    /**
     * Returns the first AbsListView found depth-first under root, or null if there is none.
     */
    private static AbsListView list(View root) {
        return find(root, AbsListView.class);
    }

    private static ListAdapter items(View root) {
        ListAdapter a = list(root).getAdapter();
        // Once header or footer rows exist, ListView wraps its adapter in a HeaderViewListAdapter.
        // Unwrapping it makes counts and positions leave those rows out, so row 0 is the first
        // data row.
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    /** Row i of the first list in root, bound by its adapter. */
    private static View row(View root, int i) {
        // Binding with a null convertView inflates a fresh row, detached from the list, that
        // reflects the adapter's data at call time. Clicks on it reach the listeners the adapter
        // set on that row.
        return items(root).getView(i, null, list(root));
    }

    private static String text(View v) {
        // Joins every text under v with "|" in the order AppDriver.texts gives, which the expected
        // strings in the tests follow.
        return String.join("|", AppDriver.texts(v));
    }

    private static <T> T find(View v, Class<T> c) {
        // Pre-order search: v itself if it matches, otherwise the first match among its children
        // from left to right, otherwise null.
        if (c.isInstance(v)) return c.cast(v);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T t = find(g.getChildAt(i), c);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The view of the pager's page i. */
    private static View page(Activity a, int i) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            // Matches fragments whose tag ends in ":" followed by i, the form a fragment pager
            // adapter gives its page tags. A page that has not been created yet gives null.
            if (f.getTag() != null && f.getTag().endsWith(":" + i)) return f.getView();
        }
        return null;
    }

    private boolean loaded(View root, int rows) throws Exception {
        // At least, not exactly: a test that needs the exact count asserts getCount afterwards.
        return waitFor(() -> items(root).getCount() >= rows);
    }

    /** Runs the app until the condition holds, for at most 20 s. */
    private boolean waitFor(java.util.function.BooleanSupplier done) throws Exception {
        // The condition is checked before each app.run(0), so a condition that already holds costs
        // no run. The 20 s deadline is wall-clock time, and one last check after it gives the
        // result.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; app.run(0)) {
            if (done.getAsBoolean()) return true;
        }
        return done.getAsBoolean();
    }

    /**
     * The network info seen before the first offline call, kept so that going back online restores
     * it.
     */
    private android.net.NetworkInfo network;

    private void offline(boolean off) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Captured only once, so a second offline(true) cannot overwrite the saved info with null.
        if (network == null) network = cm.getActiveNetworkInfo();
        // A null active network is what ConnectivityManager reports when there is no connection.
        shadowOf(cm).setActiveNetworkInfo(off ? null : network);
    }

    /** Pulls the list down, as the user does to refresh. */
    private static void pull(View root) throws Exception {
        PullToRefreshBase ptr = find(root, PullToRefreshBase.class);
        // The listener field is private, so it is read through reflection. A renamed field throws
        // NoSuchFieldException, and a listener that is not an OnRefreshListener2 throws
        // ClassCastException.
        java.lang.reflect.Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        f.setAccessible(true);
        ((PullToRefreshBase.OnRefreshListener2) f.get(ptr)).onPullDownToRefresh(ptr);
    }

    private static Intent started() {
        // Consumes one pending started-activity intent from the application and returns it, or
        // null when none is left. Each call uses up the intent it returns.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static boolean shown(View root, int id) {
        // Throws NullPointerException if root has no view with this id. INVISIBLE and GONE both
        // count as not shown.
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void myParticipationsByStateWithDetailCodesAndActions() throws Exception {
        Activity main = start(2, "阿福");
        // Orders 80 shares of period 1004 before the records open, so that period's row is read
        // after the purchase.
        GoodsOrderApi.submitOrder("2", "", 2, new ArrayList(Arrays.asList(new ParameterItem("1004", 80))), null);
        // Opens the records with INDEX 0. Pages are then reached by pager position through page().
        Activity records = app.start(new Intent(main, DuoBaoRecordActivity.class).putExtra("INDEX", 0));
        View all = page(records, 0);
        assertTrue(loaded(all, 3));
        // Rows are bound once and kept, and the clicks further down go to these detached views'
        // listeners.
        View waiting = row(all, 0), drawn = row(all, 1), running = row(all, 2);
        assertEquals("充电宝|1004|100|参与100人次|等待揭晓", text(waiting));
        assertEquals("电风扇|1005|10|参与4人次|阿福|4|再次购买|再次购买", text(drawn));
        assertTrue(shown(drawn, R.id.iv_duobao_record_prized));
        assertTrue(shown(waiting, R.id.layout_duobao_record_watting));
        assertEquals("智能手机 64G|1001|1999|参与300人次|1699", text(running));
        // A ProgressBar holds no text, so its value is read directly: 15 for the running period.
        assertEquals(15, ((ProgressBar) running.findViewById(R.id.progress_duobao_record)).getProgress());
        assertTrue(loaded(page(records, 1), 2));
        ((ViewPager) records.findViewById(R.id.vpContent)).setCurrentItem(2);
        // Page 2 was just selected. Running 200 ms lets the pager create that page, because page()
        // gives null for a page that does not exist yet.
        app.run(200);
        assertTrue(loaded(page(records, 2), 1));
        // Exactly one row, since loaded only checks a minimum.
        assertEquals(1, items(page(records, 2)).getCount());

        // Emptying the cart first makes the appended period land at index 0.
        CartManager.getInstance().clear();
        running.findViewById(R.id.btn_duobao_record_append_bid).performClick();
        assertEquals("1001", CartManager.getInstance().getGoodsAt(0).periodId);
        assertEquals(2, started().getIntExtra("TAB_INDEX", -1));
        drawn.findViewById(R.id.btn_duobao_record_buy_again).performClick();
        assertEquals(105, started().getLongExtra("key_goodsid", 0));
        drawn.findViewById(R.id.tv_duobao_record_lucky_username).performClick();
        Intent winner = started();
        assertEquals(PersonalCenterActivity.class.getName(), winner.getComponent().getClassName());
        assertEquals("2", winner.getStringExtra("key_userid"));

        drawn.findViewById(R.id.btn_duobao_record_my_mycodes).performClick();
        // The codes button opens the detail of the drawn period, and the winning number travels as
        // an extra.
        Activity detail = app.next();
        assertEquals("10000001", detail.getIntent().getStringExtra("key_prizednum"));
        View root = detail.getWindow().getDecorView();
        assertTrue(loaded(root, 1));
        assertTrue(AppDriver.texts(root).contains("本期参与了4人次"));
        assertEquals("2026-12-05\n10:01:00.000|4人次|查看号码", text(row(root, 0)));
        // Taps the first purchase row to open its grid of codes.
        list(root).performItemClick(row(root, 0), 0, 0);
        Activity codes = app.next();
        View grid = codes.getWindow().getDecorView();
        assertTrue(loaded(grid, 4));
        assertEquals("10000001", text(row(grid, 0)));
        CharSequence prized = ((TextView) row(grid, 0).findViewById(R.id.tv_share_code)).getText();
        // Only the winning code is coloured. It carries exactly one ForegroundColorSpan, while the
        // next code's text is not Spanned at all.
        assertEquals(1, ((Spanned) prized).getSpans(0, prized.length(), ForegroundColorSpan.class).length);
        assertFalse(((TextView) row(grid, 1).findViewById(R.id.tv_share_code)).getText() instanceof Spanned);

        // Offline the load fails with the network toast; a pull to refresh loads once online again.
        offline(true);
        // A fresh records screen opened while offline; only its first page is observed.
        View failed = page(app.start(new Intent(main, DuoBaoRecordActivity.class)), 0);
        // The toast is compared with a string looked up by its resource id, and the wait lasts
        // until that string is the latest toast.
        assertTrue(waitFor(() -> ctx.getString(2131034240).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, items(failed).getCount());
        offline(false);
        // Back online, the pull retries the load, and the same three rows appear.
        pull(failed);
        assertTrue(loaded(failed, 3));

        // A drawn record may come without its prize and without the user's share: its row still shows.
        app.server.route("duobao.vendor.example", "/action/product/5", c -> replacement.server.ReplacementServer.Reply.result(0, "",
                "{\"totalRecord\":1,\"goodsPeriodList\":[{\"goodsperiodid\":1099,\"prizestatus\":2,\"totalbidnumber\":10,"
                + "\"bidnumber\":10,\"goods\":{\"goodsid\":199,\"goodsname\":\"台灯\"}}]}"));
        // The route above replaces the server's reply for this list. The drawn period comes with
        // no prize and no user share, so the row shows 0 participations and no winner fields.
        View bare = page(app.start(new Intent(main, DuoBaoRecordActivity.class)), 0);
        assertTrue(loaded(bare, 1));
        assertEquals("台灯|1099|10|参与0人次", text(row(bare, 0)));
    }

    private static String errorCode(View root) {
        // Throws NullPointerException if the screen has no tv_errorcode view. Callers match it
        // with contains or equals.
        return ((TextView) root.findViewById(R.id.tv_errorcode)).getText().toString();
    }

    /** Taps list row i (after the list's header rows). */
    private static void tapRow(View root, int i) {
        ListView lv = (ListView) list(root);
        // performItemClick positions count header rows while row() binds by adapter position. For
        // example, with one header, data row 0 is clicked at position 1.
        lv.performItemClick(row(root, i), i + lv.getHeaderViewsCount(), 0);
    }

    @Test
    public void pastPeriodsOfTheGoodsWithRefreshMoreAndWinner() throws Exception {
        Activity main = start(1, "小宝");
        // The goods' current period comes from the detail call, so no period id is written into
        // the test.
        long current = ((Commodity) GoodsOrderApi.loadGoodsDetail(105, null).items.get(0)).id;
        // Offline first, so the screen's first load fails and the error panel shows -100.
        offline(true);
        Activity past = app.start(new Intent(main, PreReleasedActivity.class).putExtra("key_periodid", current).putExtra("key_goodsid", 105L));
        View root = past.getWindow().getDecorView();
        assertTrue(waitFor(() -> errorCode(root).contains("-100")));
        offline(false);
        pull(root);
        assertTrue(loaded(root, 1));
        assertEquals("期号：1005|（揭晓时间：2026-12-05 10:02:00.000)|阿福|(本机 IP:127.0.0.1)|2(唯一不变标识)|10000001|4人次",
                text(row(root, 0)));
        // Waits for the no-more hint after the single past period has loaded.
        assertTrue(waitFor(() -> shown(root, R.id.tv_nothing_hint)));

        GoodsOrderApi.submitOrder("1", "", 2, new ArrayList(Arrays.asList(new ParameterItem("" + current, 10))), null);
        // After user 1 buys 10 shares of the current period, the server clock is moved 181 s
        // ahead. The refresh that follows lists that period first, won by this user.
        ShopService.clockSkewMillis = 181000;
        pull(root);
        assertTrue(loaded(root, 2));
        assertTrue(text(row(root, 0)).startsWith("期号：" + current));
        assertTrue(text(row(root, 0)).contains("小宝|(本机 IP:127.0.0.1)|1(唯一不变标识)"));
        // Row 1 is the older period won by user 2. Tapping it opens that winner's centre, passing
        // both id and name.
        tapRow(root, 1);
        Intent winner = started();
        assertEquals(PersonalCenterActivity.class.getName(), winner.getComponent().getClassName());
        assertEquals("2", winner.getStringExtra("key_userid"));
        assertEquals("阿福", winner.getStringExtra("key_username"));
    }

    @Test
    public void rechargeRecordsListEmptyErrorAndMenu() throws Exception {
        Activity main = start(1, "小宝");
        View root = app.start(new Intent(main, RechargeRecordActivity.class)).getWindow().getDecorView();
        assertTrue(loaded(root, 2));
        assertEquals("支付宝|2026-12-10 12:00:00|充值50.00元", text(row(root, 0)));
        assertEquals("微信|2026-12-11 12:00:00|充值20.00元", text(row(root, 1)));
        // A refresh must replace the rows rather than append to them, so the count stays at
        // exactly 2.
        pull(root);
        app.run(500);
        assertTrue(loaded(root, 2));
        assertEquals(2, items(root).getCount());
        root.findViewById(R.id.tv_menu).performClick();
        // Each pass of the wait consumes one started intent and stops once one is for
        // PaymentActionActivity, so other screens started by the menu are passed over.
        assertTrue(waitFor(() -> { Intent i = started(); return i != null && i.getComponent().getClassName().equals(PaymentActionActivity.class.getName()); }));

        // Switching to user 2, who has no recharge records, gives the empty panel.
        login(2, "阿福");
        View empty = app.start(new Intent(main, RechargeRecordActivity.class)).getWindow().getDecorView();
        assertTrue(waitFor(() -> shown(empty, R.id.layout_nothing)));
        assertTrue(AppDriver.texts(empty).contains("您还没有充值记录哦"));

        // The server refuses an expired session: the error panel shows its code and, with no sign-in
        // kept to renew it, the user is logged out; retry after a new sign-in (QQ, a new user).
        Accounts.expire(2);
        View failed = app.start(new Intent(main, RechargeRecordActivity.class)).getWindow().getDecorView();
        assertTrue(waitFor(() -> errorCode(failed).equals("8") && !AccountManager.getInstance().isLoggedIn()));
        // Opens sign-in with a null callback, and app.next() returns that screen for the QQ tap.
        AccountManager.getInstance().login(ctx, null);
        app.next().findViewById(R.id.login_qq).performClick();
        assertTrue(waitFor(() -> AccountManager.getInstance().isLoggedIn()));
        // The reload on the same error panel retries with the new session and reaches the empty
        // panel.
        failed.findViewById(R.id.btn_reload).performClick();
        assertTrue(waitFor(() -> shown(failed, R.id.layout_nothing)));
    }

    @Test
    public void personalCentreOfAnotherUserAndOwnSettings() throws Exception {
        // Builds a post by user 2 tagged with period 1005 and goods 105, sent before the centre
        // opens so that the centre's third page has "中了" to show.
        Map post = new HashMap();
        post.put("AuthorId", 2);
        post.put("ResIds", "[]");
        post.put("TagName", "1005");
        post.put("TagId", "105");
        post.put("Description", "中了");
        Activity main = start(1, "小宝");
        FeedApi.fetchCheckInfo(post);
        // Only the id is passed, so the name and "ID:2" are waited for rather than read at once.
        Activity centre = app.start(new Intent(main, PersonalCenterActivity.class).putExtra("key_userid", "2"));
        View header = centre.getWindow().getDecorView();
        assertTrue(waitFor(() -> AppDriver.texts(header).contains("阿福")));
        assertTrue(AppDriver.texts(header).contains("ID:2"));
        assertTrue(loaded(page(centre, 0), 3));
        assertTrue(loaded(page(centre, 1), 1));
        assertTrue(text(row(page(centre, 1), 0)).startsWith("电风扇"));
        find(centre.getWindow().getDecorView(), ViewPager.class).setCurrentItem(2);
        app.run(200);
        assertTrue(waitFor(() -> AppDriver.texts(page(centre, 2)).contains("中了")));
        // With name and face passed as extras, the name is present right after start, without
        // waiting.
        Activity named = app.start(new Intent(main, PersonalCenterActivity.class).putExtra("key_userid", "3")
                .putExtra("key_username", "星星").putExtra("key_userface", ""));
        assertTrue(AppDriver.texts(named.getWindow().getDecorView()).contains("星星"));

        Activity setting = app.start(new Intent(main, PersonalCenterSettingActivity.class));
        // The settings header joins the nickname, the label ID and the signed-in user's id, here
        // 1.
        assertTrue(text(setting.getWindow().getDecorView()).contains("小宝|ID|1"));
        // Consumes a pending started intent so that the assertion after the avatar tap reads that
        // tap's intent.
        started();
        setting.findViewById(R.id.rl_avatar).performClick();
        assertEquals(UserInfoActivity.class.getName(), started().getComponent().getClassName());
        app.run(200);
        setting.findViewById(R.id.btn_quit).performClick();
        app.run(200); // lets the click debouncer enable clicks again
        assertFalse(AccountManager.getInstance().isLoggedIn());
    }
}
