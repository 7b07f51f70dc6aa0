/*
 * Robolectric tests that drive sign-in, sign-out and login renewal through the AccountManager
 * singleton, while a ReplacementServer set as proxy answers the app's requests. setUp logs out, so
 * every test starts signed out. openLogin asks AccountManager.login to start MainActivity and then
 * builds that same started intent, so the screen runs as a real caller would see it. QQ and Weibo
 * sign in with a button click; WeChat is played by answering WXEntryActivity with a SendAuth
 * response. Each helper waits on the shared result cell, which the login callback sets, before it
 * reads the user id.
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
import android.content.Intent;
import android.widget.TextView;

import com.dalneno.youbao.wxapi.WXEntryActivity;
import com.solvelia.account.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.vellano.account.login.AccountManager;
import com.vellano.account.login.MainActivity;
import com.vellano.account.login.UserInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import replacement.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginTest {

    private ReplacementServer server;
    private Application app;
    /**
     * AccountManager is a process-wide singleton, so its stored login carries over between calls
     * within a test; setUp and openLogin log out to reset it.
     */
    private final AccountManager accounts = AccountManager.getInstance();
    /**
     * One-element array so the login callback lambda can write into it; -1 means no answer yet and
     * 0 a completed sign-in, which is the value the helpers wait for.
     */
    private final int[] result = {-1};

    @Before
    public void setUp() throws Exception {
        server = ReplacementServer.start(0);
        server.useAsProxy();
        app = RuntimeEnvironment.getApplication();
        accounts.logout(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the login screen as a caller does; the callback records its result. */
    private ActivityController<MainActivity> openLogin() {
        // Logs out again because signIn runs several times in one test, and each call must start
        // from a signed-out state.
        accounts.logout(app);
        result[0] = -1;
        accounts.login(app, (r, code) -> result[0] = r);
        // The started intent is consumed here, so a later getNextStartedActivity sees only
        // activities started after this point.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    private long signIn(int button) throws Exception {
        MainActivity screen = openLogin().get();
        screen.findViewById(button).performClick();
        // Sign-in completes on a background call; waitFor keeps idling the main looper until the
        // callback has reported 0.
        waitFor(() -> result[0] == 0);
        assertTrue(screen.isFinishing());
        return accounts.getUserId(app);
    }

    /** WeChat answers the login screen's SendAuth request by opening the app's WXEntryActivity. */
    private WXEntryActivity weChatAnswers(ActivityController<MainActivity> screen, String code) {
        screen.get().findViewById(R.id.login_wechat).performClick();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "dian91_login";
        // The response carries the code the test passes plus the state string of the login flow;
        // the refusal test passes an empty code.
        entry.onResp(resp);
        return entry;
    }

    private long signInWithWeChat(String code) throws Exception {
        ActivityController<MainActivity> screen = openLogin();
        WXEntryActivity entry = weChatAnswers(screen, code);
        waitFor(() -> result[0] == 0);
        assertTrue(entry.isFinishing());
        // The login screen is checked only after a pause and resume, the way it returns to the
        // front when the WeChat entry screen closes; the test expects it to finish at that point.
        screen.pause().resume();
        assertTrue(screen.get().isFinishing());
        return accounts.getUserId(app);
    }

    @Test
    public void eachSignInWayGivesOneKeptAccount() throws Exception {
        long qq = signIn(R.id.login_qq);
        long weibo = signIn(R.id.login_weibo);
        long weChat = signInWithWeChat("wx-code");
        assertTrue(qq > 0 && weibo > 0 && weChat > 0);
        assertNotEquals(qq, weibo);
        assertNotEquals(weibo, weChat);
        // Signing in with QQ again must return the first QQ id, so one third-party identity maps
        // to one kept account.
        assertEquals(qq, signIn(R.id.login_qq));

        accounts.init(app); // as after a restart
        assertEquals(qq, accounts.getUserId(app));
        // While logged in, bindPhone starts UserInfoActivity, and its nickname field must show the
        // stored nickname.
        accounts.bindPhone(app);
        Activity details = Robolectric.buildActivity(UserInfoActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals(accounts.getUserInfo().nickName,
                ((TextView) details.findViewById(R.id.user_info_nickname)).getText().toString());
        assertTrue(accounts.getUserInfo().nickName.startsWith("QQ user"));
    }

    @Test
    public void logoutForgetsTheAccount() throws Exception {
        signIn(R.id.login_weibo);
        accounts.logout(app);
        accounts.init(app);
        assertFalse(accounts.isLoggedIn());
        assertEquals(0, accounts.getUserId(app));
        accounts.bindPhone(app); // logged out: the sign-in screen first
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedSignInOrRenewalLeavesTheUserLoggedOut() throws Exception {
        // WeChat with no code: the server's error is shown and the entry screen closes
        WXEntryActivity entry = weChatAnswers(openLogin(), "");
        waitFor(entry::isFinishing);
        // The toast shows the message text from the server's reply.
        assertEquals("sign-in refused", ShadowToast.getTextOfLatestToast());
        assertFalse(accounts.isLoggedIn());

        signIn(R.id.login_qq);
        // From here on the server refuses ThirdPartyLogin with result 1. The test expects
        // isLoggedIn(app) to report false after that, and the refusal to hold across init.
        server.route("api.example", "/account/ThirdPartyLogin", c -> ReplacementServer.Reply.result(1, "refused", null));
        assertFalse(accounts.isLoggedIn(app));
        accounts.init(app);
        assertFalse(accounts.isLoggedIn());
    }
}
