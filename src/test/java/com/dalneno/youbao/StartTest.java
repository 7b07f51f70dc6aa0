/*
 * Drives the app under Robolectric against the replacement server an AppDriver starts, checking
 * the start flow and the four tabs of the main screen. setUp gives each test a fresh driver and an
 * empty cart. tearDown puts the server clock's skew back and stops the driver. Tests launch
 * activities through the driver and advance the main looper with run or poll with until, whose
 * result they assert. next() takes the recorded activity starts off the application's queue one at
 * a time, so every call consumes what it returns. The helpers read fragments, grid contents and
 * texts from the live view tree, or feed it touch events.
 */
package com.dalneno.youbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

import com.dalneno.commonlib.event.EventCenter;
import com.dalneno.youbao.activity.DuoBaoActivity;
import com.dalneno.youbao.activity.GoodsDetailActivity;
import com.dalneno.youbao.activity.GuidesActivity;
import com.dalneno.youbao.b.CartStore;
import com.dalneno.youbao.cart.CartManager;
import com.dalneno.youbao.fragment.CartFragment;
import com.dalneno.youbao.fragment.MainFragment;
import com.dalneno.youbao.fragment.NewestFragment;
import com.dalneno.youbao.fragment.UserinfoFragment;
import com.dalneno.youbao.model.Commodity;
import com.dalneno.youbao.model.ParameterItem;
import com.dalneno.youbao.net.GoodsOrderApi;
import com.dalneno.youbao.prefs.ConfigPreferences;
import com.dalneno.youbao.prefs.UserPrefs;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.vellano.account.login.AccountManager;
import com.vellano.account.login.model.UserInfo;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import replacement.server.Accounts;
import replacement.server.ReplacementServer;
import replacement.server.ShopService;

