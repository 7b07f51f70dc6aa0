/*
 * Shows the purchase codes for one period in a grid and closes itself when the GOTO_FRAGMENT event
 * fires. onCreate binds the views, subscribes to that event, copies the launch extras into fields
 * and then starts the first load. The adapter is built from the userId, ordersNum and prizedNum
 * extras. isCurrentUser compares the screen's user id with the logged-in user's stored id.
 * onDestroy unbinds, unsubscribes and detaches the adapter.
 */
package com.dalneno.youbao.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellano.account.login.AccountManager;
import com.dalneno.commonlib.event.EventCenter;
import com.dalneno.commonlib.event.EventListener;
import com.dalneno.youbao.R;
import com.dalneno.youbao.adapter.DuoBaoCodesAdapter;
import com.dalneno.youbao.prefs.UserPrefs;

/**
 * 我的购买码
 */
public class DuoBaoCodesActivity extends AppCompatActivity implements EventListener {

	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.layout_duobao_detail_loaderror)
	LinearLayout layoutDuobaoDetailLoaderror;
	@Bind(R.id.tv_duobao_detail_goodsname)
	TextView tvDuobaoDetailGoodsname;
	@Bind(R.id.tv_duobao_detail_periodnum)
	TextView tvDuobaoDetailPeriodnum;
	@Bind(R.id.tv_duobao_detail_myparticipate)
	TextView tvDuobaoDetailMyparticipate;
	@Bind(R.id.layout_duobao_detail_periodinfo)
	LinearLayout layoutDuobaoDetailPeriodinfo;
	@Bind(R.id.grid_duobao_detail)
	GridView gridDuobaoDetail;

	private Context context;
    long periodId;
    String goodsName;
    int totalBid;
    private String ordersNum;
    private String userId;
    // 中奖号码
    private String prizedNum;

	DuoBaoCodesAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_codes);
		ButterKnife.bind(this);

		EventCenter.getInstance().addListener("GOTO_FRAGMENT", this);

		context = this;

		readIntentExtras();
		initViews();
	}

	private void readIntentExtras() {
        // Missing numeric extras default to 0 and missing string extras come back null. The
        // adapter receives userId, ordersNum and prizedNum as they are, nulls included.
        this.periodId = getIntent().getLongExtra("key_periodid", 0);
        this.goodsName = getIntent().getStringExtra("key_goodsname");
        this.totalBid = getIntent().getIntExtra("key_totalbid", 0);
        this.ordersNum = getIntent().getStringExtra("key_ordersnum");
        this.userId = getIntent().getStringExtra("key_userid");
        this.prizedNum = getIntent().getStringExtra("key_prizednum");
	}

	private void initViews() {
		tvTitle.setText(getString(R.string.title_duobao_codes));
		adapter = new DuoBaoCodesAdapter(context, userId, ordersNum, prizedNum);
		gridDuobaoDetail.setAdapter(adapter);
		// The load starts as soon as the adapter is on the grid, with no network check on this
		// screen.
		loadCodes();
	}

	private void loadCodes() {
		if (adapter != null) {
			// The null check only matters for a call made before initViews has created the
			// adapter; the callback is built with this activity.
			adapter.refresh(new DuoBaoCodesLoadCallback(this));
		}
	}

	@OnClick({R.id.iv_back, R.id.iv_menu})
	public void onClick(View v) {
		// iv_menu reaches this switch but has no case, so tapping it does nothing.
		switch (v.getId()) {
			case R.id.iv_back:
				finish();
				break;

			default:
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ButterKnife.unbind(this);
		// Unsubscribing here keeps the EventCenter singleton from calling finish on this activity
		// after it is destroyed and its views are unbound.
		EventCenter.getInstance().removeListener("GOTO_FRAGMENT", this);
		if (adapter != null) {
			adapter.detach();
		}
	}

	@Override
	public void onEvent(String eventType, Bundle bundle) {
		if ("GOTO_FRAGMENT".equals(eventType)) {
			// Any GOTO_FRAGMENT post closes this screen, whatever the bundle holds.
			finish();
		}
	}

	/**
	 * Returns true only when an account is logged in, a userId was passed in, and it equals the id
	 * stored in UserPrefs. A null userId gives false before equals is ever called. A logged-out
	 * session gives false even if the two ids match.
	 */
	final boolean isCurrentUser() {
		return 
				AccountManager.getInstance().isLoggedIn() && 
				userId != null && userId.equals(UserPrefs.getUserId(this));
	}
}
