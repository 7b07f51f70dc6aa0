/*
 * Hosts the app's main four-tab screen: a ViewPager of four fragments driven by a bottom tab bar,
 * plus two overlay popups for prize and red-packet notices. onCreate binds the views, builds the
 * fragments and tabs, and registers for five EventCenter keys that onEvent dispatches on. It then
 * starts push, styles push notifications, and runs recharge guidance, a daily check and a
 * version-check dialog. onPause stamps the time so onResume can re-initialize the session after a
 * long absence. onDestroy removes the event keys, unbinds the views and clears input-method
 * references to this activity.
 */
package com.dalneno.youbao.activity;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.android.pushservice.CustomPushNotificationBuilder;
import com.baidu.android.pushservice.PushManager;
import com.vellano.account.login.AccountManager;
import com.dalneno.commonlib.CommonApp;
import com.dalneno.commonlib.analytics.Analytics;
import com.dalneno.commonlib.event.EventCenter;
import com.dalneno.commonlib.event.EventListener;
import com.dalneno.commonlib.util.AppUtil;
import com.dalneno.commonlib.util.TaskExecutor;
import com.dalneno.youbao.R;
import com.dalneno.youbao.adapter.NewestOpenPagerAdapter;
import com.dalneno.youbao.fragment.BaseFragment;
import com.dalneno.youbao.fragment.CartFragment;
import com.dalneno.youbao.fragment.MainFragment;
import com.dalneno.youbao.fragment.NewestFragment;
import com.dalneno.youbao.fragment.UserinfoFragment;
import com.dalneno.youbao.login.LoginBroadcaster;
import com.dalneno.youbao.model.TabEntity;
import com.dalneno.youbao.net.AccountInitializer;
import com.dalneno.youbao.prefs.UserPrefs;
import com.dalneno.youbao.push.PushHelper;
import com.dalneno.youbao.share.ShareSdk;
import com.dalneno.youbao.push.update.UpdateApi;
import com.dalneno.youbao.widget.LoadingDialog;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class DuoBaoActivity extends AppCompatActivity implements EventListener {

    /**
     * The list order is the page order and must match the parallel tab arrays below. Index 2 is
     * the cart, whose tab badge onEvent updates.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<BaseFragment>();
    /**
     * Titles and both icon arrays are indexed by tab position 0 to 3, and initTabs reads each
     * index once.
     */
    private String[] tabTitles = new String[]{"夺宝", "最新揭晓", "清单", "我的"};
    private int[] tabUnselectedIcons = new int[]{R.drawable.tab_icon_duobao_unselect, R.drawable.tab_icon_newest_unselect, R.drawable.tab_icon_cart_unselect, R.drawable.tab_icon_self_unselect};
    private int[] tabSelectedIcons = new int[]{R.drawable.tab_icon_duobao_select, R.drawable.tab_icon_newest_select, R.drawable.tab_icon_cart_select, R.drawable.tab_icon_self_select};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    @Bind(R.id.vp_top)
    ViewPager vpTop;
    @Bind(R.id.tl_bottom)
    CommonTabLayout tlBottom;
    @Bind(R.id.tv_pop_title)
    TextView mTvPopTitle;
    @Bind(R.id.tv_pop_content)
    TextView mTvPopContent;
    @Bind(R.id.tv_left_action)
    TextView mTvLeftAction;

    @Bind(R.id.tv_right_action)
    TextView mTvRightAction;
    /**
     * Wall-clock time of the last onPause. It starts at 0, so on the first onResume the elapsed
     * time far exceeds three minutes and the session is initialized.
     */
    public long lastPauseTime;

    @Bind(R.id.rl_pop)
    RelativeLayout mRlPop;

    @Bind(R.id.root_view)
    FrameLayout mRootview;

    @Bind(R.id.layout_pop_redpackets)
    RelativeLayout layoutPopRedpackets;

    private NewestOpenPagerAdapter pagerAdapter;

    /**
     * Set from the goto_recharge extra of the launch or a later intent, and cleared by
     * gotoRechargeIfNeeded the first time it is acted on.
     */
    private boolean gotoRecharge = false;

    Handler handler = new DuoBaoHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duobao);
        ButterKnife.bind(this);
        // Created once and reused by onBackPressed, so repeated presses reshow the same toast.
        exitToast = Toast.makeText(this, "再按一次退出一元有宝", Toast.LENGTH_SHORT);

        initFragments();
        initTabs();

        new Handler().postDelayed(new DuoBaoActivityRunnable(this), 500);

        // onEvent compares against these same strings, and onDestroy removes each of them, so
        // renaming a key means changing all three places.
        EventCenter.getInstance().addListener("NOTITY_CART_NUM", this);
        EventCenter.getInstance().addListener("GOTO_FRAGMENT", this);
        EventCenter.getInstance().addListener("SHOW_PRIZE_POP_WINDOW", this);
        EventCenter.getInstance().addListener("SHOW_REDPACKETS_POP_WINDOW", this);
        EventCenter.getInstance().addListener("LOGIN_SESSION_OVERDUE", this);

        gotoRecharge = getIntent().getBooleanExtra("goto_recharge", false);
        PushHelper.startPush(this);

        // 设置push notification样式;
        Resources resources = getResources();
        String packageName = getPackageName();
        // getIdentifier returns 0 for a resource name that does not exist, so these layout, id and
        // drawable names must stay as written for the builder to find its views.
        CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(
                resources.getIdentifier("notification_custom_builder", "layout", packageName),
                resources.getIdentifier("notification_icon", "id", packageName),
                resources.getIdentifier("notification_title", "id", packageName),
                resources.getIdentifier("notification_text", "id", packageName));
        builder.setNotificationFlags(Notification.FLAG_AUTO_CANCEL);
        builder.setNotificationDefaults(Notification.DEFAULT_VIBRATE);
        builder.setStatusbarIcon(getApplicationInfo().icon);
        builder.setLayoutDrawable(resources.getIdentifier("simple_notification_icon", "drawable", packageName));
        builder.setNotificationSound(Uri.withAppendedPath(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, "6").toString());
        PushManager.setNotificationBuilder(this, 1, builder);

        //充值指引代码
        gotoRechargeIfNeeded();
        requestDailyTask();
        showStartupDialog();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // -1 marks a missing extra, and the range check below then skips the tab switch.
        int tabIndex = intent.getIntExtra("TAB_INDEX", -1);

        // Recharge guidance runs again for every new intent that carries goto_recharge.
        gotoRecharge = intent.getBooleanExtra("goto_recharge", false);
        gotoRechargeIfNeeded();

        if(tabIndex >= 0 && tabIndex <= fragments.size()) {
            vpTop.setCurrentItem(tabIndex, false);
        }
    }

    /**
     * Clearing the flag first means one intent triggers the guidance once. A logged-out user is
     * sent to login with a broadcaster given 1; a logged-in user gets the reward dialog directly.
     */
    private void gotoRechargeIfNeeded() {
        if(gotoRecharge) {
            gotoRecharge = false;
            if(!AccountManager.getInstance().isLoggedIn()) {
                AccountManager.getInstance().login(this, new LoginBroadcaster(this, 1));
            } else {
                UserinfoFragment.showRewardDialog(this);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        syncUserSession();
        // 离开超过3分钟后回到前台时重新初始化session
        if ((System.currentTimeMillis() - lastPauseTime) > 180000L) {
            AccountInitializer.getInstance().initSession(CommonApp.getContext());
        }
    }

    private void initFragments() {
        fragments.add(MainFragment.getInstance());
        fragments.add(NewestFragment.getInstance());
        fragments.add(CartFragment.newInstance());
        fragments.add(UserinfoFragment.newInstance());
    }

    private void initTabs() {
        tabEntities.add(new TabEntity(tabTitles[0], tabSelectedIcons[0], tabUnselectedIcons[0]));
        tabEntities.add(new TabEntity(tabTitles[1], tabSelectedIcons[1], tabUnselectedIcons[1]));
        tabEntities.add(new TabEntity(tabTitles[2], tabSelectedIcons[2], tabUnselectedIcons[2]));
        tabEntities.add(new TabEntity(tabTitles[3], tabSelectedIcons[3], tabUnselectedIcons[3]));

        tlBottom.setTabData(tabEntities);
        tlBottom.setOnTabSelectListener(new DuoBaoTabSelectListener(this));

        // Tab selection and page changes are handled by separate listener classes that hold this
        // activity.
        vpTop.addOnPageChangeListener(new DuoBaoPageChangeListener(this));
        pagerAdapter = new NewestOpenPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        vpTop.setAdapter(pagerAdapter);
        // With four pages, a limit of 4 keeps all the other pages alive around whichever is shown,
        // so none of them is torn down when switching tabs.
        vpTop.setOffscreenPageLimit(4);

        //打开对应tab index;
        if (getIntent() != null) {
            // A nonzero TAB_INDEX switches pages 200 ms later through DuoBaoGotoFragmentTask. The
            // setCurrentItem(0) below runs first, so page 0 is shown until the delayed switch.
            int tabIndex = getIntent().getIntExtra("TAB_INDEX", 0);
            if (tabIndex != 0) {
                new Handler().postDelayed(new DuoBaoGotoFragmentTask(this, tabIndex), 200);
            }

        }
        vpTop.setCurrentItem(0);
    }

    private void syncUserSession() {
        Context context = getApplicationContext();
        // The push register task runs on the cached executor, and only for users who are not
        // logged in.
        if(!AccountManager.getInstance().isLoggedIn()) {
            TaskExecutor.executeCached(new DuoBaoPushRegisterTask(this, context));
        }
    }


    @Override
    public void onEvent(String eventKey, Bundle param) {
        // The tab 2 badge shows a positive CART_NUM; zero, or a missing key defaulting to 0, hides
        // it.
        if ("NOTITY_CART_NUM".equals(eventKey)) {
            int cartNum = param.getInt("CART_NUM", 0);
            if (cartNum > 0) {
                tlBottom.showMsg(2, cartNum);
            } else {
                tlBottom.hideMsg(2);
            }
        } else if ("GOTO_FRAGMENT".equals(eventKey)) {
            // A null bundle falls back to the first tab. FRAGMENT_INDEX_FROM_ZERO is a zero-based
            // pager position, set without animation.
            if (param != null) {
                int index = param.getInt("FRAGMENT_INDEX_FROM_ZERO", 0);
                vpTop.setCurrentItem(index, false);
            } else {
                vpTop.setCurrentItem(0, false);
            }
        } else if ("SHOW_PRIZE_POP_WINDOW".equals(eventKey)) {
            if (param != null) {
                String good = param.getString("GOODS");
                String periodId = param.getString("ID");
                // GOODS and ID are passed in that order to String.format with the prize_pop_window
                // string, and the result is parsed as HTML before display.
                mTvPopContent.setText(Html.fromHtml(String.format(getString(R.string.prize_pop_window), good, periodId)));

                mRlPop.setVisibility(View.VISIBLE);
            }
        } else if ("SHOW_REDPACKETS_POP_WINDOW".equals(eventKey)) {
            // The popup is made visible only if it is currently hidden; nothing is read from param
            // for this key.
            if (layoutPopRedpackets.getVisibility() == View.GONE || layoutPopRedpackets.getVisibility() == View.INVISIBLE) {
                layoutPopRedpackets.setVisibility(View.VISIBLE);
            }
        } else if ("LOGIN_SESSION_OVERDUE".equals(eventKey)) {
            Toast.makeText(this, "登录过期, 重新登录中...", Toast.LENGTH_LONG).show();
            // After the toast, re-login runs off the main thread as DuoBaoAutoLoginTask on the
            // cached executor.
            TaskExecutor.executeCached(new DuoBaoAutoLoginTask(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventCenter.getInstance().removeAllListeners("NOTITY_CART_NUM");
        EventCenter.getInstance().removeAllListeners("GOTO_FRAGMENT");
        EventCenter.getInstance().removeAllListeners("SHOW_PRIZE_POP_WINDOW");
        EventCenter.getInstance().removeAllListeners("SHOW_REDPACKETS_POP_WINDOW");
        EventCenter.getInstance().removeAllListeners("LOGIN_SESSION_OVERDUE");
        pagerAdapter = null;
        // After unbind the bound view fields are null, so nothing may touch them once onDestroy
        // has run.
        ButterKnife.unbind(this);

        // Runs last, after the views are unbound, to drop input-method fields that still point at
        // this activity's views.
        fixInputMethodLeak(this);
    }


    /**
     * When logged in, this fetches the user's prize data on a background executor; otherwise it
     * re-initializes the session.
     */
    final void refreshUserData() {
        if (AccountManager.getInstance().isLoggedIn()) {
            long userId = AccountManager.getInstance().getUserId(this);
            Context context = getApplicationContext();
            TaskExecutor.executeCached(new DuoBaoPrizeFetchTask(this, userId, context));
        } else {
            AccountInitializer.getInstance().initSession(CommonApp.getContext());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        lastPauseTime = System.currentTimeMillis();
    }

    private Toast exitToast;
    /**
     * Starting at -2000 makes uptimeMillis minus this value at least 2000 on the first press, so
     * that press shows the toast instead of exiting.
     */
    private long exitToastShownAt = -2000;

    @Override
    public void onBackPressed() {
        // While either popup is visible, back does nothing, so the popups have to be closed
        // through their buttons.
        if (mRlPop.getVisibility() == View.VISIBLE || layoutPopRedpackets.getVisibility() == View.VISIBLE
            ) {
            return;
        }

        // A fragment reporting isSwipeEnabled also swallows the back press.
        for (BaseFragment fragment : fragments) {
            if (fragment.isSwipeEnabled()) {
                return;
            }
        }

        if (vpTop.getCurrentItem() == 0) {
            // On tab 0, the first back press shows the toast, and a second press while it is still
            // on screen exits.
            // API 30+ toasts have no view to ask, so the toast's 2 s on screen are timed here.
            if (SystemClock.uptimeMillis() - exitToastShownAt < 2000) {
                super.onBackPressed();
                finish();
            } else {
                exitToast.show();
                exitToastShownAt = SystemClock.uptimeMillis();
            }
        } else {
            //返回第一个tab;
            vpTop.setCurrentItem(0, false);
        }
    }

    // 清除InputMethodManager中仍指向该Context的View引用
    public static void fixInputMethodLeak(Context destContext) {
        // Reads mServedView and mNextServedView from the InputMethodManager by reflection and
        // nulls each one that holds a view created with destContext. A null context or manager
        // leaves everything untouched.
        if (destContext == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        String[] arr = new String[]{"mServedView", "mNextServedView"};
        Field f = null;
        Object obj_get = null;
        for (int i = 0; i < arr.length; i++) {
            String param = arr[i];
            try {
                f = imm.getClass().getDeclaredField(param);
                if (f.isAccessible() == false) {
                    f.setAccessible(true);
                }
                obj_get = f.get(imm);
                // A field holding a view from another context stops the loop, so mNextServedView
                // is not examined in that case; a null or non-view value simply moves on to the
                // next name.
                if (obj_get != null && obj_get instanceof View) {
                    View v_get = (View) obj_get;
                    if (v_get.getContext() == destContext) {
                        f.set(imm, null);
                    } else {
                        break;
                    }
                }

            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    @OnClick({R.id.tv_left_action, R.id.tv_right_action, R.id.rl_pop, R.id.toLottery, R.id.toDetail, R.id.layout_pop_redpackets,R.id.goRedpackets})
    public void onClick(View view) {
        // rl_pop, layout_pop_redpackets and goRedpackets are bound to this handler but have no
        // case, so their clicks fall through without effect.
        switch (view.getId()) {
            case R.id.tv_left_action:
                mRlPop.setVisibility(View.GONE);
                break;
            case R.id.tv_right_action:
                Analytics.recordEvent(view.getContext(), 10000301);
                mRlPop.setVisibility(View.GONE);

                // A logged-out user is sent to login instead of to the prize record screen.
                if (!AccountManager.getInstance().isLoggedIn()) {
                    AccountManager.getInstance().login(this, new LoginBroadcaster(this));
                } else {
                    try {
                        Intent intent = new Intent();
                        intent.setClass(this, DuoBaoPrizedRecordActivity.class);
                        // The user id extra comes from UserPrefs here, whereas refreshUserData
                        // takes it from AccountManager.
                        intent.putExtra("key_userid", UserPrefs.getUserId(this));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            case R.id.toLottery:
                // toLottery only dismisses the red-packet popup, with no navigation or login
                // check.
                layoutPopRedpackets.setVisibility(View.GONE);
                break;
            case R.id.toDetail:
                layoutPopRedpackets.setVisibility(View.GONE);
                // As with the prize popup, a logged-out user gets login rather than the red-packet
                // screen.
                if (!AccountManager.getInstance().isLoggedIn()) {
                    AccountManager.getInstance().login(this, new LoginBroadcaster(this));
                } else {
                    try {
                        Intent intent = new Intent();
                        intent.setClass(this, DuobaoRedPacketsActivity.class);
                        AppUtil.startActivity(this, intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The share SDK sees each result before the superclass, which also dispatches results to
        // the fragments.
        ShareSdk.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void requestDailyTask() {
        //每24小时请求一次
        long lastUpdate = UserPrefs.getLastUpdateCheckTime(this);
        // 24 * 60 * 60 * 1000 is 86,400,000 ms and fits in an int. A last check 90,000,000 ms ago
        // starts the refresh; one 80,000,000 ms ago does not.
        if(System.currentTimeMillis() - lastUpdate > 24 * 60 * 60 * 1000) {
            TaskExecutor.executeCached(new DuoBaoRefreshTask(this));
        }
    }

    private void showStartupDialog() {
        if(UpdateApi.isUpdateSwitchOn()) {
            // Runs only when the update switch is on; the dialog runs VersionCheckTask while it is
            // shown.
            LoadingDialog dialog = new LoadingDialog(this, new VersionCheckTask(this));
            dialog.showAndRun();
        }
    }

    public static boolean isRunning;
}
