/*
 * Shows the user's recharge records in a pull-to-refresh list, with a loading view, a
 * network-error view and an empty-state layout. onCreate binds the views, subscribes to
 * "GOTO_FRAGMENT" and runs initView. initView picks the loading or error state, adds two list
 * footers, hooks refresh and scroll listeners and starts the first load through the adapter. The
 * reload button checks the network again before loading, and the menu item opens a reward dialog
 * or a login. onDestroy detaches the adapter and unsubscribes.
 */
package com.dalneno.youbao.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellano.account.login.AccountManager;
import com.dalneno.commonlib.analytics.Analytics;
import com.dalneno.commonlib.event.EventCenter;
import com.dalneno.commonlib.event.EventListener;
import com.dalneno.commonlib.util.DeviceInfo;
import com.dalneno.youbao.R;
import com.dalneno.youbao.adapter.RechargeRecordAdapter;
import com.dalneno.youbao.fragment.UserinfoFragment;
import com.dalneno.youbao.login.LoginBroadcaster;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class RechargeRecordActivity extends AppCompatActivity implements EventListener {

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.tv_menu)
    TextView tvMenu;

    @Bind(R.id.view_loading)
    LinearLayout viewLoading;
    @Bind(R.id.view_neterror_setting)
    LinearLayout viewNeterrorSetting;
    @Bind(R.id.list_recharge_record)
    PullToRefreshListView listRechargeRecord;

    @Bind(R.id.tv_errorcode)
    TextView tvErrorCode;

    @Bind(R.id.iv_post)
    ImageView ivPost;

    @Bind(R.id.tv_desc)
    TextView tvDesc;

    @Bind(R.id.btn_go)
    TextView btnGo;

    @Bind(R.id.layout_nothing)
    LinearLayout layoutNothing;

    /**
     * Set to the activity itself in onCreate just before initView, which reads it right away, so
     * that order must be kept.
     */
    Context context;

    RechargeRecordAdapter adapter;

    /**
     * Package-visible so the refresh, scroll and load helper objects that receive this activity
     * can reach the footers.
     */
    View loadMoreFooter;
    View loadMoreView;
    View noMoreFooter;
    View noMoreView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_record);
        // Must come before initView, which dereferences the bound fields immediately.
        ButterKnife.bind(this);
        EventCenter.getInstance().addListener("GOTO_FRAGMENT", this);
        context = this;
        initView();
    }

    private void initView() {
        tvTitle.setText(context.getString(R.string.recharge_record));
        tvMenu.setText(context.getString(R.string.refund));
        tvMenu.setVisibility(View.VISIBLE);
        tvMenu.setTextColor(context.getResources().getColor(R.color.orange));
        // A bare number passed to setTextSize is taken as scaled pixels (sp).
        tvMenu.setTextSize(16);

        // Empty-state content is fixed here: text, image and a hidden action button.
        tvDesc.setText("您还没有充值记录哦");
        ivPost.setImageResource(R.drawable.no_recharge_record);
        btnGo.setVisibility(View.GONE);

        // Only one of the loading and error views is visible. The loadRecords call at the end of
        // initView still runs in both cases; only retryLoad skips loading when offline.
        if (DeviceInfo.isNetworkAvailable(context)) {
            viewLoading.setVisibility(View.VISIBLE);
            viewNeterrorSetting.setVisibility(View.GONE);
        } else {
            viewLoading.setVisibility(View.GONE);
            viewNeterrorSetting.setVisibility(View.VISIBLE);
            tvErrorCode.setText("出错码：-100");
        }

        loadMoreFooter = LayoutInflater.from(context).inflate(R.layout.list_fooler_loadingview, null);
        loadMoreView = loadMoreFooter.findViewById(R.id.view_load);
        // Passing null data and false makes the footer unselectable as a list item. Both footers
        // are added before setAdapter, which older ListView versions require.
        listRechargeRecord.getRefreshableView().addFooterView(loadMoreFooter, null, false);
        loadMoreView.setVisibility(View.GONE);

        noMoreFooter = LayoutInflater.from(context).inflate(R.layout.view_list_no_more, null);
        noMoreView = noMoreFooter.findViewById(R.id.view_no_more);
        listRechargeRecord.getRefreshableView().addFooterView(noMoreFooter, null, false);
        noMoreView.setVisibility(View.GONE);

        listRechargeRecord.setOnRefreshListener(new RechargeRecordRefreshListener(this));
        listRechargeRecord.setOnScrollListener(new RechargeRecordScrollListener(this));

        // Created only after the footers and listeners are in place. loadRecords depends on this
        // field being non-null.
        adapter = new RechargeRecordAdapter(context);
        listRechargeRecord.setAdapter(adapter);

        loadRecords();
    }

    /**
     * Starts a refresh through the adapter with a callback tied to this activity. The null check
     * makes this a no-op if the adapter does not exist yet.
     */
    private void loadRecords() {
        if (null != adapter) {
            adapter.refresh(new RechargeRecordLoadCallback(this));
        }
    }

    /**
     * Run from the reload button. With a network it switches back to the loading view and reloads.
     * Without one it keeps the error view, sets code -100 again and makes no request.
     */
    private void retryLoad() {
        if (DeviceInfo.isNetworkAvailable(context)) {
            viewLoading.setVisibility(View.VISIBLE);
            viewNeterrorSetting.setVisibility(View.GONE);
            loadRecords();
        } else {
            viewLoading.setVisibility(View.GONE);
            viewNeterrorSetting.setVisibility(View.VISIBLE);
            tvErrorCode.setText("出错码：-100");
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_menu, R.id.btn_reload})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_reload:
                retryLoad();
                break;
            case R.id.tv_menu:
                // Logged before the login check, so the event is recorded whether or not the user
                // is logged in.
                Analytics.logEvent(context, 10000601);
                if (AccountManager.getInstance().isLoggedIn()) {
                    UserinfoFragment.showRewardDialog(this);
                } else {
                    // When logged out, login is started instead; this code does not open the
                    // reward dialog afterwards.
                    AccountManager.getInstance().login(context, new LoginBroadcaster(context, 1));
                }
                break;
        }
    }

    /**
     * Detaches the adapter and unbinds the views, then removes the listener so a finished activity
     * no longer receives "GOTO_FRAGMENT".
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.detach();
        }
        ButterKnife.unbind(this);
        EventCenter.getInstance().removeListener("GOTO_FRAGMENT", this);
    }

    @Override
    public void onEvent(String event, Bundle args) {
        // Other event names are ignored, and args is never read.
        if ("GOTO_FRAGMENT".equals(event)) {
            this.finish();
        }
    }
}
