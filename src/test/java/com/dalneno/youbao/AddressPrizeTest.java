/*
 * Drives the app end to end under Robolectric against a replacement server. Each test logs a user
 * in, launches the main screen, switches its pager to the me tab and taps an entry, then works the
 * address or prize screens it lands on. AppDriver starts each screen the app asks for, through
 * app.next(), and steps the main looper and its clock. Helpers reach into spinner popups and
 * pull-to-refresh listeners by reflection so they can act as a user would. Server time is shared
 * through the static ShopService.clockSkewMillis, which tearDown resets so one test's skew does
 * not carry into the next.
 */
package com.dalneno.youbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalneno.youbao.activity.AddressAddActivity;
import com.dalneno.youbao.activity.AddressEditActivity;
import com.dalneno.youbao.activity.DuoBaoAddressAdminActivity;
import com.dalneno.youbao.activity.DuoBaoPrizedDetailActivity;
import com.dalneno.youbao.activity.DuoBaoPrizedRecordActivity;
import com.dalneno.youbao.activity.GoodsDetailActivity;
import com.dalneno.youbao.activity.UserFeedAcivity;
import com.dalneno.youbao.model.Commodity;
import com.dalneno.youbao.model.Option;
import com.dalneno.youbao.model.ParameterItem;
import com.dalneno.youbao.net.GoodsOrderApi;
import com.dalneno.youbao.net.YoubaoApi;
import com.dalneno.youbao.prefs.ConfigPreferences;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.vellano.account.login.AccountManager;
import com.vellano.account.login.model.UserInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import replacement.server.Accounts;
import replacement.server.ShopService;

/** Addresses and prizes, each job from the app's start: me tab → the screen. */
@RunWith(RobolectricTestRunner.class)
public class AddressPrizeTest {

    /**
     * Created in fromMeTab, so a test must call fromMeTab before tearDown uses it.
     */
    private AppDriver app;

    @After
    public void tearDown() throws Exception {
        // Tests push the server clock forward 181000 ms at a time, so this must go back to zero
        // after every test.
        ShopService.clockSkewMillis = 0;
        app.run(100); // lets ButterKnife's debounced clicks on again
        // Stopping idles the looper, destroys every started activity and shuts the replacement
        // server down.
        app.stop();
    }

    /** Logs the user in, starts the app, opens the me tab and taps the entry; returns the screen opened. */
    private Activity fromMeTab(long uid, int entry) throws Exception {
        // Each test gets its own driver and therefore its own replacement server, proxied for the
        // app's requests.
        app = new AppDriver();
        ConfigPreferences.getInstance().setFirstInstall(false);
        UserInfo user = new UserInfo();
        user.id = uid;
        // The session comes from the replacement server's account table for the same uid, so the
        // server accepts this user's requests.
        user.session = Accounts.sessionFor(uid);
        // Login happens before launch, so the me tab already sees a signed-in user when it is
        // built.
        AccountManager.getInstance().onLoginSuccess(RuntimeEnvironment.getApplication(), user);
        Activity main = app.launchMain();
        ((ViewPager) main.findViewById(R.id.vp_top)).setCurrentItem(3, false);
        // Gives the tab time to settle before its entry is clicked.
        app.run(300);
        main.findViewById(entry).performClick();
        // Returns the screen the click asked for, or null if the app started nothing.
        return app.next();
    }