/** The app as it starts: splash, guide pages and the main screen's four tabs, against the server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The class name that next() is compared against whenever the main screen is expected to open.
     */
    private static final String MAIN = DuoBaoActivity.class.getName();
    /**
     * The home grid's goods in the order the most-bought tab lists them, written as List.toString.
     * goods(home).toString() is compared with this string.
     */
    private static final String MOST_BOUGHT = "[智能手机 64G, 蓝牙耳机, 充电宝, 电饭煲, 电风扇]";
    private final Context app = RuntimeEnvironment.getApplication();
    private AppDriver d;

    @Before
    public void setUp() throws Exception {
        // The driver is replaced before each test. StartApp reads its server's port right after
        // construction, so the server is up once the constructor returns.
        d = new AppDriver();
        CartStore.getInstance(app).clearCart(); // the cart of an earlier test's app is gone
        // CartManager is a singleton, so it is reloaded to read the store that was just emptied
        // rather than keep what an earlier test held.
        CartManager.getInstance().reload(app);
    }

    @After
    public void tearDown() {
        // clockSkewMillis is static and the countdown test sets it to 181000. Zeroing it here
        // keeps later tests on the real clock.
        ShopService.clockSkewMillis = 0;
        d.stop();
    }

    @Test
    public void splashAdGuidePagesThenMainScreen() throws Exception {
        // With the first-install flag set, the splash hands over to the guide pages instead of the
        // main screen.
        ConfigPreferences.getInstance().setFirstInstall(true);
        d.launch();
        Activity guides = d.next();
        assertTrue(guides instanceof GuidesActivity);
        ViewPager pages = guides.findViewById(R.id.viewpager_guide);
        // A click on page 0 and then on page 1 finishes the guide. Only after the last click is
        // the flag cleared and the main screen requested.
        pages.findViewWithTag(0).performClick();
        d.run(500);
        pages.findViewWithTag(1).performClick();
        assertFalse(ConfigPreferences.getInstance().isFirstInstall(app));
        assertEquals(MAIN, next());

        // later starts: the ad server's splash ad, shown for its time, then on to the main screen
        final View ad = d.launch().findViewById(R.id.iv_loading);
        // The ad view gets a click listener once the ad has loaded. The wait is timed from then:
        // no main screen after 2 s, the main screen after 3.5 s.
        assertTrue(d.until(ad::hasOnClickListeners));
        d.run(2000);
        assertNull(next());
        d.run(1500);
        assertEquals(MAIN, next());

        // a tap on the ad opens its route (goods period 1001) over the main screen
        final View ad2 = d.launch().findViewById(R.id.iv_loading);
        assertTrue(d.until(ad2::hasOnClickListeners));
        ad2.performClick();
        // This call consumes the detail intent, so the next() that follows sees the main screen.
        // The route is therefore asked for before the main screen.
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), route.getComponent().getClassName());
        assertEquals(1001, route.getLongExtra("period_id", 0));
        assertEquals(MAIN, next());

        // no ad: straight on
        d.server.route("adapi.example", "/action.ashx/otheraction/9004", c -> ReplacementServer.Reply.result(0, "", "{\"AdList\":[]}"));
        View none = d.launch().findViewById(R.id.iv_loading);
        assertTrue(d.until(() -> MAIN.equals(next())));
        assertFalse(none.hasOnClickListeners());

        // an ad server slower than the splash's 2.5 s wait: the main screen opens once, at the wait's end
        d.server.route("adapi.example", "/action.ashx/otheraction/9004", c -> {
            Thread.sleep(3000);
            return ReplacementServer.Reply.result(0, "", "{\"AdList\":[]}");
        });
        d.launch();
        // 2600 ms is just past the 2.5 s wait, so the main screen must already have been requested
        // with no ad reply.
        d.run(2600);
        assertEquals(MAIN, next());
        // Real time lets the late reply arrive. The looper run after it delivers the reply's
        // callback, which must not start the main screen a second time.
        Thread.sleep(3500);
        d.run(1500);
        assertNull(next());
    }

    @Test
    public void mainScreenTabsEventsPopupsAndDoubleBack() throws Exception {
        login(2); // the winner of period 1005 (电风扇) gets its popup at start
        DuoBaoActivity main = main();
        View tabs = main.findViewById(R.id.tl_bottom);
        ViewPager pager = main.findViewById(R.id.vp_top);
        // The bottom bar's child order matches the pager's pages, so clicking child 3 below
        // selects page 3.
        assertEquals(Arrays.asList("夺宝", "最新揭晓", "清单", "我的"), AppDriver.texts(tabs));
        ((android.view.ViewGroup) tabs).getChildAt(3).performClick();
        assertEquals(3, pager.getCurrentItem());
        Bundle go = new Bundle();
        // GOTO_FRAGMENT carries a zero-based page index under this key and moves the pager to that
        // page.
        go.putInt("FRAGMENT_INDEX_FROM_ZERO", 2);
        EventCenter.getInstance().notifyListeners("GOTO_FRAGMENT", go);
        assertEquals(2, pager.getCurrentItem());

        View pop = main.findViewById(R.id.rl_pop);
        assertTrue(d.until(() -> pop.getVisibility() == View.VISIBLE));
        assertTrue(AppDriver.texts(pop).toString().contains("电风扇"));
        // Back while the win popup shows leaves the tab as it was. The popup's left action then
        // hides it.
        main.onBackPressed();
        assertEquals(2, pager.getCurrentItem());
        main.findViewById(R.id.tv_left_action).performClick();
        assertEquals(View.GONE, pop.getVisibility());
        // The red-packet popup is shown by this event alone, with no bundle.
        EventCenter.getInstance().notifyListeners("SHOW_REDPACKETS_POP_WINDOW", null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_pop_redpackets).getVisibility());
        d.run(100);
        main.findViewById(R.id.toLottery).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.layout_pop_redpackets).getVisibility());

        // Back on any tab but the first returns to tab 0 before it starts counting towards exit.
        main.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        main.onBackPressed();
        assertEquals("再按一次退出一元有宝", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // After 3 s the first back press no longer counts, so this press only starts a new window.
        // The press 500 ms later falls inside it and finishes the activity.
        d.run(3000);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        d.run(500);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeTabGoodsHeaderSortingErrorRetryRefreshAndCart() throws Exception {
        DuoBaoActivity main = main();
        final View home = fragment(main, MainFragment.class).getView();
        assertTrue(d.until(() -> goods(home).toString().equals(MOST_BOUGHT)));
        String menu = AppDriver.texts(home.findViewById(R.id.gv_duobao_menu)).toString();
        assertTrue(menu, menu.contains("手机数码") && menu.contains("十元专区"));
        ViewPager banner = home.findViewById(R.id.vp_duobao_banner);
        // The banner has two pages. After 8 s of looper time it has moved on to page 1 by itself.
        assertEquals(2, banner.getAdapter().getCount());
        d.run(8000);
        assertEquals(1, banner.getCurrentItem());
        assertTrue(d.until(() -> AppDriver.texts(home.findViewById(R.id.tswitcher_duobao_marquee)).toString().contains("阿福")));

        // the five sort tabs: most bought, newest, fewest left, units up and down
        int[] tabs = {R.id.tv_duobao_tab_second, R.id.tv_duobao_tab_third, R.id.ll_duobao_tab_sort, R.id.ll_duobao_tab_sort};
        // Each entry is the grid order expected after the click at the same index in tabs. The
        // sort tab appears twice because a second click reverses its order.
        String[] firsts = {"[电风扇, 充电宝, 电饭煲, 蓝牙耳机, 智能手机 64G]", "[电风扇, 充电宝, 蓝牙耳机, 电饭煲, 智能手机 64G]",
                "[电风扇, 充电宝, 蓝牙耳机, 电饭煲, 智能手机 64G]", "[智能手机 64G, 电饭煲, 蓝牙耳机, 充电宝, 电风扇]"};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            final String want = firsts[i];
            // The message shows both the expected and the current order when the wait fails.
            assertTrue(want + goods(home), d.until(() -> goods(home).toString().equals(want)));
        }

        // the network-error view and its retry
        try (ServerSocket s = new ServerSocket(0)) {
            // Port 0 picks a free port, and the socket closes when the try ends. The proxy then
            // points at a port nobody listens on, so the next load fails and shows the error view.
            System.setProperty("http.proxyPort", String.valueOf(s.getLocalPort()));
        }
        home.findViewById(R.id.tv_duobao_tab_all).performClick();
        assertTrue(d.until(() -> home.findViewById(R.id.view_neterror_setting).getVisibility() == View.VISIBLE));
        // Points the proxy back at the replacement server so the retry succeeds.
        d.server.useAsProxy();
        home.findViewById(R.id.btn_reload).performClick();
        assertTrue(d.until(() -> home.findViewById(R.id.view_neterror_setting).getVisibility() == View.GONE
                && goods(home).toString().equals(MOST_BOUGHT)));

        // pull to refresh shows what others bought meanwhile (50 more of 蓝牙耳机's 299)
        login(1);
        // Orders units of goods 1002 as user 1 straight through the API, so the screen learns of
        // it only when it refreshes.
        GoodsOrderApi.submitOrder("1", "", 2, new ArrayList(Arrays.asList(new ParameterItem("1002", 100))), null);
        PullToRefreshBase<?> ptr = home.findViewById(R.id.ptrvGoods);
        pull(ptr);
        assertTrue(d.until(() -> !ptr.isRefreshing() && AppDriver.texts(home).contains("50%")));

        // load more at the end of the grid
        AbsListView grid = (AbsListView) ptr.getRefreshableView();
        // Selecting the last row scrolls the grid to its end, which triggers loading the next
        // page.
        grid.setSelection(grid.getCount() - 1);
        assertTrue(d.until(() -> AppDriver.texts(grid).contains("电饭煲")));

        // add to cart: the goods flies to the cart tab, whose badge counts it
        grid.setSelection(0);
        // Scrolls back to the top and lets a layout pass run, so findViewById finds the first
        // row's cart button. The 1.5 s run that follows covers the flight to the cart tab before
        // the badge is read.
        d.run(200);
        home.findViewById(R.id.main_goods_item_input_shopcart).performClick();
        d.run(1500);
        assertTrue(AppDriver.texts(main.findViewById(R.id.tl_bottom)).contains("1"));
        View cart = fragment(main, CartFragment.class).getView();
        assertTrue(d.until(() -> AppDriver.texts(cart).contains("智能手机 64G")));
    }

    @Test
    public void newestTabCountdownTurnsIntoOwnWin() throws Exception {
        login(1);
        // User 1's order on period 1003 is what makes the later draw result an own win for this
        // user.
        GoodsOrderApi.submitOrder("1", "", 2, new ArrayList(Arrays.asList(new ParameterItem("1003", 399))), null);
        // an earlier win whose id ends in this draw's id is another draw
        UserPrefs.setPrizePeriodId(app, "11003,");
        DuoBaoActivity main = main();
        View newest = fragment(main, NewestFragment.class).getView();
        AbsListView draws = (AbsListView) ((PullToRefreshBase<?>) newest.findViewById(R.id.ptrvOpenedGoods)).getRefreshableView();
        assertTrue(d.until(() -> goods(newest, R.id.ptrvOpenedGoods).toString().equals("[电饭煲, 电风扇]")));
        ((android.view.ViewGroup) main.findViewById(R.id.tl_bottom)).getChildAt(1).performClick();
        // The newest tab loaded while hidden, so its loading view is already gone when the tab is
        // shown.
        assertEquals(View.GONE, newest.findViewById(R.id.view_loading).getVisibility());
        draws.setSelection(0);
        // The row must show the goods, the period id and a running countdown of the form 0d:dd:dd.
        assertTrue(d.until(() -> AppDriver.texts(draws).toString().matches(".*电饭煲, 1003, 0\\d:\\d\\d:\\d\\d.*")));
        // a row bound to this draw and then recycled for an opened one (as the grid does) leaves its countdown behind
        View recycled = draws.getAdapter().getView(1, draws.getAdapter().getView(0, null, draws), draws);
        android.widget.TextView left = recycled.findViewById(R.id.newest_open_new_gv_count_down);
        String shown = left.getText().toString();
        d.run(100);
        // An unchanged text 100 ms later shows no timer from the earlier binding still writes to
        // the reused row.
        assertEquals(shown, left.getText().toString());
        // the draw's countdown (180 s) runs out; the row fetches the result: an own win
        ShopService.clockSkewMillis = 181000;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(181));
        assertTrue(d.until(() -> main.findViewById(R.id.rl_pop).getVisibility() == View.VISIBLE));
        assertTrue(AppDriver.texts(main.findViewById(R.id.rl_pop)).toString().contains("电饭煲"));
        // getItem is read through the list's own adapter, so position 0 is the drawn row as the
        // grid counts it.
        Commodity drawn = (Commodity) ((android.widget.WrapperListAdapter) draws.getAdapter()).getItem(0);
        assertEquals(2, drawn.count);
        // the row on screen shows the lucky number, the winner and the draw's time, no longer 正在揭晓
        assertTrue(d.until(() -> AppDriver.texts(draws).containsAll(Arrays.asList(drawn.title, "小宝"))));
        assertFalse(AppDriver.texts(draws).contains("正在揭晓"));
        // No 1970 in the texts means the draw time shown is not a zero timestamp.
        assertFalse(AppDriver.texts(draws).toString().contains("1970"));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The own win also posts a notification, checked by the title in its extras.
        assertEquals("中奖了", shadowOf(nm).getAllNotifications().get(0).extras.getString("android.title"));
    }

    @Test
    public void cartAndMeTabsLoggedOutAndIn() throws Exception {
        DuoBaoActivity main = main();
        final View cart = fragment(main, CartFragment.class).getView();
        final View me = fragment(main, UserinfoFragment.class).getView();
        // With an empty cart the tab shows suggested goods from the server beside the empty-cart
        // text.
        assertTrue(d.until(() -> AppDriver.texts(cart).contains("猜你喜欢") && AppDriver.texts(cart).contains("蓝牙耳机")));
        assertTrue(AppDriver.texts(cart).contains("您的清单还是空的，快去夺宝吧"));
        assertTrue(AppDriver.texts(me).contains("点击登录"));
        // logged out, the sign-in screen opens only from a tap; backing out of it leaves the main screen
        d.run(500);
        // Half a second after start, logged out, nothing has opened the sign-in screen by itself.
        assertNull(next());
        me.findViewById(R.id.tv_username).performClick();
        d.next().onBackPressed();
        // Returning from the sign-in screen is simulated by pausing and resuming main, which is
        // how its tabs get to refresh.
        resume(main);
        d.run(500);
        assertNull(next());
        me.findViewById(R.id.tv_username).performClick();
        d.next().findViewById(R.id.login_qq).performClick();
        // The sign-in button signs in with no further input, and the test waits until the account
        // manager reports it.
        assertTrue(d.until(() -> AccountManager.getInstance().isLoggedIn()));
        final String nick = AccountManager.getInstance().getUserInfo().nickName;
        resume(main);
        assertTrue(d.until(() -> AppDriver.texts(me).contains(nick)));
        assertFalse(AppDriver.texts(me).contains("点击登录"));

        // the server ends the session: the address screen's call renews it, so the next opening lists
        Accounts.expire(AccountManager.getInstance().getUserId(app));
        // After the session expires, the first address call fails with error code 8 and triggers
        // an automatic re-login. Its toasts are checked, and only a second opening lists
        // addresses.
        me.findViewById(R.id.my_address).performClick();
        final View failed = d.next().getWindow().getDecorView();
        assertTrue(d.until(() -> "自动登录成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(ShadowToast.showedToast("登录过期, 重新登录中...") && AppDriver.texts(failed).contains("出错码：8"));
        d.run(100);
        me.findViewById(R.id.my_address).performClick();
        final View list = d.next().getWindow().getDecorView();
        assertTrue(d.until(() -> AppDriver.texts(list).contains("还没有地址，快来填写吧")));
    }

    /**
     * Looks up the controller that started this activity among the driver's started list and runs
     * onPause and onResume on it. An activity the driver did not start is left alone.
     */
    private void resume(Activity a) {
        for (org.robolectric.android.controller.ActivityController<?> c : d.started) {
            if (c.get() == a) c.pause().resume();
        }
    }

    private DuoBaoActivity main() throws Exception {
        // Clearing the first-install flag keeps the guide pages out. The 1 s run gives the tabs'
        // first loads time to start.
        ConfigPreferences.getInstance().setFirstInstall(false);
        DuoBaoActivity main = (DuoBaoActivity) d.launchMain();
        d.run(1000);
        return main;
    }

    /** The class name of the next activity the app asked for, or null. */
    private static String next() {
        // getNextStartedActivity removes the intent it returns, so each call moves along the
        // queue.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /**
     * Returns the first fragment of the given type in the activity's fragment manager. If none is
     * found, it fails with an AssertionError naming the type.
     */
    private static <T extends Fragment> T fragment(DuoBaoActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type);
    }

    /** The goods names in a grid's adapter, in order. */
    private static List<String> goods(View fragment, int grid) {
        // Unwraps the pull-to-refresh list's adapter, so only the wrapped items are counted and
        // read, without the header or footer rows. Each item is cast to Commodity and its product
        // title read.
        List<String> names = new ArrayList<>();
        AbsListView list = (AbsListView) ((PullToRefreshBase<?>) fragment.findViewById(grid)).getRefreshableView();
        android.widget.ListAdapter a = ((android.widget.WrapperListAdapter) list.getAdapter()).getWrappedAdapter();
        for (int i = 0; i < a.getCount(); i++) names.add(((Commodity) a.getItem(i)).product.title);
        return names;
    }

    private static List<String> goods(View home) {
        return goods(home, R.id.ptrvGoods);
    }

    /** A finger pulling the list down from its top and letting go. */
    private void pull(View v) throws Exception {
        // Goes down at y 10, then makes 20 moves from y 30 to y 410 in steps of 20, each timed y
        // ms after the down, and goes up at 410 after 500 ms. That is a 400 px drag from the top.
        long t = android.os.SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= 410; y += 20) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, 410, 0));
    }

    /**
     * Builds a user with the session the replacement server holds for this id and reports it as a
     * successful login. This signs in without any screen.
     */
    private void login(long id) {
        UserInfo user = new UserInfo();
        user.id = id;
        user.session = Accounts.sessionFor(id);
        AccountManager.getInstance().onLoginSuccess(app, user);
    }
}
