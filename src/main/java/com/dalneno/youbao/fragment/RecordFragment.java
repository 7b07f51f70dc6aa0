/*
 * Shows a list of records for one type and user in a pull-to-refresh list, with separate loading,
 * network-error and empty layouts. newInstance stores the arguments. onCreateView binds the views,
 * reads those arguments and calls initViews, which builds the adapter and starts the first load,
 * so the arguments must be set before the view is created. The reload button repeats the network
 * check and the load, and tapping a record opens its goods detail page by id.
 */
package com.dalneno.youbao.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

import com.dalneno.commonlib.util.DeviceInfo;
import com.dalneno.youbao.R;
import com.dalneno.youbao.activity.GoodsDetailActivity;
import com.dalneno.youbao.adapter.DuoBaoRecordAdapter;
import com.dalneno.youbao.model.Commodity;
import com.dalneno.youbao.push2.NotificationHelper;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class RecordFragment extends Fragment implements AdapterView.OnItemClickListener {

	/**
	 * Captured in onCreateView and then used for the adapter, the network checks and activity
	 * starts.
	 */
	Context context;
	@Bind(R.id.iv_post)
	ImageView ivPost;
	@Bind(R.id.tv_desc)
	TextView tvDesc;
	@Bind(R.id.btn_go)
	TextView btnGo;

	DuoBaoRecordAdapter adapter;
	@Bind(R.id.layout_nothing)
	LinearLayout layoutNothing;
	@Bind(R.id.ptrRecord)
	PullToRefreshListView ptrRecord;

	@Bind(R.id.tv_errorcode)
	TextView tvErrorCode;
	@Bind(R.id.view_loading)
	LinearLayout viewLoading;
	@Bind(R.id.view_neterror_setting)
	LinearLayout viewNeterrorSetting;

	/**
	 * footerView and footerEndView are the footer rows added to the list; footerProgress and
	 * footerEndLabel are views inside them, and those inner views are what start hidden.
	 */
	View footerView;
	View footerProgress;

	View footerEndView;
	View footerEndLabel;
	int type;
	String userId;

	/**
	 * The keys written here must match the ones read in loadArguments.
	 */
	public static RecordFragment newInstance(int type, String userId) {
		RecordFragment fragment = new RecordFragment();
		Bundle args = new Bundle();
		args.putInt("type", type);
		args.putString("key_userid", userId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_record, null);
		// Binding must come before initViews, which uses every bound field.
		ButterKnife.bind(this, view);

		context = getContext();
		loadArguments();

		initViews();
		return view;
	}

	/**
	 * Expects arguments set through newInstance; for a fragment created any other way
	 * getArguments() returns null and these reads throw.
	 */
	private void loadArguments() {
		Bundle args = getArguments();
		type = args.getInt("type");
		userId = args.getString("key_userid");
	}

	private void initViews() {
		tvDesc.setText("还没有夺宝记录");
		ivPost.setImageResource(R.drawable.ic_record_empty);

		// Sets the initial state: with a network the loading layout shows and the error layout
		// hides, and without one the reverse. The load at the end of this method is started either
		// way.
		if (DeviceInfo.isNetworkAvailable(context)) {
			viewLoading.setVisibility(View.VISIBLE);
			viewNeterrorSetting.setVisibility(View.GONE);
		} else {
			viewLoading.setVisibility(View.GONE);
			viewNeterrorSetting.setVisibility(View.VISIBLE);
		}
		ptrRecord.setOnRefreshListener(new RecordFragmentRefreshListener(this));
		ptrRecord.setOnScrollListener(new RecordFragmentScrollListener(this));

		footerView = LayoutInflater.from(getContext()).inflate(R.layout.footer_refresh_progress, null);
		footerProgress = footerView.findViewById(R.id.pbRefreshProgress);
		ListView lv = ptrRecord.getRefreshableView();
		// Footers are added with null data and as not selectable, so they take no clicks and
		// getItemAtPosition returns null for them.
		lv.addFooterView(footerView, null, false);
		footerProgress.setVisibility(View.GONE);

		footerEndView = LayoutInflater.from(getContext()).inflate(R.layout.footer_refresh_end, null);
		footerEndLabel = footerEndView.findViewById(R.id.tvRefreshEndLabel);
		lv.addFooterView(footerEndView, null, false);
		footerEndLabel.setVisibility(View.GONE);

		// The adapter receives type and userId, so loadArguments must already have run.
		adapter = new DuoBaoRecordAdapter(context, type, userId);
		ptrRecord.setAdapter(adapter);
		ptrRecord.setOnItemClickListener(this);
		loadData();
	}

	private void loadData() {
		adapter.refresh(new RecordFragmentLoadListener(this));
	}

	/**
	 * Unlike initViews, this starts a load only when the network is available; otherwise it just
	 * shows the error layout again.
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
		ButterKnife.unbind(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (adapter != null) {
			adapter.detach();
		}
		ButterKnife.unbind(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The count includes the footer rows, but those return null here and fail the instanceof
		// test, so only Commodity rows open a page.
		if (position < parent.getCount()) {
			Object obj = parent.getItemAtPosition(position);

			if (obj instanceof Commodity) {
				Commodity record = (Commodity) obj;
				Intent intent = new Intent();
				intent.setClass(context, GoodsDetailActivity.class);
				// The commodity id is handed to GoodsDetailActivity under the period_id extra.
				intent.putExtra("period_id", record.id);
				NotificationHelper.startActivity(context, intent);
			}
		}
	}

	@OnClick({R.id.btn_reload, R.id.btn_go})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_reload:
				reload();
				break;
			case R.id.btn_go:
				NotificationHelper.gotoDuoBao(0, context);
				break;
		}
	}
}
