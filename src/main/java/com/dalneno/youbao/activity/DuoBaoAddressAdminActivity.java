/*
 * Shows the user's receive addresses in a pull-to-refresh list and lets the user either open an
 * entry for editing or, in select mode, hand it back to the caller. onCreate binds the views,
 * subscribes to the UPDATE_ADDRESS_INFO event, reads the mode flag and builds the screen, starting
 * the first load when the network is up. Every load goes through loadAddressList, which shows the
 * loading view and asks the adapter to refresh with a callback built around this activity.
 * onDestroy reverses the setup: it unbinds the views, detaches the adapter and unsubscribes from
 * the event.
 */
package com.dalneno.youbao.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalneno.commonlib.event.EventCenter;
import com.dalneno.commonlib.event.EventListener;
import com.dalneno.commonlib.util.AppUtil;
import com.dalneno.commonlib.util.DeviceInfo;
import com.dalneno.youbao.R;
import com.dalneno.youbao.adapter.AddressListAdapter;
import com.dalneno.youbao.model.Order;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 收货地址管理
 */
public class DuoBaoAddressAdminActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, EventListener {

	@Bind(R.id.iv_back)
	LinearLayout ivBack;
	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.iv_menu)
	ImageView ivMenu;
	@Bind(R.id.tv_menu)
	TextView tvMenu;
	@Bind(R.id.progress_small_title)
	ProgressBar progressSmallTitle;
	@Bind(R.id.view_loading)
	LinearLayout viewLoading;
	@Bind(R.id.btn_reload)
	Button btnReload;
	@Bind(R.id.view_neterror_setting)
	LinearLayout viewNeterrorSetting;
	@Bind(R.id.ptr_address_admin)
	PullToRefreshListView ptrAddressAdmin;
	@Bind(R.id.tv_error_code)
	TextView tvErrorCode;
	@Bind(R.id.layout_address_bottom)
	LinearLayout layoutAddressBottom;
	@Bind(R.id.iv_post)
	ImageView ivPost;
	@Bind(R.id.tv_desc)
	TextView tvDesc;
	@Bind(R.id.btn_go)
	TextView btnGo;
	@Bind(R.id.layout_nothing)
	LinearLayout layoutNothing;

	/**
	 * Set to this in onCreate before initViews runs, because initViews needs it for string lookups
	 * and inflation.
	 */
	Context context;
	/**
	 * These are child views inside the two list footers, and both start hidden.
	 */
	View footerLoadingBar;
	View footerBottomHint;
	AddressListAdapter adapter;

	private View footerLoadingView;
	View footerBottomView;

	/**
	 * 是否为选择地址模式
	 */
	private boolean selectMode = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_admin);
		// Binding must come before initViews, which reads the bound fields; those fields are null
		// until this call.
		ButterKnife.bind(this);

		// This registration pairs with the removal in onDestroy, and the event triggers a reload
		// through onEvent.
		EventCenter.getInstance().addListener("UPDATE_ADDRESS_INFO", this);

		this.context = this;

		readIntentExtras();
		initViews();
	}

	@OnClick(R.id.btn_go)
	public void onClick() {
	}

	private void readIntentExtras() {
		// Defaults to false, so a caller that omits key_select_mode gets edit mode, where tapping
		// an address opens the editor instead of returning a result.
		this.selectMode = getIntent().getBooleanExtra("key_select_mode", false);
	}

	private void initViews() {
		tvTitle.setText(context.getString(R.string.title_receive_address_admin));
		btnGo.setVisibility(View.GONE);
		tvDesc.setText("还没有地址，快来填写吧");
		ivPost.setImageResource(R.drawable.address_empty);

		// The first screen state depends on connectivity at creation. When online, the loading
		// view shows. When offline, the error view shows with code -100 and the first load is
		// skipped, which leaves btn_reload as the way to retry.
		if (DeviceInfo.isNetworkAvailable(context)) {
			viewLoading.setVisibility(View.VISIBLE);
			viewNeterrorSetting.setVisibility(View.GONE);
		} else {
			viewLoading.setVisibility(View.GONE);
			viewNeterrorSetting.setVisibility(View.VISIBLE);
			tvErrorCode.setText("出错码：-100");
		}

		adapter = new AddressListAdapter(context);
		ptrAddressAdmin.setOnScrollListener(new DuoBaoAddressAdminScrollListener(this));
		ptrAddressAdmin.setOnRefreshListener(new DuoBaoAddressAdminRefreshListener(this));

		// The footers are inflated without a parent and added before setAdapter, because ListView
		// on Android versions before 4.4 refuses addFooterView once an adapter is set. Passing
		// false for isSelectable keeps taps on the footers from counting as item clicks.
		footerLoadingView = LayoutInflater.from(context).inflate(R.layout.adapter_list_bottom_loading_bar, null);
		footerLoadingBar = footerLoadingView.findViewById(R.id.progress_bar_bottom);
		((ListView) ptrAddressAdmin.getRefreshableView()).addFooterView(footerLoadingView, null, false);
		// Starts hidden; loadAddressList also hides it again before each reload.
		footerLoadingBar.setVisibility(View.GONE);

		footerBottomView = LayoutInflater.from(context).inflate(R.layout.adapter_list_bottom_hint_view, null);
		footerBottomHint = footerBottomView.findViewById(R.id.tv_list_bottom_hint);
		((ListView) ptrAddressAdmin.getRefreshableView()).addFooterView(footerBottomView, null, false);
		footerBottomHint.setVisibility(View.GONE);

		ptrAddressAdmin.setOnItemClickListener(this);
		ptrAddressAdmin.setAdapter(adapter);

		// Runs once here when online. Later reloads come from the reload button and the
		// UPDATE_ADDRESS_INFO event.
		if (DeviceInfo.isNetworkAvailable(context)) {
			loadAddressList();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void loadAddressList() {
		// The null check makes this a no-op until initViews has created the adapter.
		if (adapter != null) {
			// Each reload resets the screen to the loading state and hides the error view, so a
			// retry from the error screen shows progress again. The adapter refresh receives a
			// callback built with this activity.
			footerLoadingBar.setVisibility(View.GONE);
			viewLoading.setVisibility(View.VISIBLE);
			viewNeterrorSetting.setVisibility(View.GONE);
			adapter.refresh(new DuoBaoAddressAdminStateCallback(this));
		}
	}

	@OnClick({R.id.iv_back, R.id.tv_menu, R.id.btn_reload, R.id.btn_address_add})
	public void onClick(View v) {
		// tv_menu is routed here but matches no case, so a tap on it does nothing.
		switch (v.getId()) {
			case R.id.iv_back:
				finish();
				break;

			case R.id.btn_reload:
				loadAddressList();
				break;

			case R.id.btn_address_add:
				try {
					Intent intent = new Intent();
					intent.setClass(context, AddressAddActivity.class);
					// The add screen is started for a result with request code 5. Any exception
					// from building or starting the intent is printed and swallowed.
					startActivityForResult(intent, 5);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;

			default:
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The bounds check against getCount, together with the instanceof test below, lets only
		// Order rows through. Rows whose item is not an Order, such as the footers added with null
		// data, are ignored.
		int count = parent.getCount();
		if (position >= 0 && count > position) {
			Object object = parent.getItemAtPosition(position);
			if (object instanceof Order) {
				Order order = (Order) object;
				try {
					// In edit mode the full address, including ids and names for all four region
					// levels, goes to AddressEditActivity. In select mode only names and contact
					// data go back as the result.
					if (!selectMode) {
						Intent intent = new Intent();
						intent.setClass(context, AddressEditActivity.class);
						intent.putExtra(
								"key_addressid",
								order.orderId);
						// The extra keys show how Order fields are used for addresses here: remark
						// is the address text, name is the receiver, code is the telephone and
						// checked is the default flag.
						intent.putExtra("key_address", order.remark);
						intent.putExtra("key_receiver", order.name);
						intent.putExtra("key_tel", order.code);
						intent.putExtra("key_default", order.checked);
						intent.putExtra(
								"key_province",
								order.primaryOption.id);
						intent.putExtra("key_province_name",
								order.primaryOption.label);
						intent.putExtra("key_city",
								order.secondaryOption.id);
						intent.putExtra("key_city_name",
								order.secondaryOption.label);
						intent.putExtra("key_county",
								order.tertiaryOption.id);
						intent.putExtra("key_county_name",
								order.tertiaryOption.label);
						intent.putExtra("key_town",
								order.fallbackOption.id);
						intent.putExtra("key_town_name",
								order.fallbackOption.label);
						AppUtil.startActivity(context, intent);
					} else {
						Intent intent = new Intent();
						// Select mode returns the chosen address under different keys than edit
						// mode and sends region names only. It then sets RESULT_OK and closes this
						// screen.
						intent.putExtra("logisticsId", order.orderId);
						intent.putExtra("detail", order.remark);
						intent.putExtra("province", order.primaryOption.label);
						intent.putExtra("city", order.secondaryOption.label);
						intent.putExtra("county", order.tertiaryOption.label);
						intent.putExtra("town", order.fallbackOption.label);
						intent.putExtra("receiver", order.name);
						intent.putExtra("telephone", order.code);
						setResult(Activity.RESULT_OK, intent);
						finish();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		// After unbinding, the view fields are null, so removing the listener below matters.
		// Otherwise a later UPDATE_ADDRESS_INFO would call loadAddressList on this destroyed
		// activity.
		super.onDestroy();
		ButterKnife.unbind(this);
		if (adapter != null) {
			adapter.detach();
		}
		EventCenter.getInstance().removeListener("UPDATE_ADDRESS_INFO", this);
	}

	@Override
	public void onEvent(String eventType, Bundle bundle) {
		// Reloads whenever the address-update event is posted; the bundle is not read.
		if ("UPDATE_ADDRESS_INFO".equals(eventType)) {
			loadAddressList();
		}
	}
}
