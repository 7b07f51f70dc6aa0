/*
 * Exercises settings, about, updates, web pages, deep links, push messages and sharing from a
 * launched main screen under Robolectric. Each test has a fresh AppDriver, whose server routes a
 * test can replace. Logins go straight through AccountManager with a session from Accounts. main()
 * moves the top pager to its fourth page, where the settings and share buttons are looked up. Taps
 * go through click(), which runs the app afterwards so the next tap is not debounced. tearDown
 * runs once more, stops the driver and logs out, so no user carries into the next test.
 */
package com.dalneno.youbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalneno.commonlib.net.UrlConfig;
import com.dalneno.youbao.activity.CommonWebActivity;
import com.dalneno.youbao.activity.SoftUpdateActivity;
import com.dalneno.youbao.net.uri.UriDeliveryActivity;
import com.dalneno.youbao.net.uri.UriDeliveryService;
import com.dalneno.youbao.prefs.ConfigPreferences;
import com.dalneno.youbao.push.PushHelper;
import com.dalneno.youbao.push.update.UpdateApi;
import com.dalneno.youbao.push.update.UpdateChecker;
import com.dalneno.youbao.widget.CommonWebView;
import com.tencent.tauth.Tencent;
import com.vellano.account.login.AccountManager;
import com.vellano.account.login.model.UserInfo;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import replacement.server.Accounts;
import replacement.server.ReplacementServer.Reply;

