/*
 * Update prompt screen. It reads the new version's title, version name and code, release notes,
 * download link and icon link from the launching intent and fills the views with them. With no
 * download link the upgrade button is hidden. With a link, a pending notification is canceled and
 * a touch listener holding the input method manager is set on the window's decor view. Tapping
 * upgrade downloads directly, unless the device is connected but not on Wi-Fi, in which case a
 * confirmation dialog comes first.
 */
package com.dalneno.youbao.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalneno.commonlib.util.AppUtil;
import com.dalneno.commonlib.util.DeviceInfo;
import com.dalneno.commonlib.util.StringUtil;
import com.dalneno.youbao.R;
import com.dalneno.youbao.push.update.UpdateChecker;
import com.nostra13.universalimageloader.core.ImageLoader;

public class SoftUpdateActivity extends Activity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_upgrade_logo)
    ImageView ivUpgradeLogo;
    @Bind(R.id.tv_upgrade_title)
    TextView tvUpgradeTitle;
    @Bind(R.id.tv_upgrade_version)
    TextView tvUpgradeVersion;
    @Bind(R.id.rl_top)
    LinearLayout rlTop;
    @Bind(R.id.tv_upgrade_content)
    TextView tvUpgradeContent;
    @Bind(R.id.btn_upgrade)
    Button btnUpgrade;

    /**
     * 新版本名称
     */
    private String newVersion = null;
    /**
     * 省下来的流量
     */
    private String saveSize = null;
    /**
     * Taken from the "soft_url" extra. A null or empty value hides the upgrade button.
     */
    String softUrl;
    /**
     * Stays 0 when the intent has no "new_version_code" extra. It is passed along with softUrl to
     * the download call.
     */
    int newVersionCode = 0;

    /**
     * Read from the "force" extra, defaulting to false.
     */
    private boolean force = false;
    private String iconUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null == getIntent()) {
            finish();
        }
        setContentView(R.layout.activity_soft_update);
        ButterKnife.bind(this);

        fillUpgradeInfo();
    }

    private void fillUpgradeInfo() {
        tvTitle.setText("软件更新");

        if (null != getIntent()) {
            force = getIntent().getBooleanExtra("force", false);
            String title = getIntent().getStringExtra("title");
            // The title and the notes keep the layout's own text when their extras are missing or
            // empty.
            if (!TextUtils.isEmpty(title)) {
                tvUpgradeTitle.setText(title);
            }

            tvUpgradeVersion.setText("V" + DeviceInfo.getAppVersionName(this));
            newVersionCode = getIntent().getIntExtra("new_version_code", 0);
            newVersion = getIntent().getStringExtra("new_version");
            // Shown as "V" followed by the extra; a missing "new_version" extra displays "Vnull".
            tvUpgradeVersion.setText("V" + newVersion);
            saveSize = getIntent().getStringExtra("save_size");

            iconUrl = getIntent().getStringExtra("icon_url");

            String content = getIntent().getStringExtra("content");
            if (!TextUtils.isEmpty(content)) {
                tvUpgradeContent.setText(content);
            }

            softUrl = getIntent().getStringExtra("soft_url");
            if (!StringUtil.isEmpty(softUrl)) {
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // The string resource id R.string.sj_update_download_title_default serves as the
                // notification id being canceled.
                notificationManager.cancel(R.string.sj_update_download_title_default);

                final InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                getWindow().getDecorView().setOnTouchListener(new SoftUpdateTouchListener(this, inputManager));
            } else {
                btnUpgrade.setVisibility(View.GONE);
            }

            // Without an icon link the launcher icon is shown. With one, ImageLoader loads it
            // asynchronously, with a listener holding this activity.
            if (!StringUtil.isEmpty(iconUrl)) {
                ImageLoader.getInstance().displayImage(iconUrl, ivUpgradeLogo, new SoftUpdateImageListener(this));
            } else {
                this.ivUpgradeLogo.setImageResource(R.drawable.ic_launcher);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_upgrade})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:  //退出升级
                finish();
                break;
            case R.id.btn_upgrade:
                try {
                    // A confirmation dialog appears only when connected and not on Wi-Fi. On
                    // Wi-Fi, or with no network at all, the download starts directly with the
                    // stored code and link.
                    if (DeviceInfo.isNetworkAvailable(this) && !DeviceInfo.isWifi(this)) {
                        String title = "提示";
                        String msg = "当前非WLAN网络，确定要下载吗？";
                        String positiveButtonText = "下载";
                        String negativeButtonText = "取消";
                        AppUtil.createAlertDialog(this, title, msg, positiveButtonText, negativeButtonText, new SoftUpdateConfirmListener(this), new SoftUpdateDismissListener(this)).show();
                    } else {
                        UpdateChecker.downloadApk(this, newVersionCode, softUrl);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "下载出错!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

}