    /**
     * Only visible TextViews with non-empty text are collected, from the whole window.
     */
    private static List<String> texts(Activity a) { return AppDriver.texts(a.getWindow().getDecorView()); }
    /**
     * Polls within until's time budget and returns false on timeout instead of throwing, so
     * callers assert the result.
     */
    private boolean shows(Activity a, String text) throws InterruptedException { return app.until(() -> texts(a).contains(text)); }
    /**
     * Spinner ids are read through this too, so those views must be TextView subclasses or the
     * cast throws.
     */
    private static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }
    /**
     * Null until a toast has been shown since the last ShadowToast.reset().
     */
    private static String toast() { return ShadowToast.getTextOfLatestToast(); }

    private static ListView popupList(Activity a, int spinner) throws Exception {
        // Reads the spinner's private popup, then that popup's PopupWindow, and finds the list
        // inside its content view.
        return ((PopupWindow) field(field(a.findViewById(spinner), "popup"), "popupWindow")).getContentView().findViewById(R.id.listview);
    }

    /** Opens the spinner's popup and taps the row with this label. */
    private void pick(Activity a, int spinner, String label) throws Exception {
        // The click opens the popup; its rows can arrive later from the server, so the label is
        // waited for.
        a.findViewById(spinner).performClick();
        ListView list = popupList(a, spinner);
        app.until(() -> position(list, label) >= 0);
        // For example, a label in row 2 gives performItemClick(null, 2, 2), with position and id
        // both 2.
        int p = position(list, label);
        list.performItemClick(null, p, p);
        // Lets the selection load the next spinner level before the caller picks from it.
        app.run(200);
    }

    /**
     * Returns the first row whose Option label matches, or -1 if none does; every adapter item
     * must be an Option.
     */
    private static int position(ListView list, String label) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.equals(((Option) list.getAdapter().getItem(i)).label)) return i;
        }
        return -1;
    }

    private static Object field(Object o, String name) throws Exception {
        Class<?> c = o.getClass();
        while (!Arrays.stream(c.getDeclaredFields()).anyMatch(x -> x.getName().equals(name))) c = c.getSuperclass();
        Field f = c.getDeclaredField(name);
        // Needed because the fields read here are private.
        f.setAccessible(true);
        return f.get(o);
    }

    private static ListView list(Activity a, int id) {
        // Tests treat position 1 of this inner list as the first data row.
        return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
    }

    private void refresh(Activity a, int id) throws Exception {
        PullToRefreshListView ptr = a.findViewById(id);
        // The cast below requires the screen to have registered the two-way OnRefreshListener2.
        Object l = field(ptr, "mOnRefreshListener2");
        ((com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2) l).onPullDownToRefresh(ptr);
        // Calling onPullDownToRefresh directly skips any drag gesture; the 500 ms lets the reload
        // request answer.
        app.run(500);
    }

    @Test
    public void addressListRefreshesAndEditsFromARow() throws Exception {
        // User 2 starts with one address on the replacement server.
        Activity list = fromMeTab(2, R.id.my_address);
        assertTrue(list instanceof DuoBaoAddressAdminActivity);
        assertTrue(shows(list, "13800000002"));
        app.run(500);
        // The extra 500 ms checks that a second load does not add the row twice.
        assertEquals(1, Collections.frequency(texts(list), "13800000002"));
        assertTrue(texts(list).contains("广东省深圳市南山区粤海街道 科技园1号"));

        // Child 1 is the first address row; its edit button opens the edit screen.
        list(list, R.id.ptr_address_admin).getChildAt(1).findViewById(R.id.btn_edit).performClick();
        Activity edit = app.next();
        assertTrue(edit instanceof AddressEditActivity);
        // The edit screen fills its fields and region spinners after loading.
        app.run(500);
        assertEquals("阿福", text(edit, R.id.tv_address_receiver));
        assertEquals("13800000002", text(edit, R.id.tv_address_tele));
        assertEquals("科技园1号", text(edit, R.id.tv_address_detail));
        assertTrue(((android.widget.ToggleButton) edit.findViewById(R.id.switch_set_def)).isChecked());
        // The four spinner texts are joined and polled, because each level loads only after the
        // one above it.
        assertTrue(app.until(() -> "广东省深圳市南山区粤海街道".equals(text(edit, R.id.spinner_address_province)
                + text(edit, R.id.spinner_address_city) + text(edit, R.id.spinner_address_county) + text(edit, R.id.spinner_address_town))));

        ((EditText) edit.findViewById(R.id.tv_address_tele)).setText("1234");
        edit.findViewById(R.id.btn_address_save).performClick();
        // A four-digit number fails the phone check before any region check is reached.
        assertEquals("请输入正确的手机号", toast());
        ((EditText) edit.findViewById(R.id.tv_address_tele)).setText("13900000009");
        pick(edit, R.id.spinner_address_province, "北京市");
        // Picking a new province clears the city, so saving now asks for a city.
        assertEquals("请选择城市", save(edit, R.id.btn_address_save));
        pick(edit, R.id.spinner_address_city, "北京市");
        pick(edit, R.id.spinner_address_county, "东城区");
        pick(edit, R.id.spinner_address_town, "东华门街道");
        save(edit, R.id.btn_address_save);
        // A successful save finishes the edit screen, and the list reloads with the new region and
        // number.
        assertTrue(app.until(edit::isFinishing));
        assertEquals("修改成功！", toast());
        assertTrue(shows(list, "北京市北京市东城区东华门街道 科技园1号"));
        assertTrue(texts(list).contains("13900000009"));

        // Deletes the address on the server side, so only a refresh can show the empty state.
        YoubaoApi.deleteAddress(1);
        refresh(list, R.id.ptr_address_admin);
        assertTrue(shows(list, "还没有地址，快来填写吧"));
        // Expiring the session on the server makes the next refresh fail with the network-failure
        // toast.
        Accounts.expire(2);
        refresh(list, R.id.ptr_address_admin);
        assertTrue(app.until(() -> ShadowToast.showedToast(list.getString(R.string.tip_network_fail))));
        // with no sign-in kept to renew the session, the renewal logs the user out
        assertTrue(app.until(() -> !AccountManager.getInstance().isLoggedIn()));
    }

    /** Presses the screen's save button and returns the toast it shows. */
    private String save(Activity screen, int button) throws InterruptedException {
        // Clears any earlier toast so the one returned belongs to this press.
        ShadowToast.reset();
        screen.findViewById(button).performClick();
        app.run(100);
        // A validation toast appears at once, while a success toast waits for the server.
        app.until(() -> toast() != null);
        // Can be null if no toast appeared within until's budget.
        return toast();
    }

    @Test
    public void addressIsAddedWithTheRegionCascadeAndDeletedAfterConfirm() throws Exception {
        // User 3 starts with no addresses.
        Activity list = fromMeTab(3, R.id.my_address);
        assertTrue(shows(list, "还没有地址，快来填写吧"));
        list.findViewById(R.id.btn_address_add).performClick();
        Activity add = app.next();
        assertTrue(add instanceof AddressAddActivity);
        app.run(300);
        ListView cities = popupList(add, R.id.spinnerAddressCity);
        // Before a province is picked, the city popup holds a single entry.
        assertEquals(1, cities.getAdapter().getCount());

        assertEquals("请填写收件人", save(add, R.id.btnSave));
        ((EditText) add.findViewById(R.id.ivAddressReceiver)).setText("一二三四五六七八九");
        // Nine characters already fail the 16-character limit, and below 101 fail the 200 limit;
        // both fit each of these characters counting as two (18 > 16, 202 > 200).
        assertEquals("收件人不能超过16个字符", save(add, R.id.btnSave));
        ((EditText) add.findViewById(R.id.ivAddressReceiver)).setText("星星");
        ((EditText) add.findViewById(R.id.ivAddressTele)).setText("0755-1234567");
        assertEquals("请输入正确的手机号", save(add, R.id.btnSave));
        ((EditText) add.findViewById(R.id.ivAddressTele)).setText("13700000003");
        assertEquals("请选择省份", save(add, R.id.btnSave));
        pick(add, R.id.spinnerAddressProvince, "广东省");
        // Choosing a province loads its cities, three in this case.
        assertTrue(app.until(() -> cities.getAdapter().getCount() == 3));
        assertEquals("请选择城市", save(add, R.id.btnSave));
        pick(add, R.id.spinnerAddressCity, "广州市");
        assertEquals("请选择地区", save(add, R.id.btnSave));
        pick(add, R.id.spinnerAddressCounty, "天河区");
        assertEquals("请选择镇/县", save(add, R.id.btnSave));
        pick(add, R.id.spinnerAddressTown, "五山街道");
        assertEquals("请填写详细地址", save(add, R.id.btnSave));
        ((EditText) add.findViewById(R.id.ivAddressDetail)).setText(String.join("", Collections.nCopies(101, "路")));
        assertEquals("详细地址不能超过200个字符", save(add, R.id.btnSave));
        ((EditText) add.findViewById(R.id.ivAddressDetail)).setText("五山路1号");
        // Turns the default-address switch on for the new address.
        add.findViewById(R.id.switchSetDef).performClick();
        assertEquals("保存成功！", save(add, R.id.btnSave));
        // Unlike the edit screen, the add screen is finishing as soon as the success toast shows.
        assertTrue(add.isFinishing());
        assertTrue(shows(list, "广东省广州市天河区五山街道 五山路1号"));

        // Clicking the row itself, not its edit button, also opens the edit screen.
        list(list, R.id.ptr_address_admin).performItemClick(null, 1, 0);
        Activity edit = app.next();
        app.run(300);
        assertEquals("13700000003", text(edit, R.id.tv_address_tele));
        edit.findViewById(R.id.iv_menu).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        app.run(300);
        // The negative button only closes the dialog; the address is not deleted.
        assertFalse(edit.isFinishing());
        edit.findViewById(R.id.iv_menu).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(app.until(edit::isFinishing));
        // After the positive button, the address is deleted and the list falls back to its empty
        // state.
        assertEquals("删除成功", toast());
        assertTrue(shows(list, "还没有地址，快来填写吧"));
    }

    @Test
    public void wonPrizeGoesFromAddressToReceiptAndPosting() throws Exception {
        // User 2 has one won prize on the server.
        Activity record = fromMeTab(2, R.id.my_duobao_zhongjiangrecord);
        assertTrue(record instanceof DuoBaoPrizedRecordActivity);
        assertTrue(shows(record, "电风扇"));
        ListView rows = list(record, R.id.ptr_duobao_winning_record);
        rows.performItemClick(null, 1, 0);
        Activity detail = app.next();
        assertTrue(detail instanceof DuoBaoPrizedDetailActivity);
        // Waiting for the state-2 button means the prize's state has loaded.
        app.until(() -> detail.findViewById(R.id.tv_goods_state2_op).getVisibility() == View.VISIBLE);
        assertEquals("电风扇", text(detail, R.id.tv_winningrecord_goodsname));
        assertEquals("10000001", text(detail, R.id.tv_winningrecord_luckynum));
        // Logistics stay hidden until an address is confirmed.
        assertEquals(View.GONE, detail.findViewById(R.id.layout_logistics_info).getVisibility());

        detail.findViewById(R.id.tv_goods_state2_op).performClick();
        Activity select = app.next();
        assertTrue(select.getIntent().getBooleanExtra("key_select_mode", false));
        // The request intent is kept so the result can be handed back with receiveResult.
        Intent asked = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertTrue(shows(select, "13800000002"));
        list(select, R.id.ptr_address_admin).performItemClick(null, 1, 0);
        // Tapping a row in select mode returns the address and finishes the list at once.
        assertTrue(select.isFinishing());
        Intent chosen = shadowOf(select).getResultIntent();
        assertEquals("阿福", chosen.getStringExtra("receiver"));

        // A cancelled result is ignored even when it carries address data.
        shadowOf(detail).receiveResult(asked, Activity.RESULT_CANCELED, chosen);
        assertEquals(View.GONE, detail.findViewById(R.id.layout_address_confirm).getVisibility());
        shadowOf(detail).receiveResult(asked, shadowOf(select).getResultCode(), chosen);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_address_confirm).getVisibility());
        // Unlike the list row, the confirmation joins region and detail with no space.
        assertEquals("广东省深圳市南山区粤海街道科技园1号", text(detail, R.id.tv_address_confirm_address));

        detail.findViewById(R.id.btn_address_confirm_ok).performClick();
        assertTrue(app.until(() -> detail.findViewById(R.id.layout_logistics_info).getVisibility() == View.VISIBLE));
        assertEquals("顺丰速运", text(detail, R.id.tv_logistics_company));
        // Only the SF prefix is checked because the tracking number varies.
        assertTrue(text(detail, R.id.tv_logistics_orderid).startsWith("SF"));
        assertEquals("阿福", text(detail, R.id.tv_rec_info_username));
        // The sign-for button stays hidden until enough server time has passed.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_goods_state4_op).getVisibility());

        detail.findViewById(R.id.btn_reload).performClick();
        // The first reload runs at the current server time; the second, 181 s later, brings up the
        // sign-for button.
        ShopService.clockSkewMillis += 181000;
        detail.findViewById(R.id.btn_reload).performClick();
        assertTrue(app.until(() -> detail.findViewById(R.id.tv_goods_state4_op).getVisibility() == View.VISIBLE));
        detail.findViewById(R.id.tv_goods_state4_op).performClick();
        assertTrue(app.until(() -> detail.findViewById(R.id.tv_goods_state5_op).getVisibility() == View.VISIBLE));
        refresh(record, R.id.ptr_duobao_winning_record);
        // After signing, the record list shows the new status on refresh.
        assertTrue(shows(record, "已签收"));
        int toasts = ShadowToast.shownToastCount();

        detail.findViewById(R.id.tv_goods_state4_op).performClick();
        // Signing again only adds another toast; the screen stays in state 5.
        assertTrue(app.until(() -> ShadowToast.shownToastCount() > toasts));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_goods_state5_op).getVisibility());
        detail.findViewById(R.id.tv_goods_state5_op).performClick();
        // Posting only starts the feedback screen here; the test checks the intent without opening
        // that screen.
        assertEquals(UserFeedAcivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Lets ButterKnife re-enable clicks so the next tap is not swallowed.
        app.run(100);
        detail.findViewById(R.id.layout_prized_info).performClick();
        Activity goods = app.next();
        assertTrue(goods instanceof GoodsDetailActivity);
        // The goods screen opens on the prize's period, 1005.
        assertEquals(1005, goods.getIntent().getLongExtra("period_id", 0));
    }

    @Test
    public void prizeListGoesFromGuessYouLikeToPagesAndABadPeriodShowsTheError() throws Exception {
        // User 1 has no prizes, so the empty layout and the guess-you-like list show.
        Activity record = fromMeTab(1, R.id.my_duobao_zhongjiangrecord);
        RecyclerView guess = record.findViewById(R.id.recycler_guess_you_like);
        assertTrue(app.until(() -> guess.getAdapter().getItemCount() > 0));
        assertEquals(View.VISIBLE, record.findViewById(R.id.layout_duobao_winningrecord_nothing).getVisibility());

        for (int i = 0; i < 21; i++) { // the user buys up 21 periods of the fan and wins each
            // Reads the current period of goods 105 and buys 10 units of it; the 181 s skew lets
            // each period close before the next purchase.
            Commodity p = (Commodity) GoodsOrderApi.loadGoodsDetail(105, null).items.get(0);
            GoodsOrderApi.submitOrder("1", "电风扇", 2, new ArrayList(Arrays.asList(new ParameterItem("" + p.id, 10))), null);
            ShopService.clockSkewMillis += 181000;
        }
        refresh(record, R.id.ptr_duobao_winning_record);
        ListView rows = list(record, R.id.ptr_duobao_winning_record);
        // The first page holds 20 prizes; the 4 extra adapter items are counted beside them.
        assertTrue(app.until(() -> rows.getAdapter().getCount() == 20 + 4));
        assertEquals(View.VISIBLE, record.findViewById(R.id.layout_duobao_winningrecord_something).getVisibility());
        for (int i = 0; i < 30; i++) rows.scrollListBy(400); // the user scrolls to the end
        // Scrolling to the end loads the second page with the remaining prize, 21 in all.
        assertTrue(app.until(() -> rows.getAdapter().getCount() == 21 + 4));

        // Period 1005 is the prize won by user 2 above; opened for user 1, the detail screen shows
        // its network-error view.
        Intent bad = new Intent(record, DuoBaoPrizedDetailActivity.class).putExtra("key_periodid", 1005L)
                .putExtra("key_needall", 10).putExtra("key_num", 1).putExtra("key_prizedtime", 1L)
                .putExtra("key_prizedcode", "10000001").putExtra("key_goodsname", "电风扇");
        Activity detail = app.start(bad);
        assertTrue(app.until(() -> detail.findViewById(R.id.view_neterror_setting).getVisibility() == View.VISIBLE));
        bad.removeExtra("key_goodsname");
        // Without the goods name the detail screen finishes right away.
        assertTrue(app.start(bad).isFinishing());
    }
}
