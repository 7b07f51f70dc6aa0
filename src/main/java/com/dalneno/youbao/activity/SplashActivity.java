/*
 * Splash screen that decides where the app goes at launch. On a first install it opens the guide
 * screen and finishes at once. Otherwise it starts a background ad lookup and a 2500 ms timeout.
 * checkAndShowAd picks one ad through selectAd, which rotates daily through the ads using ids
 * stored in ConfigPreferences, or it schedules the main screen when there is nothing to show.
 * Every delayed step runs on one handler, so onPause and onDestroy can cancel them all together,
 * and goToDuoBao makes sure DuoBaoActivity is started at most once.
 */
package com.dalneno.youbao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solvelia.ad.AdInfo;
import com.solvelia.ad.AdManager;
import com.dalneno.commonlib.util.AppUtil;
import com.dalneno.commonlib.util.DeviceInfo;
import com.dalneno.commonlib.util.TaskExecutor;
import com.dalneno.youbao.R;
import com.dalneno.youbao.prefs.ConfigPreferences;
import com.dalneno.youbao.push2.NotificationHelper;

import java.util.List;

public class SplashActivity extends AppCompatActivity {
    @Bind(R.id.layout_welcome_bottom)
    LinearLayout layoutWelcomeBottom;
    @Bind(R.id.iv_loading)
    ImageView ivLoading;

    /**
     * Set on the first goToDuoBao call; any later call returns at once, so a second runnable that
     * fires cannot open the main screen twice.
     */
    private boolean hasNavigated = false;


    /**
     * Set to true in checkAndShowAd once a usable ad is found.
     */
    boolean hasAd = false;
    /**
     * Read in onPause: while false, leaving the screen cancels everything pending and finishes the
     * splash.
     */
    boolean isAdShowing = false;

    /**
     * Every delayed step is posted here, which lets removeCallbacksAndMessages(null) cancel them
     * all in one call.
     */
    private Handler handler = new SplashHandler(this);
    // 跳转到主界面
    private Runnable mainRunnable = new SplashSkipRunnable(this);

