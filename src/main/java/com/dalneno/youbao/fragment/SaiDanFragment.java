/*
 * Shows a list loaded page by page through a RequestTask presenter, which reports back through the
 * PageView callbacks below. onCreateView builds the model and presenter, binds the views, creates
 * the adapter, registers for SAIDAN_SUCCESS and calls initViews. initViews adds the footers and
 * starts the first refresh. When SAIDAN_SUCCESS arrives with a period id, that item is removed
 * from the adapter and the list is redrawn.
 */
package com.dalneno.youbao.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalneno.commonlib.event.EventCenter;
import com.dalneno.commonlib.event.EventListener;
import com.dalneno.commonlib.util.AppUtil;
import com.dalneno.commonlib.paging.PageView;
import com.dalneno.youbao.R;
import com.dalneno.youbao.adapter.SaiDanAdapter;
import com.dalneno.youbao.cart.CartListLoader;
import com.dalneno.youbao.request.RequestTask;
import com.dalneno.youbao.push2.HtmlUtil;
import com.dalneno.youbao.push2.NotificationHelper;

import java.util.Collection;

public class SaiDanFragment extends BaseFragment implements EventListener, PageView {

	@Bind(R.id.iv_post)
	ImageView ivPost;
	@Bind(R.id.tv_desc)
	TextView tvDesc;

	/**
	 * Created in onCreateView with this fragment as its view and model as its data source.
	 */
	RequestTask presenter;
	CartListLoader model;

	Context context;
	@Bind(R.id.layout_nothing)
	LinearLayout layoutNothing;
	@Bind(R.id.tvSaidanTip)
	TextView tvSaidanTip;

	@Bind(R.id.tv_errorcode)
	TextView tvErrorCode;

	@Bind(R.id.view_loading)
	LinearLayout viewLoading;

	@Bind(R.id.view_neterror_setting)
	LinearLayout viewNeterrorSetting;

	@Bind(R.id.ptrPrize)
	ListView ptrPrize;
	SaiDanAdapter adapter;

	/**
	 * Unlike in the other fragments, these fields hold views inside the footers: footerView is the
	 * progress bar and footerEndView the end label, not the footer rows themselves.
	 */
	View footerView;
	View footerEndView;

	public static SaiDanFragment newInstance() {
		SaiDanFragment fragment = new SaiDanFragment();
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_saidan, null);

		// The presenter exists before binding, but its first refresh waits until initViews, after
		// the views are bound.
		model = new CartListLoader();
		presenter = new RequestTask(this, model);

		ButterKnife.bind(this, v);

		context = getContext();
		adapter = new SaiDanAdapter(inflater, context);
		EventCenter.getInstance().addListener("SAIDAN_SUCCESS", this);
		initViews();
		return v;
	}

	private void initViews() {
		tvSaidanTip.setText(HtmlUtil.formatHtml(getContext(), R.string.saidan_tip));
		tvDesc.setText("没有幸运记录，不能晒单--");
		ivPost.setImageResource(R.drawable.ic_saidan_empty);
		ptrPrize.setAdapter(adapter);

		ptrPrize.setOnScrollListener(new SaiDanFragmentScrollListener(this));

		View view = LayoutInflater.from(getContext()).inflate(R.layout.footer_refresh_progress, null);
		footerView = view.findViewById(R.id.pbRefreshProgress);
		ptrPrize.addFooterView(view, null, false);
		footerView.setVisibility(View.GONE);

		View viewEnd = LayoutInflater.from(getContext()).inflate(R.layout.footer_refresh_end, null);
		footerEndView = viewEnd.findViewById(R.id.tvRefreshEndLabel);
		ptrPrize.addFooterView(viewEnd, null, false);

		// Called last so that the adapter and both footer views, which the callbacks use, are
		// already set.
		presenter.refresh(null);
	}

	@Override
	public void onRefreshStart() {
		viewLoading.setVisibility(View.VISIBLE);
		footerEndView.setVisibility(View.GONE);
	}

	@Override
	public void onData(Collection data) {
		viewLoading.setVisibility(View.INVISIBLE);
		layoutNothing.setVisibility(View.GONE);
		footerEndView.setVisibility(View.GONE);
		// Appends the new page to the adapter's list rather than replacing it, then redraws.
		adapter.getItems().addAll(data);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onNoMoreData() {
		viewLoading.setVisibility(View.INVISIBLE);
		footerView.setVisibility(View.GONE);
		layoutNothing.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadMoreStart() {
		footerView.setVisibility(View.GONE);
		footerEndView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onError(String data) {
		layoutNothing.setVisibility(View.GONE);
		footerEndView.setVisibility(View.GONE);
		footerView.setVisibility(View.VISIBLE);
		AppUtil.showToast(getActivity(), data);
	}

	@Override
	public void onFailure(int errorCode) {
		// Every failure code leads to the same network-error layout.
		viewNeterrorSetting.setVisibility(View.VISIBLE);
	}

	@Override
	public void onEvent(String name, Bundle data) {
		if ("SAIDAN_SUCCESS".equals(name)) {
			if (data != null) {
				// A missing key reads as -1 and is skipped; for example, a bundle holding
				// GOODSPERIOD_ID 42 leads to removeItem(42) and a redraw.
				long periodId = data.getLong("GOODSPERIOD_ID", -1);
				if (periodId != -1 && adapter != null) {
					adapter.removeItem(periodId);
					adapter.notifyDataSetChanged();
				}
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Called with the event name only, not with this, unlike the add in onCreateView.
		EventCenter.getInstance().removeAllListeners("SAIDAN_SUCCESS");
		ButterKnife.unbind(this);
	}

	@OnClick({R.id.btn_go})
	public void onClick() {
		NotificationHelper.gotoDuoBao(0, context);
	}

}