/** Settings, updates, web pages, deep links, push messages and sharing, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SettingsLinksTest {

    /**
     * The Robolectric application, used to read started intents, send broadcasts and reach system
     * services.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private AppDriver d;

    @Before
    public void setUp() throws Exception {
        // Set before the driver is created, so every launch runs as a repeat install.
        ConfigPreferences.getInstance().setFirstInstall(false);
        d = new AppDriver();
    }

    @After
    public void tearDown() throws Exception {
        d.run(100); // lets ButterKnife's click debounce re-enable before the looper is reset
        d.stop();
        // Logging out here keeps one test's login out of the next. The push test depends on
        // starting signed out.
        AccountManager.getInstance().logout(app);
    }

    // ---- settings, about and crash logs ----

    @Test
    public void settingsCacheCrashLogsAboutAndLogout() throws Exception {
        login(1);
        // A 4096-byte file makes the shown cache size non-zero, and its removal shows that
        // clearing reached the disk.
        File cached = new File(app.getCacheDir(), "page.bin");
        Files.write(cached.toPath(), new byte[4096]);
        File dir = new File(UrlConfig.crashDir);
        dir.mkdirs();
        // Two names follow the dashed pattern and one has no dash at all. The titles the list
        // shows drop the last dash-separated part and the extension.
        String[] names = {"crash-2026-12-16-09-00-00-1.log", "crashlogwithoutanydashinit.log", "crash-2026-12-16-08-00-00-2.log"};
        for (int i = 0; i < names.length; i++) {
            File f = new File(dir, names[i]);
            Files.write(f.toPath(), ("boom-" + i).getBytes());
            // Modification times step down by 1 s, so ordering by time matches the array order.
            f.setLastModified(4000000000000L - i * 1000L);
        }
        Activity main = main();
        assertTrue(texts(main).contains("小宝"));
        Activity settings = settings(main);
        assertTrue(texts(settings).contains("退出登录"));
        TextView cacheNum = settings.findViewById(R.id.tv_cache_num);
        assertNotEquals("0KB", cacheNum.getText().toString());
        click(settings.findViewById(R.id.view_cache));
        // The label is waited on, since it need not change within the click's run.
        assertTrue(d.until(() -> "0KB".equals(cacheNum.getText().toString())));
        assertEquals("清除完成", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());

        // A long press on the title lists the crash logs; a name without "-" hides none of the rest.
        settings.findViewById(R.id.tv_title).performLongClick();
        Activity logs = d.next();
        ListView list = logs.findViewById(R.id.lv_content);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.addAll(AppDriver.texts(list.getAdapter().getView(i, null, list)));
        }
        // On failure the message lists every collected title.
        assertTrue(titles.toString(), titles.contains("crash-2026-12-16-08-00-00"));
        int first = titles.indexOf("crash-2026-12-16-09-00-00");
        // A null view still reaches the item listener. The title's index is used as both position
        // and id.
        list.performItemClick(null, first, first);
        // The detail shows the chosen file's content, and "boom-0" marks the first file written.
        assertTrue(texts(d.next()).contains("boom-0"));

        click(settings.findViewById(R.id.view_about));
        Activity about = d.next();
        assertTrue(texts(about).contains("1.0"));
        click(about.findViewById(R.id.btn_phone));
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());

        // Logging out tells the me tab.
        click(settings.findViewById(R.id.view_login));
        // Runs 300 ms so that the logout reaches the me tab before it is read.
        d.run(300);
        assertFalse(AccountManager.getInstance().isLoggedIn());
        assertTrue(texts(main).contains(app.getString(R.string.click_to_login)));
        // Reopened because the earlier settings screen was built while signed in; the new one
        // offers "登录".
        settings = settings(main);
        assertTrue(texts(settings).contains("登录"));
        click(settings.findViewById(R.id.view_login));
        assertTrue(shadowOf(app).getNextStartedActivity().getComponent().getClassName().endsWith("login.MainActivity"));
    }

    // ---- updates ----

    @Test
    public void updateCheckShowsNewerVersionDownloadsAndOpensIt() throws Exception {
        Activity about = about(settings(main()));
        click(about.findViewById(R.id.layout_update));
        // Takes the intent for SoftUpdateActivity while passing over other started screens, then
        // starts it by hand.
        Intent shown = await(SoftUpdateActivity.class);
        Activity update = d.start(shown);
        assertTrue(texts(update).contains("V9.0.0"));

        // A device keeps one storage root; UrlConfig took its root when an earlier test in this JVM loaded it.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(new File(UrlConfig.storageDir).getParentFile().toPath());
        // Each download goes through DownloadManager; its completion opens the file; the receiver stays.
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Two rounds. In round 1 a second tap during the download must give the in-progress toast
        // and queue no new request, so after round n the request count is n.
        for (int n = 1; n <= 2; n++) {
            upgrade(update);
            assertEquals("开始下载...", ShadowToast.getTextOfLatestToast());
            if (n == 1) {
                upgrade(update);
                assertEquals("下载中，请稍等", ShadowToast.getTextOfLatestToast());
            }
            assertEquals(n, shadowOf(dm).getRequestCount());
            // The host's download: the queued package comes from the server.
            URL queued = new URL(shadowOf(shadowOf(dm).getRequest(lastDownloadId(dm))).getUri().toString());
            // The queued URI must be served with HTTP 200 by the server.
            assertEquals(200, ((java.net.HttpURLConnection) queued.openConnection()).getResponseCode());
            // The test sends the completion broadcast itself, with the latest download id, as
            // DownloadManager would.
            app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, lastDownloadId(dm)));
            d.run(100);
            // The finished download's progress observer is gone.
            assertTrue(shadowOf(app.getContentResolver()).getContentObservers(com.dalneno.youbao.c.DownloadManagerWrapper.DOWNLOADS_URI).isEmpty());
            // The completion starts an install view for the downloaded package.
            Intent open = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals("application/vnd.android.package-archive", open.getType());
            assertTrue(open.getDataString().endsWith("/youbao_900.apk"));
            // The installer, another app, reads it through the provider's content URI and a read grant.
            assertEquals("content", open.getData().getScheme());
            assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        }

        // Without a toast the check posts a notification that opens the update screen.
        UpdateChecker.checkUpdate(app, new Handler(Looper.getMainLooper()), false, false);
        // The notification is looked up by an id equal to the update title's string resource id.
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(d.until(() -> shadowOf(nm).getNotification(R.string.sj_update_download_title_default) != null));
        Intent tap = shadowOf(shadowOf(nm).getNotification(R.string.sj_update_download_title_default).contentIntent).getSavedIntent();
        assertEquals("9.0.0", tap.getStringExtra("new_version"));

        // A reply without <version> means the latest version.
        d.server.route("update.example", "/index.ashx", c -> Reply.of(200, "text/xml",
                "<?xml version=\"1.0\" encoding=\"utf-8\"?><result><code>0</code><versionCode>1</versionCode></result>"));
        // A second check against the replaced reply must end in the latest-version toast.
        click(about.findViewById(R.id.layout_update));
        String latest = app.getString(R.string.sj_update_latest_version);
        assertTrue(d.until(() -> latest.equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void dailyCheckAtStartForcesNewerVersion() throws Exception {
        // The client config turns the update switch on with ltVersion 1. The first start reads it,
        // and the second start opens the update screen as forced.
        d.server.route("config.example", "/commonuse/clientconfig.ashx", c -> Reply.json("{\"switch\":1,\"ltVersion\":1,\"eqVersions\":\"\"}"));
        main();
        // Waits until the first start has stored the switch.
        assertTrue(d.until(UpdateApi::isUpdateSwitchOn));
        SecurityManager none = System.getSecurityManager();
        // This security manager allows every permission but refuses System.exit, so any exit
        // during the forced start throws SecurityException instead of ending the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission p) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit"); }
        });
        try {
            main();
            Intent shown = await(SoftUpdateActivity.class);
            assertTrue(shown.getBooleanExtra("force", false));
            assertTrue(texts(d.start(shown)).contains("V9.0.0"));
        } finally {
            // Runs even when an assertion fails. It clears the stored forced-upgrade info and
            // restores the earlier security manager, so later tests start without a pending forced
            // upgrade.
            ConfigPreferences.getInstance().setForceUpgradeInfo("");
            System.setSecurityManager(none);
        }
    }

    // ---- web pages ----

    @Test
    public void webPageFromServerWithProgressReloadHistoryAndAppLinks() throws Exception {
        Activity about = about(settings(main()));
        click(about.findViewById(R.id.tv_privacy));
        Activity web = d.next();
        CommonWebView view = web.findViewById(R.id.webview_common);
        ShadowWebView shadow = shadowOf(view);
        String url = shadow.getLastLoadedUrl();
        assertEquals(app.getString(R.string.url_privacy), url);
        // The host's engine: fetch the page and report its progress and title.
        String html;
        // The \A delimiter makes Scanner return the whole stream as one token.
        try (InputStream in = new URL(url).openStream()) { html = new Scanner(in, "UTF-8").useDelimiter("\\A").next(); }
        // Robolectric's WebView loads nothing, so the test calls the clients itself in the order
        // of a load: start, progress, title, finish.
        WebViewClient client = shadow.getWebViewClient();
        WebChromeClient chrome = shadow.getWebChromeClient();
        ProgressBar progress = web.findViewById(R.id.progress_common_web);
        client.onPageStarted(view, url, null);
        chrome.onProgressChanged(view, 60);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(60, progress.getProgress());
        // The regex keeps only the text inside <title>, and (?s) lets .* cross line breaks.
        chrome.onReceivedTitle(view, html.replaceAll("(?s).*<title>(.*)</title>.*", "$1"));
        client.onPageFinished(view, url);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals("有宝", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());

        click(web.findViewById(R.id.iv_menu));
        // The menu button reloads the page exactly once.
        assertEquals(1, shadow.getReloadInvocations());
        // Two history entries make going back possible, so back goes back inside the web view and
        // the screen stays open.
        shadow.pushEntryToHistory(url);
        shadow.pushEntryToHistory("http://app.example/common/protocol");
        web.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(web.isFinishing());

        // App links go through UriRouter; plain links load in place.
        assertFalse(client.shouldOverrideUrlLoading(view, "http://app.example/common/protocol"));
        // The link wraps the action JSON in the app's scheme. With type 1005 the period screen
        // opens with 1005 as a long extra.
        assertTrue(client.shouldOverrideUrlLoading(view, link("{\"act\":\"action_duobao_period_detail\",\"type\":\"1005\"}")));
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(1005L, detail.getLongExtra("period_id", 0));
        // Rewriting the scheme into its service form makes the link start UriDeliveryService
        // instead of an activity.
        String service = link("{'act':'action_duobao_faq'}").replace("231://", "231service://");
        assertTrue(client.shouldOverrideUrlLoading(view, service));
        // resolveService maps the started intent to the service that would handle it, which is
        // checked by class name.
        assertEquals(UriDeliveryService.class.getName(), app.getPackageManager().resolveService(shadowOf(app).getNextStartedService(), 0).serviceInfo.name);
    }

    // ---- deep links ----

    @Test
    public void deepLinksRouteEachActionToItsScreen() throws Exception {
        login(1);
        // Each row holds the action JSON, the expected screen's simple name, and an extra key with
        // its expected value. Key and value are null when only the screen is checked.
        String[][] links = {
                {"{'act':'action_duobao_main','type':'2'}", "DuoBaoActivity", "TAB_INDEX", "2"},
                {"{'act':'action_duobao_personal','type':'2'}", "PersonalCenterActivity", "key_userid", "2"},
                {"{'act':'action_duobao_period_detail','type':'1005'}", "GoodsDetailActivity", "period_id", "1005"},
                {"{'act':'action_duobao_goods_type','type':'0','goodsTypeId':'1','menuName':'手机数码'}", "DuobaoCateActivity", "key_title", "手机数码"},
                {"{'act':'action_duobao_faq','type':'0'}", "CommonWebActivity", "url", "http://shop.example/common/kefu"},
                {"{'act':'action_duobao_guide','type':'0'}", "CommonWebActivity", "url", "http://shop.example/common/introduce"},
                {"{'act':'action_open_url','type':'0','url':'http://app.example/x'}", "CommonWebActivity", "url", "http://app.example/x"},
                {"{'act':'action_duobao_recharge','type':'0'}", "DuoBaoActivity", "TAB_INDEX", "3"},
                {"{'act':'action_duobao_bindphone','type':'0'}", "UserInfoActivity", null, null},
                {"{'act':'action_duobao_confirm_address','type':'0'}", "DuoBaoAddressAdminActivity", null, null},
        };
        for (String[] l : links) {
            // setup() takes the delivery activity through create, start and resume, which routes
            // the link.
            Robolectric.buildActivity(UriDeliveryActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link(l[0])))).setup();
            List<Intent> started = new ArrayList<>();
            d.until(() -> {
                // Each pass collects every started intent. The recharge action starts two screens,
                // so it waits for more than one.
                for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) started.add(i);
                return started.size() > (l[0].contains("recharge") ? 1 : 0);
            });
            if (l[0].contains("recharge")) assertTrue(started.toString().contains("PaymentActionActivity"));
            Intent i = null;
            // The last collected intent whose class ends with the expected simple name is kept.
            for (Intent s : started) if (s.getComponent().getClassName().endsWith("." + l[1])) i = s;
            assertTrue(l[0] + started, i != null);
            // Values are compared through String.valueOf, so a long 1005 and the string "1005"
            // both match "1005".
            if (l[2] != null) assertEquals(l[0], l[3], String.valueOf(i.getExtras().get(l[2])));
        }
        // A type that is not a number routes nowhere.
        Robolectric.buildActivity(UriDeliveryActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link("{'act':'action_duobao_period_detail','type':'x'}")))).setup();
        // Checked right after setup: the unroutable type started no screen.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        // The service form.
        Robolectric.buildService(UriDeliveryService.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse(link("{'act':'action_open_url','url':'http://app.example/y'}").replace("231://", "231service://")))).create().startCommand(0, 1);
        // startCommand with flags 0 and start id 1 delivers the service-form link, which opens the
        // web screen with the url extra.
        assertEquals("http://app.example/y", shadowOf(app).getNextStartedActivity().getStringExtra("url"));
    }

    // ---- push ----

    @Test
    public void pushBindsChannelAndMessagesGiveNotificationsThatOpenTheirScreens() throws Exception {
        // A thread-safe list, since both the route handler and the test's waits touch it.
        List<String> uploads = new CopyOnWriteArrayList<>();
        // Records each body sent to the binding call and replies with success and empty data.
        d.server.route("api.example", "/action.ashx/userinfoaction/6010", c -> {
            uploads.add(c.body());
            return Reply.result(0, "", "");
        });
        // Logged out: the channel is kept, no user is bound.
        PushHelper.startPush(app);
        d.run(300);
        // Read now so that the later upload can be checked for this channel.
        String channel = PushHelper.getChannelId(app);
        assertFalse(channel.isEmpty());
        assertTrue(uploads.isEmpty());
        login(1);
        main();
        // The binding upload comes only once a user is signed in and the main screen has started.
        assertTrue(d.until(() -> !uploads.isEmpty()));
        assertTrue(uploads.get(0), uploads.get(0).contains("\"UserId\":1") && uploads.get(0).contains(channel));

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // This message must produce notification 1 with the address title.
        push(132, 1, 0);
        Intent tap = tap(nm, 1, "请填写收货地址");
        // The tap intent is resolved by the package manager and given that activity explicitly, so
        // it can be started directly.
        tap.setClassName(app, app.getPackageManager().resolveActivity(tap, 0).activityInfo.name);
        assertEquals(UriDeliveryActivity.class.getName(), tap.getComponent().getClassName());
        d.start(tap);
        assertTrue(shadowOf(app).getNextStartedActivity().getComponent().getClassName().endsWith("DuoBaoAddressAdminActivity"));

        // The notification id equals the resid, 1005, and its text names that period's goods.
        push(128, 0, 1005);
        assertTrue(d.until(() -> shadowOf(nm).getNotification(1005) != null));
        assertTrue(shadowOf(nm).getNotification(1005).extras.getString(Notification.EXTRA_TEXT).contains("电风扇"));
        tap = shadowOf(shadowOf(nm).getNotification(1005).contentIntent).getSavedIntent();
        assertTrue(tap.getComponent().getClassName().endsWith("DuoBaoPrizedRecordActivity"));
        // The tap opens the prize records of the signed-in user, 1.
        assertEquals("1", tap.getStringExtra("key_userid"));

        push(130, 0, 0);
        tap = tap(nm, 1, "恭喜你");
        assertTrue(tap.getComponent().getClassName().endsWith("DuobaoRedPacketsActivity"));
        assertTrue(tap.getBooleanExtra("key_goto_main", false));
        // A type the app does not know gives no notification.
        int count = shadowOf(nm).size();
        push(131, 0, 0);
        assertEquals(count, shadowOf(nm).size());
    }

    // ---- share ----

    @Test
    public void shareFromMeTabToWeChatAndQq() throws Exception {
        login(1);
        Activity main = main();
        click(main.findViewById(R.id.my_share));
        // The share grid sits in the latest popup window.
        AdapterView<?> grid = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.grid_shared);
        grid.performItemClick(null, 0, 0);
        assertEquals("您还未安装微信！", ShadowToast.getTextOfLatestToast());
        grid.performItemClick(null, 2, 2);
        // The item at position 2 adds a second toast; only the count is checked.
        assertEquals(2, ShadowToast.shownToastCount());
        grid.performItemClick(null, 1, 1);
        // The QQ item ends in the cancel toast, and the bundle held in Tencent.lastShare carries
        // the app name and the logo URL.
        assertEquals(app.getString(R.string.hx_qq_onCancel), ShadowToast.getTextOfLatestToast());
        assertEquals(app.getString(R.string.app_name), Tencent.lastShare.getString("appName"));
        assertEquals(app.getString(R.string.app_logo_qq_url), Tencent.lastShare.getString("imageUrl"));
    }

    // ---- helpers ----

    private void login(long id) {
        // Signs the user in as "小宝" with the session Accounts gives for that id, without any login
        // screen.
        UserInfo user = new UserInfo();
        user.id = id;
        user.nickName = "小宝";
        user.session = Accounts.sessionFor(id);
        AccountManager.getInstance().onLoginSuccess(app, user);
    }

    private Activity main() throws Exception {
        // Moves the top pager to page 3 without animation, then runs 300 ms so that page's views
        // exist before lookups.
        Activity main = d.launchMain();
        ((ViewPager) main.findViewById(R.id.vp_top)).setCurrentItem(3, false);
        d.run(300);
        return main;
    }

    /** A tap; the looper then runs, which lets ButterKnife take the next tap. */
    private void click(View v) throws InterruptedException {
        v.performClick();
        d.run(100);
    }

    private Activity settings(Activity main) throws Exception {
        // Clears pending started intents, so the screen taken next is the one the settings tap
        // opened.
        shadowOf(app).clearNextStartedActivities();
        click(main.findViewById(R.id.iv_setting));
        return d.next();
    }

    private Activity about(Activity settings) throws Exception {
        click(settings.findViewById(R.id.view_about));
        return d.next();
    }

    private Intent await(Class<?> screen) throws InterruptedException {
        return await(screen.getSimpleName());
    }

    /** The next started intent for the screen, passing over others. */
    private Intent await(String screen) throws InterruptedException {
        // A one-slot array lets the lambda store the result, because captured locals must be
        // effectively final.
        Intent[] found = new Intent[1];
        d.until(() -> {
            // Each intent taken while looking is dropped, including those for other screens. The
            // result is null if the wait ends without a match.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().endsWith("." + screen)) {
                    found[0] = i;
                    break;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private void upgrade(Activity update) throws InterruptedException {
        click(update.findViewById(R.id.btn_upgrade));
        // If the tap shows an AlertDialog, its positive button is pressed so the download goes
        // ahead. Without a dialog the tap alone is enough.
        if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        d.run(100);
    }

    private static long lastDownloadId(DownloadManager dm) {
        // Stays -1 when no download exists. Otherwise the cursor is walked to its end, so the last
        // row's id is returned.
        long id = -1;
        Cursor c = dm.query(new DownloadManager.Query());
        for (boolean more = c.moveToFirst(); more; more = c.moveToNext()) id = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID));
        c.close();
        return id;
    }

    private void push(int type, int resType, long resId) {
        // The broadcast is limited to the app's package. message_string carries the custom_content
        // JSON with msgtype, restype and resid.
        app.sendBroadcast(new Intent("com.baidu.android.pushservice.action.MESSAGE").setPackage(app.getPackageName())
                .putExtra("message_string", "{\"custom_content\":{\"msgtype\":" + type + ",\"restype\":" + resType + ",\"resid\":" + resId + "}}"));
        // Idling the main looper delivers the broadcast before the test reads notifications.
        ShadowLooper.idleMainLooper();
    }

    private Intent tap(NotificationManager nm, int id, String title) {
        // Throws NullPointerException if no notification has this id. The title is asserted before
        // the wrapped intent is returned.
        Notification n = shadowOf(nm).getNotification(id);
        assertEquals(title, n.extras.getString(Notification.EXTRA_TITLE));
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    private static String link(String json) throws Exception {
        // URL-encoding turns the quotes, braces and colons of the JSON into %-escapes, so the JSON
        // fits after the scheme as one URI part.
        return "yb91txwd20141231://" + URLEncoder.encode(json, "utf-8");
    }

    private static List<String> texts(Activity a) {
        return AppDriver.texts(a.getWindow().getDecorView());
    }
}