    /**
     * Posted for 2500 ms in onCreate and removed when checkAndShowAd finds no ad to show.
     */
    private Runnable timeoutRunnable = new SplashTimeoutRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //第一次自动进入引导页
        boolean isFirst = ConfigPreferences
                .getInstance().isFirstInstall(this);
        // First install goes to the guide screen and finishes, skipping the layout, the bindings
        // and the ad lookup.
        if (isFirst) {
            AppUtil.startActivity(this, new Intent(this,
                    GuidesActivity.class));
            finish();
        } else {
            setContentView(R.layout.activity_loading);

            // Fields must be bound before loadAdData, since the ad display code can read them.
            ButterKnife.bind(this);
            loadAdData();
            // The timeout runs alongside the ad lookup, so the splash still has a fixed deadline
            // while that lookup is in progress.
            handler.postDelayed(timeoutRunnable, 2500);
        }
    }

    /**
     * App启动时检查是否有广告,并展示
     */
    private void loadAdData() {
        // The ad work is handed to TaskExecutor.executeCached inside a SplashStartRunnable instead
        // of running inline in onCreate.
        TaskExecutor.executeCached(new SplashStartRunnable(this));
    }

    /**
     * 检查是否有广告,并展示
     */
    final void checkAndShowAd() {

        List<AdInfo> list = AdManager.getAds(this, "0");

        // No ads: the timeout is cancelled, an empty message goes to the handler, and the main
        // screen opens 1000 ms later.
        if (null == list || list.size() == 0) {
            handler.removeCallbacks(timeoutRunnable);
            handler.obtainMessage().sendToTarget();
            handler.postDelayed(mainRunnable, 1000);
        } else {
            AdInfo ad = selectAd(list);
            // An ad with no image, title or text is treated the same as having no ad.
            if (ad == null
                    || (TextUtils.isEmpty(ad.imageUrl) && TextUtils.isEmpty(ad.title) && TextUtils.isEmpty(ad.text))) {
                // 广告内容为空，直接跳过
                handler.removeCallbacks(timeoutRunnable);
                handler.obtainMessage().sendToTarget();
                handler.postDelayed(mainRunnable, 1000);

            } else {
                hasAd = true;

                // A duration of zero or less falls back to 3000 ms; for example, duration 0 keeps
                // the ad up 3 s before mainRunnable runs.
                long duration = ad.duration > 0 ? ad.duration : 3000;
                // 优先显示图片,否则显示文字
                if (!TextUtils.isEmpty(ad.imageUrl)) {
                    showAdImage(ad);
                } else if (!TextUtils.isEmpty(ad.title)) {
                    showAdText(ad);
                } else if (!TextUtils.isEmpty(ad.text)) {
                    showAdText(ad);
                }
                // 广告结束后去主界面
                handler.postDelayed(mainRunnable, duration);
            }

        }
    }

    private void showAdImage(final AdInfo ad) {
        // Image display is posted to the handler as a SplashAdLoader, not performed directly here.
        handler.post(new SplashAdLoader(this, ad));
    }

    private void showAdText(AdInfo ad) {
    }

    /**
     * 选出要展示的广告,并记录已展示过的广告id
     */
    private AdInfo selectAd(List<AdInfo> adList) {
        AdInfo ad = null;

        // A single ad is always returned and leaves the rotation preferences untouched.
        if (adList.size() == 1) {
            ad = adList.get(0);
        } else {
            long currentTime = System.currentTimeMillis();
            long lastShowDaytime = ConfigPreferences.getInstance().getLastLoadingShowDaytime(this);
            // Unless the stored time falls on today, rotation restarts at the first
            // ad and the id list is reset to that id.
            if (!DateUtils.isToday(lastShowDaytime)) {
                ad = adList.get(0);
                ConfigPreferences.getInstance().setLastLoadingIndex(this,ad.id);
            } else {
                String adIDs = ConfigPreferences
                        .getInstance().getLastLoadingIndex(this);
                // Example: ads A, B, C with "A" stored today. A matches a stored id and is
                // skipped, B matches none, so B is chosen and "A,B" is stored. An ad is also
                // skipped when isAdUnavailable returns true for it.
                if (!TextUtils.isEmpty(adIDs)) {
                    boolean isHasLeft = false;
                    String[] showIDs = adIDs.split(",");
                    for (AdInfo theAd : adList) {
                        boolean isShowed = false;
                        for (String id : showIDs) {
                            if (id.equals(theAd.id)) {
                                isShowed = true;
                                break;
                            }
                            if(isAdUnavailable(theAd)){
                                isShowed = true;
                                break;
                            }
                        }
                        if (!isShowed) {
                            isHasLeft = true;
                            ad = theAd;
                            ConfigPreferences.getInstance().setLastLoadingIndex(this,adIDs + "," + ad.id);
                            break;
                        }
                    }

                    // Every ad is shown or unavailable, so rotation restarts at the first ad and
                    // the stored id list is reset to its id alone.
                    if (!isHasLeft) {
                        ad = adList.get(0);
                        ConfigPreferences.getInstance().setLastLoadingIndex(this, ad.id);
                    }
                } else {
                    ad = adList.get(0);
                    ConfigPreferences.getInstance().setLastLoadingIndex(this, ad.id);
                }

            }
            // The time is recorded after every multi-ad pick, so the next launch on the same day
            // continues the rotation.
            ConfigPreferences.getInstance().setLastLoadingShowDaytime(this, currentTime);

        }

        return ad;

    }

    /**
     * 非WiFi网络下,带网页链接或文字的广告不展示
     */
    private boolean isAdUnavailable(AdInfo ad) {
        try {
            // Off WiFi, an ad with an http or https link, or with any title or text, counts as
            // unavailable. On WiFi, or if the check throws, it counts as available.
            if(!DeviceInfo.isWifi(this)){
                if(ad.linkUrl != null && (ad.linkUrl.contains("http://") || ad.linkUrl.contains("https://"))){
                    return true;
                }else if(!TextUtils.isEmpty(ad.title) || !TextUtils.isEmpty(ad.text)){
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every pending runnable and message so nothing fires against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Left empty, so the back key does nothing while the splash is up.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unless an ad is showing, leaving the screen cancels the pending navigation and finishes
        // the splash, so DuoBaoActivity is not opened later from the background.
        if (!isAdShowing) {
            handler.removeCallbacksAndMessages(null);
            finish();
        }
    }

    final void goToDuoBao() {
        if (hasNavigated) {
            return;
        }
        hasNavigated = true;
        Intent intent = new Intent();
        intent.setClass(SplashActivity.this, DuoBaoActivity.class);

        // The activity is started through NotificationHelper.startActivity, and the splash then
        // finishes so back does not return to it.
        NotificationHelper.startActivity(this, intent);
        finish();
    }
}
