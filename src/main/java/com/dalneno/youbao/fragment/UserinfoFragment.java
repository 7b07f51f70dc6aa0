/*
 * Shows the signed-in user's avatar, nickname and coin line, and routes taps on profile, record,
 * recharge, share and support entries to other screens, starting a login first where an account is
 * needed. onCreateView binds views, registers a receiver for login and logout broadcasts and
 * subscribes to UPDATE_COIN and LOGOUT events; onDestroyView releases all of these, so the two
 * must stay paired. onResume and setUserVisibleHint choose between filling the profile and showing
 * the logged-out prompt, whose click_to_login text also marks a stale display. Background work
 * goes to TaskExecutor or a LoadingDialog, with results returned through runnables.
 */
package com.dalneno.youbao.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellano.account.login.AccountManager;
import com.vellano.account.login.MainActivity;
import com.vellano.account.login.model.UserInfo;
import com.dalneno.commonlib.CommonApp;
import com.dalneno.commonlib.analytics.Analytics;
import com.dalneno.commonlib.event.EventCenter;
import com.dalneno.commonlib.event.EventListener;
import com.dalneno.commonlib.net.ApiResponse;
import com.dalneno.commonlib.net.UrlConfig;
import com.dalneno.commonlib.util.AppUtil;
import com.dalneno.commonlib.util.DeviceInfo;
import com.dalneno.commonlib.util.StringUtil;
import com.dalneno.commonlib.util.TaskExecutor;
import com.dalneno.youbao.R;
import com.dalneno.youbao.activity.CommonWebActivity;
import com.dalneno.youbao.activity.DuoBaoAddressAdminActivity;
import com.dalneno.youbao.activity.DuoBaoPrizedRecordActivity;
import com.dalneno.youbao.activity.DuoBaoRecordActivity;
import com.dalneno.youbao.activity.DuobaoRedPacketsActivity;
import com.dalneno.youbao.activity.PersonalCenterSettingActivity;
import com.dalneno.youbao.activity.RechargeRecordActivity;
import com.dalneno.youbao.activity.SettingActivity;
import com.dalneno.youbao.activity.UserFeedAcivity;
import com.dalneno.youbao.login.LoginBroadcaster;
import com.dalneno.youbao.model.PayInfo;
import com.dalneno.youbao.net.GoodsOrderApi;
import com.dalneno.youbao.prefs.UserPrefs;
import com.dalneno.youbao.push2.ImageOptions;
import com.dalneno.youbao.push2.NotificationHelper;
import com.dalneno.youbao.share.SharePopupView;
import com.dalneno.youbao.widget.LoadingDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class UserinfoFragment extends BaseFragment implements EventListener{

    /**
     * Filled by the ButterKnife binder in onCreateView and set back to null by unbind in
     * onDestroyView, so they are usable only between those calls.
     */
    @Bind(R.id.iv_setting) ImageView ivSetting;
    @Bind(R.id.iv_avatar) ImageView ivAvatar;
    @Bind(R.id.tv_username) TextView tvUsername;
    @Bind(R.id.tv_coin) TextView tvCoin;
    @Bind(R.id.btn_recharge) Button btnRecharge;

    @Bind(R.id.my_duobao_jinxing)LinearLayout mViewJinxing;//进行中
    @Bind(R.id.my_duobao_jiexiao)LinearLayout mViewJiexiao;//待揭晓
    @Bind(R.id.my_duobao_suoyou)LinearLayout mViewSuoyou;//所有的
    @Bind(R.id.my_duobao_zhongjiangrecord)RelativeLayout mViewZhongjiangrecord;//中奖记录
    @Bind(R.id.my_records_chongzhi)RelativeLayout mViewChongzhi;//充值记录

    /**
     * Receiver for the login and logout actions. It is created lazily in registerLoginReceiver and
     * cleared on unregister, so a later register builds a new one.
     */
    private LoginStatusReceiver loginReceiver;

    /**
     * Rounded avatar options from ImageOptions, set in onCreateView and reused for every avatar
     * display, including the logged-out reset.
     */
    private DisplayImageOptions imageOptions;
    /**
     * Share popup built on each view creation with the default title, content, link and picture.
     * It is shown only from the my_share entry.
     */
    private SharePopupView sharePopup;

    /**
     * Creates the fragment with no arguments Bundle; all user data is read at runtime from
     * AccountManager and UserPrefs.
     */
    public static UserinfoFragment newInstance() {
        UserinfoFragment newFragment = new UserinfoFragment();
        return newFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The null parent means the container's layout params are not applied at inflation. The
        // view is returned for the fragment to attach.
        View v = inflater.inflate(R.layout.fragment_userinfo, null);
        // Binding comes before the listener registrations below because their callbacks write to
        // the bound views.
        ButterKnife.bind(this, v);

        registerLoginReceiver();

        // Both keys are delivered to onEvent and are removed in onDestroyView to match.
        EventCenter.getInstance().addListener("UPDATE_COIN",this);
        EventCenter.getInstance().addListener("LOGOUT",this);

        imageOptions = ImageOptions.getRoundedOptions();
        sharePopup = new SharePopupView(getActivity());
        sharePopup.setShareContent(getString(R.string.share_title_default),
                getString(R.string.share_content_default),
                "http://app.example/common/share", UrlConfig.defaultPicUrl, getString(R.string.app_name), R.drawable.share_test);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen re-checks login. A logged-in user gets the profile and coin
        // refreshed; otherwise the logged-out prompt is shown and UserinfoLoginRunnable is run on
        // the cached executor.
        if (AccountManager.getInstance().isLoggedIn()) {
            updateUserInfo();
            refreshCoin();
        } else {
            showLoggedOutState();
            TaskExecutor.executeCached(new UserinfoLoginRunnable(this));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before onCreateView, while tvUsername is still null, which
        // is why it is checked. Profile and coin are reloaded only if the account is logged in yet
        // the label still reads the click-to-login prompt, meaning the header still shows the
        // logged-out state.
        if(isVisibleToUser&&AccountManager.getInstance().isLoggedIn()&&(tvUsername != null)&&getString(R.string.click_to_login).equals(tvUsername.getText())){
            updateUserInfo();
            refreshCoin();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Teardown mirrors onCreateView: event keys, view bindings and the receiver are all
        // released, so a recreated view registers them again.
        EventCenter.getInstance().removeListener("UPDATE_COIN",this);
        EventCenter.getInstance().removeListener("LOGOUT", this);
        ButterKnife.unbind(this);
        unregisterLoginReceiver();
    }

    @OnClick({
            R.id.iv_avatar,R.id.tv_username,R.id.tv_coin,R.id.iv_setting,
            R.id.my_duobao_jinxing,R.id.my_duobao_jiexiao,R.id.my_duobao_suoyou,R.id.my_duobao_zhongjiangrecord,R.id.my_records_chongzhi,R.id.btn_recharge,
            R.id.lay_my_prize,R.id.feed_back,R.id.my_address,R.id.my_share,R.id.contact_service
    })
    public void onClick(View v){
        Intent intent = null;
        // One handler serves every id in the annotation. Most entries that need an account start a
        // login with a LoginBroadcaster instead of opening their screen when logged out.
        switch (v.getId()){
            case R.id.iv_avatar:
                // The avatar path checks the network first and toasts when offline. When logged in
                // with an empty name label it retries the profile and coin load instead of opening
                // the personal settings screen.
                if (DeviceInfo.isNetworkAvailable(getContext())) {
                    if (AccountManager.getInstance().isLoggedIn()) {
                        if(StringUtil.isEmpty(tvUsername.getText())){
                            updateUserInfo();
                            refreshCoin();
                        }else{
                            intent = new Intent();
                            intent.setClass(getContext(), PersonalCenterSettingActivity.class);
                            getContext().startActivity(intent);
                        }
                    } else {
                        // Login here passes the application context to LoginBroadcaster, while the
                        // other entries pass the fragment context.
                        AccountManager.getInstance().login(getContext(), new LoginBroadcaster(getContext().getApplicationContext()));
                    }
                } else {
                    Toast.makeText(getContext(), getContext().getString(R.string.no_usable_network), Toast.LENGTH_SHORT).show();
                }
                break;
            // Username and settings open their screens without a login check.
            case R.id.tv_username:
                NotificationHelper.startActivity(getContext(), MainActivity.class);
                break;
            case R.id.iv_setting:
                NotificationHelper.startActivity(getContext(), SettingActivity.class);
                break;
            case R.id.my_duobao_jinxing:
                if(!AccountManager.getInstance().isLoggedIn()){
                    AccountManager.getInstance().login(getContext(), new LoginBroadcaster(getContext()));
                }else{
                    // INDEX picks the record tab: 1 for the in-progress entry, 2 for the
                    // to-be-revealed entry and 0 for all, matching the field notes. Errors from
                    // starting the activity are printed and swallowed.
                    try {
                        intent = new Intent();
                        intent.setClass(getContext(), DuoBaoRecordActivity.class);
                        intent.putExtra("INDEX", 1);
                        getContext().startActivity(intent);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.my_duobao_jiexiao:
                if(!AccountManager.getInstance().isLoggedIn()){
                    AccountManager.getInstance().login(getContext(), new LoginBroadcaster(getContext()));
                }else{
                    try {
                        intent = new Intent();
                        intent.setClass(getContext(), DuoBaoRecordActivity.class);
                        intent.putExtra("INDEX", 2);
                        getContext().startActivity(intent);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.my_duobao_suoyou:
                if(!AccountManager.getInstance().isLoggedIn()){
                    AccountManager.getInstance().login(getContext(), new LoginBroadcaster(getContext()));
                }else{
                    try {
                        intent = new Intent();
                        intent.setClass(getContext(), DuoBaoRecordActivity.class);
                        intent.putExtra("INDEX", 0);
                        getContext().startActivity(intent);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.my_duobao_zhongjiangrecord:
                if(!AccountManager.getInstance().isLoggedIn()){
                    AccountManager.getInstance().login(getContext(), new LoginBroadcaster(getContext()));
                }else{
                    try {
                        intent = new Intent();
                        intent.setClass(getContext(), DuoBaoPrizedRecordActivity.class);
                        // The prize record screen receives the stored user id under key_userid.
                        intent.putExtra("key_userid",UserPrefs.getUserId(getContext()));
                        getContext().startActivity(intent);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.my_records_chongzhi:
                if(!AccountManager.getInstance().isLoggedIn()){
                    // The extra 2 here and the 1 on the recharge entry are passed to
                    // LoginBroadcaster; the other entries use the one-argument form.
                    AccountManager.getInstance().login(getContext(), new LoginBroadcaster(getContext(), 2));
                }else{
                    openRechargeRecord();
                }
                break;
            case R.id.btn_recharge:
                // The analytics event is logged before the login check, so it is recorded for
                // logged-out taps as well.
                Analytics.logEvent(getContext(), 10000102);
                //充值
                if(!AccountManager.getInstance().isLoggedIn()){
                    AccountManager.getInstance().login(getContext(), new LoginBroadcaster(getContext(), 1));
                }else{
                    showRewardDialog(getContext());
                }
                break;
            case R.id.lay_my_prize:
                // The red packets entry needs no login, and key_selectable false is passed to the
                // opened screen.
                Analytics.logEvent(getContext(), 10000501, "");

                intent = new Intent();
                intent.setClass(getContext(), DuobaoRedPacketsActivity.class);
                intent.putExtra("key_selectable", false);
                AppUtil.startActivity(getContext(), intent);
                break;
            case R.id.my_address:
                if(!AccountManager.getInstance().isLoggedIn()){
                    AccountManager.getInstance().login(getContext(), new LoginBroadcaster(getContext()));
                }else{
                    intent = new Intent();
                    intent.setClass(getContext(), DuoBaoAddressAdminActivity.class);
                    NotificationHelper.startActivity(getContext(), intent);
                }
                break;
            case R.id.feed_back:
                Analytics.logEvent(getContext(), 10000401, "");

                if(!AccountManager.getInstance().isLoggedIn()){
                    AccountManager.getInstance().login(getContext(), new LoginBroadcaster(getContext()));
                }else{
                    intent = new Intent();
                    intent.setClass(getContext(), UserFeedAcivity.class);
                    NotificationHelper.startActivity(getContext(), intent);
                }
                break;
            case R.id.my_share:
                if(!AccountManager.getInstance().isLoggedIn()){
                    AccountManager.getInstance().login(getContext(), new LoginBroadcaster(getContext()));
                }else {
                    // The share popup is anchored to the bottom of the fragment's root view.
                    sharePopup.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.contact_service:
                intent = new Intent();
                intent.setClass(getContext(), CommonWebActivity.class);
                // Customer service opens the common web screen with the support page address in
                // the url extra, without a login check.
                intent.putExtra("url", "http://app.example/common/kefu");
                NotificationHelper.startActivity(getContext(), intent);
                break;
            default:
                break;
        }
    }

    /**
     * Reads the user id from UserPrefs, then shows a LoadingDialog that runs ContextCallRunnable
     * with that id and the given context.
     */
    public static void showRewardDialog(Context con){
        final Context context = con;
        final String uid = UserPrefs.getUserId(con);
        new LoadingDialog(con, new ContextCallRunnable(uid, context)).showAndRun();
    }

    /**
     * Submits an order request with the user id, an empty string, zero, null and a ChannelId
     * parameter, and branches on the returned ApiResponse. Result handling is posted to the main
     * thread through CommonApp.postToMainThread rather than run here.
     */
    static void fetchWinnerInfo(String uid, final Context context) {
        Map<String, String> otherParams = new HashMap<String, String>();
        otherParams.put("ChannelId", CommonApp.getChannelId());

        ApiResponse response = GoodsOrderApi.submitOrder(uid, "", 0,  null, otherParams);
        // Only a success status with at least one item counts; the size check keeps get(0) from
        // running on an empty list. Any other response posts EmptyToastRunnable.
        if (response.getStatus().isSuccess() && response.items.size() > 0) {
            PayInfo info = (PayInfo) response.items.get(0);
            CommonApp.postToMainThread(new PayTaskRunnable(context, info, uid));
        } else {
            CommonApp.postToMainThread(new EmptyToastRunnable(context));
        }
    }

    /**
     * Opens the recharge record screen. A failure to start the activity is printed, not thrown.
     */
    final void openRechargeRecord() {
        try {
            Intent intent = new Intent();
            intent.setClass(getContext(), RechargeRecordActivity.class);
            getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses the receiver when one is held, otherwise creates one for this fragment, then listens
     * for both the login and logout actions on the fragment context.
     */
    private void registerLoginReceiver() {

        if (loginReceiver == null) {

            loginReceiver = new LoginStatusReceiver(this);
        }
        IntentFilter intentFilter = new IntentFilter("com.dalneno.login.receiver");
        intentFilter.addAction("com.dalneno.logout.receiver");
        getContext().registerReceiver(loginReceiver, intentFilter);
    }

    private void unregisterLoginReceiver() {

        // The null check makes a second unregister a no-op instead of an unregisterReceiver error,
        // and nulling lets the next register build a fresh receiver.
        if (loginReceiver != null) {
            getContext().unregisterReceiver(loginReceiver);
            loginReceiver = null;
        }
    }

    /**
     * Resets the header to the logged-out look; the click_to_login text set here is what
     * setUserVisibleHint compares against. Unlike the LOGOUT event branch, the coin text is only
     * hidden and not cleared.
     */
    final void showLoggedOutState() {

        ImageLoader.getInstance().displayImage("", ivAvatar, imageOptions);
        tvUsername.setText(R.string.click_to_login);
        tvCoin.setVisibility(View.GONE);
    }

    final void updateUserInfo() {
        UserInfo userInfo = AccountManager.getInstance().getUserInfo();
        // A null UserInfo leaves the current avatar and name untouched. The coin line is handled
        // separately by refreshCoin.
        if (userInfo != null) {
            String faceImg = userInfo.avatarUrl;
            ImageLoader.getInstance().displayImage(faceImg, ivAvatar, imageOptions);
            tvUsername.setText(userInfo.nickName);
            Log.e("UserinfoFragment", "updateUserInfo: "+userInfo.nickName);
        }
    }

    final void refreshCoin() {

        // The coin line is made visible before the background task is queued.
        tvCoin.setVisibility(View.VISIBLE);

        // The "" + prefix turns whatever getUserId returns into a String for the task.
        final String uid = "" + AccountManager.getInstance().getUserId(getContext());
        getContext().getApplicationContext();
        // CoinFetchRunnable gets the fragment, the id string and a weak reference to this
        // fragment, and runs on the cached executor.
        final WeakReference<UserinfoFragment> selfRef = new WeakReference<UserinfoFragment>(this);
        TaskExecutor.executeCached(new CoinFetchRunnable(this, uid, selfRef));
    }

    @Override
    public void onEvent(String key, Bundle data) {
        // UPDATE_COIN fetches the coin again. LOGOUT resets the avatar and name to the logged-out
        // prompt and both empties and hides the coin text. Other keys are ignored.
        if("UPDATE_COIN".equals(key)){
            refreshCoin();
        }else if("LOGOUT".equals(key)){
            ImageLoader.getInstance().displayImage("", ivAvatar, imageOptions);
            tvUsername.setText(R.string.click_to_login);
            tvCoin.setText("");
            tvCoin.setVisibility(View.GONE);
        }
    }
}
