/*
 * Lists the user's red packets in a pull-to-refresh list with loading, network-error and empty
 * layouts, and can also act as a picker. When created with selectable true, a tap toggles one
 * packet as the only selection. The select button then returns that packet to the hosting activity
 * as a result and finishes the activity. While its view exists, the fragment also listens for
 * LOGIN_SUCCESS and reloads if the list is still empty.
 */
package com.dalneno.youbao.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalneno.commonlib.event.EventCenter;
import com.dalneno.commonlib.event.EventListener;
import com.dalneno.commonlib.util.DeviceInfo;
import com.dalneno.youbao.R;
import com.dalneno.youbao.adapter.RedPacketsAdapter;
import com.dalneno.youbao.model.Reward;
import com.dalneno.youbao.push2.NotificationHelper;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class RedPacketFragment extends BaseFragment implements AdapterView.OnItemClickListener, EventListener {

	@Bind(R.id.iv_post)
	ImageView ivPost;
	@Bind(R.id.tv_desc)
	TextView tvDesc;
	@Bind(R.id.btn_go)
	TextView btnGo;

	RedPacketsAdapter adapter;
	@Bind(R.id.layout_nothing)
	LinearLayout layoutNothing;
	@Bind(R.id.ptrRedpackets)
	PullToRefreshListView ptrRedpackets;
	@Bind(R.id.layoutRedpacketsBottom)
	LinearLayout layoutRedpacketsBottom;

	@Bind(R.id.tv_errorcode)
	TextView tvErrorCode;
	@Bind(R.id.view_loading)
	LinearLayout viewLoading;
	@Bind(R.id.view_neterror_setting)
	LinearLayout viewNeterrorSetting;

	View footerView;
	View footerProgress;

	View footerEndView;
	View footerEndLabel;
	private Context context;
	private int type;
	/**
	 * Chosen by the caller; it turns on editing in the adapter and makes layoutRedpacketsBottom
	 * visible.
	 */
	private boolean selectable = false;
	/**
	 * Packet id handed to the adapter when it is built; -1 when no argument is given.
	 */
	long selectedId = -1;

	public static RedPacketFragment newInstance(int type, boolean selectable, long selectedId) {
		RedPacketFragment fragment = new RedPacketFragment();
		Bundle args = new Bundle();
		args.putInt("key_type", type);
		args.putBoolean("key_selectable", selectable);
		args.putLong("key_select_hongbao_id", selectedId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_red_packet, container, false);
		ButterKnife.bind(this, view);

		// Registered so that an empty list reloads after LOGIN_SUCCESS. This listener is removed
		// in onDestroyView().
		EventCenter.getInstance().addListener("LOGIN_SUCCESS", this);
		context = getContext();
		loadArguments();

		initViews();
		return view;
	}

	/**
	 * Works without arguments: type falls back to 3, selectable to false and selectedId to -1, and
	 * the same defaults apply to any key missing from the bundle.
	 */
	private void loadArguments() {
		Bundle args = getArguments();
		type = 3;
		if (args != null) {
			type = args.getInt("key_type", 3);
			selectable = args.getBoolean("key_selectable", false);
			selectedId = args.getLong("key_select_hongbao_id", -1);
		}
	}

	private void initViews() {
		ivPost.setImageResource(R.drawable.ic_red_packet_empty);
		tvDesc.setText("您还没有红包哦");
		btnGo.setText("立即夺宝");

		if (DeviceInfo.isNetworkAvailable(context)) {
			viewLoading.setVisibility(View.VISIBLE);
			viewNeterrorSetting.setVisibility(View.GONE);
		} else {
			viewLoading.setVisibility(View.GONE);
			viewNeterrorSetting.setVisibility(View.VISIBLE);
		}
		ptrRedpackets.setOnRefreshListener(new RedPacketFragmentRefreshListener(this));
		ptrRedpackets.setOnScrollListener(new RedPacketFragmentScrollListener(this));
		footerView = LayoutInflater.from(getContext()).inflate(R.layout.footer_refresh_progress, null);
		footerProgress = footerView.findViewById(R.id.pbRefreshProgress);
		ListView lv = ptrRedpackets.getRefreshableView();
		lv.addFooterView(footerView, null, false);
		footerProgress.setVisibility(View.GONE);

		footerEndView = LayoutInflater.from(getContext()).inflate(R.layout.footer_refresh_end, null);
		footerEndLabel = footerEndView.findViewById(R.id.tvRefreshEndLabel);
		lv.addFooterView(footerEndView, null, false);
		footerEndLabel.setVisibility(View.GONE);

		// selectedId and selectable come from loadArguments, so it must run before initViews.
		adapter = new RedPacketsAdapter(selectedId, getContext());
		adapter.setEditable(selectable);
		ptrRedpackets.setAdapter(adapter);
		ptrRedpackets.setOnItemClickListener(this);
		// The bottom layout is shown only in selection mode.
		if (selectable) {
			layoutRedpacketsBottom.setVisibility(View.VISIBLE);
		} else {
			layoutRedpacketsBottom.setVisibility(View.GONE);
		}
		loadData();
	}

	private void loadData() {
		adapter.refresh(new RedPacketFragmentLoadListener(this));
	}

	/**
	 * Starts a load only if the network is available; otherwise it only switches to the error
	 * layout.
	 */
	private void reload() {
		if (DeviceInfo.isNetworkAvailable(context)) {
			viewLoading.setVisibility(View.VISIBLE);
			viewNeterrorSetting.setVisibility(View.GONE);
			loadData();
		} else {
			viewLoading.setVisibility(View.GONE);
			viewNeterrorSetting.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Both steps are undone here because onCreateView repeats them, so a recreated view starts
		// with one binding and one registration.
		ButterKnife.unbind(this);
		EventCenter.getInstance().removeListener("LOGIN_SUCCESS", this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// adapter is still null if onCreateView never ran, hence the check.
		if (adapter != null) {
			adapter.detach();
		}
	}

	@OnClick({R.id.btn_reload, R.id.btn_go, R.id.btnSelect})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_reload:
				reload();
				break;
			case R.id.btn_go:
				NotificationHelper.gotoDuoBao(0, getContext());
				break;
			case R.id.btnSelect:
				// With no selection, reward is null and only HONG_BAO_EXISTS is sent. For example,
				// three packets with none chosen give HONG_BAO_EXISTS true and no coin or id
				// extras.
				Reward reward = adapter.getSelectedPacket();
				Intent it = new Intent();
				if (reward != null) {
					it.putExtra("HONG_BAO_COIN", reward.maxCount);
					it.putExtra("HONG_BAO_ID", reward.id);
				}

				// True when the adapter holds at least one packet, whether or not one is selected.
				it.putExtra("HONG_BAO_EXISTS", adapter != null && adapter.getCount() > 0);
				getActivity().setResult(Activity.RESULT_OK, it);
				getActivity().finish();
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Footer rows added with null data fail the instanceof check below, so only Reward rows
		// are handled, and only in selection mode.
		if (position >= 0 && position < parent.getCount()) {
			Object obj = parent.getItemAtPosition(position);

			if (obj instanceof Reward) {
				Reward reward = (Reward) obj;
				if (selectable) {
					// single choice: clear all, then toggle the tapped one
					boolean selected = reward.claimed;
					adapter.clearSelection();
					reward.claimed = !selected;
					adapter.notifyDataSetChanged();
				}
			}
		}
	}

	@Override
	public void onEvent(String name, Bundle data) {
		if ("LOGIN_SUCCESS".equals(name)) {
			// Reloads only when the list is empty, so a populated list is not fetched again after
			// login.
			if (adapter != null && adapter.getCount() < 1) {
				loadData();
			}
		}
	}
}
