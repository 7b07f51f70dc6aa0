/*
 * Robolectric tests of the recharge screen and the payment centre, with a ReplacementServer as
 * proxy and user 7 logged in directly in setUp. A payment screen is built from the intent it was
 * started with. The test fills in the amount and method, taps submit, then waits for the
 * request-1001 hand-off that carries the charge JSON. answer() plays the system: it runs the
 * WXPayEntryActivity stub on that hand-off and feeds the stub's result back to the screen. The
 * screen then reports a result code and order id through a callback into the shared result array.
 * The stub answers cancel unless answerNext was called, so most tests see the unpaid path.
 */
package com.vellano.account;

import static com.vellano.account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalneno.youbao.wxapi.WXPayEntryActivity;
import com.solvelia.account.R;
import com.vellano.account.login.AccountManager;
import com.vellano.account.login.model.UserInfo;
import com.vellano.account.pay.PaymentActionActivity;
import com.vellano.account.pay.PaymentCenterActivity;
import com.vellano.account.pay.PaymentLauncher;
import com.vellano.account.pay.PaymentResultNotifier;
import com.vellano.account.pay.PaymentSuccessActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import replacement.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentTest {

    private ReplacementServer server;
    private Application app;
    /**
     * result[0] receives the result code and result[1] the order id; the tests expect 0 after a
     * paid answer and 2 after a cancelled one.
     */
    private final Object[] result = new Object[2];

    @Before
    public void setUp() throws Exception {
        server = ReplacementServer.start(0);
        server.useAsProxy();
        app = RuntimeEnvironment.getApplication();
        UserInfo user = new UserInfo();
        user.id = 7;
        user.userName = "u7";
        // Logs user 7 in without the login screen, so the payment screens find a signed-in account
        // named u7.
        AccountManager.getInstance().onLoginSuccess(app, user);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private PaymentActionActivity launchRecharge() {
        PaymentLauncher.getInstance().launch(app, "order-1", "sign-1", (code, orderId) -> {
            result[0] = code;
            result[1] = orderId;
        });
        PaymentActionActivity screen = Robolectric.buildActivity(PaymentActionActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Idling runs the work the screen posted during setup, so its grids and lists are filled
        // before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Opens the payment centre for 10 夺宝币 at 10 元, order-2. */
    private PaymentCenterActivity launchPaymentCenter() {
        // The amount is a float in 元 and the item count an int. The screen shows them as "10夺宝币"
        // and "10元", next to the order id and sign it charges.
        Intent intent = new Intent(app, PaymentCenterActivity.class)
                .putExtra("pay_amount", 10.0f).putExtra("pay_item_name", "夺宝币").putExtra("pay_item_amount", 10)
                .putExtra("pay_order_id", "order-2").putExtra("pay_order_sign", "sign-2");
        PaymentCenterActivity screen = Robolectric.buildActivity(PaymentCenterActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types 30 in the amount cell, picks WeChat, submits; returns the hand-off to Ping++. */
    private Intent submitRecharge(PaymentActionActivity screen) throws Exception {
        assertEquals("账号：u7", text(screen, R.id.payment_action_user_name));
        assertEquals("应付金额20元", text(screen, R.id.get_maozhua_amount));
        GridView amounts = screen.findViewById(R.id.pay_unit_gridview);
        // There are six amount cells, and the last (index 5) holds an EditText for a custom
        // amount; the shown total follows its text, going from the default 20 to 30.
        assertEquals(6, amounts.getChildCount());
        ((EditText) amounts.getChildAt(5).findViewById(R.id.title)).setText("30");
        assertEquals("应付金额30元", text(screen, R.id.get_maozhua_amount));
        ListView methods = screen.findViewById(R.id.account_info_listview);
        // Row 1 of the method list is the WeChat row, as the charge channel wx below confirms; its
        // checkbox is ticked only after the looper runs the click.
        methods.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((CheckBox) methods.getChildAt(1).findViewById(R.id.payment_way_checkbox)).isChecked());

        screen.findViewById(R.id.submit_payment).performClick();
        Intent handOff = handOff(screen);
        JSONObject charge = new JSONObject(handOff.getStringExtra("com.pingplusplus.android.PaymentActivity.CHARGE"));
        assertEquals("wx", charge.getString("channel"));
        // The charge amount is in fen: 30 元 × 100 = 3000.
        assertEquals(3000, charge.getInt("amount"));
        return handOff;
    }

    /** Waits for the screen to start the payment activity with request 1001. */
    private static Intent handOff(Activity screen) throws Exception {
        final Intent[] found = new Intent[1];
        waitFor(() -> {
            // getNextStartedActivityForResult removes each entry it returns, so entries with
            // another request code are skipped and lost. found keeps the first 1001 intent once it
            // has been seen.
            ShadowActivity.IntentForResult next = shadowOf(screen).getNextStartedActivityForResult();
            found[0] = next != null && next.requestCode == 1001 ? next.intent : found[0];
            return found[0] != null;
        });
        return found[0];
    }

    /** Plays the system: runs the Ping++ stand-in and hands its answer back to the caller. */
    private void answer(Activity caller, Intent handOff) {
        // Building the stub runs its onCreate, which sets the result and finishes at once; the
        // answer is cancel unless answerNext set another value.
        Activity pay = Robolectric.buildActivity(WXPayEntryActivity.class, handOff).setup().get();
        // receiveResult delivers the stub's result code and data to the caller's onActivityResult
        // for that hand-off intent.
        shadowOf(caller).receiveResult(handOff, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rechargeLeftUnpaidIsReportedToTheCaller() throws Exception {
        PaymentActionActivity screen = launchRecharge();
        answer(screen, submitRecharge(screen));
        // A cancelled payment reports code 2 with the launched order id.
        assertEquals(2, result[0]);
        assertEquals("order-1", result[1]);
        assertTrue(screen.isFinishing());
        // Drains every activity started on the application and checks that none of them is the
        // success screen.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertNotEquals(PaymentSuccessActivity.class.getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void paidRechargeShowsTheAmount() throws Exception {
        PaymentActionActivity screen = launchRecharge();
        Intent handOff = submitRecharge(screen);
        // Only the next stub answer is success, because the stub clears the value after one use.
        WXPayEntryActivity.answerNext("success");
        answer(screen, handOff);
        assertEquals(0, result[0]);
        // The success screen is started from the payment screen, so it is read from that screen's
        // shadow rather than the application's.
        Intent success = shadowOf(screen).getNextStartedActivity();
        assertEquals(PaymentSuccessActivity.class.getName(), success.getComponent().getClassName());
        Activity done = Robolectric.buildActivity(PaymentSuccessActivity.class, success).setup().get();
        // The success text shows the custom amount, 30, that was typed into the amount cell.
        assertEquals("您已成功充值了30元", text(done, R.id.payment_success_content));
    }

    @Test
    public void noNetworkAtSubmitShowsTheNetworkErrorAndKeepsTheLogin() throws Exception {
        final PaymentActionActivity screen = launchRecharge();
        // With no active network, the test expects submit to show the network-error toast, keep
        // the login and leave the screen open.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        screen.findViewById(R.id.submit_payment).performClick();
        waitFor(() -> app.getString(R.string.net_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(app.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
        assertTrue(AccountManager.getInstance().isLoggedIn());
        assertFalse(screen.isFinishing());

        // Clears the earlier toast so the second wait cannot succeed on the first screen's
        // message.
        ShadowToast.reset();
        PaymentCenterActivity center = launchPaymentCenter();
        ((GridView) center.findViewById(R.id.account_info_gridview)).getChildAt(0).performClick();
        waitFor(() -> app.getString(R.string.net_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(app.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
        assertTrue(AccountManager.getInstance().isLoggedIn());
        assertFalse(center.isFinishing());
    }

    @Test
    public void paymentCenterPaysTheGivenItem() throws Exception {
        // PaymentCenterActivity reports through this static callback, not through a launch
        // callback.
        PaymentResultNotifier.callback = (code, orderId) -> {
            result[0] = code;
            result[1] = orderId;
        };
        PaymentCenterActivity screen = launchPaymentCenter();
        assertEquals("10夺宝币", text(screen, R.id.payment_item_name));
        assertEquals("10元", text(screen, R.id.payment_item_price));
        ((GridView) screen.findViewById(R.id.account_info_gridview)).getChildAt(0).performClick();
        // Cell 0 of the payment centre grid pays by Alipay, and the charge's order_no is the order
        // id from the intent.
        Intent handOff = handOff(screen);
        JSONObject charge = new JSONObject(handOff.getStringExtra("com.pingplusplus.android.PaymentActivity.CHARGE"));
        assertEquals("alipay", charge.getString("channel"));
        assertEquals("order-2", charge.getString("order_no"));
        answer(screen, handOff);
        // The stub cancels, so the centre reports code 2 for order-2 and closes.
        assertEquals(2, result[0]);
        assertEquals("order-2", result[1]);
        assertTrue(screen.isFinishing());
    }
}
