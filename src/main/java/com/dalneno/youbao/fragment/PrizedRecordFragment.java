/*
 * Lists one user's prize records in a pull-to-refresh list backed by DuoBaoPrizedRecordAdapter,
 * built for the user id passed to newInstance. onCreateView binds the views, caches the context
 * and an inflater, and reads the id from the arguments. It then runs initViews, which sets the
 * empty-state text, picks the loading or network-error view, wires the listeners, adds two list
 * footers and starts the first load. The reload button repeats the network check before loading.
 * The go button hands off to NotificationHelper.gotoDuoBao.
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
import com.dalneno.youbao.adapter.DuoBaoPrizedRecordAdapter;
import com.dalneno.youbao.model.Commodity;
import com.dalneno.youbao.push2.NotificationHelper;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 获奖记录
 */
public class PrizedRecordFragment extends Fragment implements AdapterView.OnItemClickListener {

    @Bind(R.id.view_loading)
    LinearLayout viewLoading;
    @Bind(R.id.view_neterror_setting)
    LinearLayout viewNeterrorSetting;
    @Bind(R.id.ptr_duobao_winning_record_2)
    PullToRefreshListView ptrDuobaoWinningRecord;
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

    DuoBaoPrizedRecordAdapter adapter;

    /**
     * Read from the arguments. It stays null when the fragment was created without newInstance or
     * without that key.
     */
    String userId;

    View footerView; // 列表尾部
    View footerLoadingView;
    View footerEmptyView;
    View footerLoadingEmptyView;
    LayoutInflater inflater;

    Context context;

    /**
     * The id travels in the arguments under "key_userid", which readArguments reads back.
     */
    public static PrizedRecordFragment newInstance(String userId) {
        PrizedRecordFragment f = new PrizedRecordFragment();
        Bundle args = new Bundle();
        args.putString("key_userid", userId);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_prized_record, null);
        ButterKnife.bind(this, v);
        // Cached here and used by initViews, loadRecords, reloadRecords and the click handlers.
        context = getContext();
        this.inflater = LayoutInflater.from(context);
        // Must run before initViews, because the adapter is built with userId.
        readArguments();
        initViews();
        return v;
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            userId = args.getString("key_userid");
        }
    }

    private void initViews() {
        tvDesc.setText("TA还没有幸运记录");
        if (DeviceInfo.isNetworkAvailable(context)) {
            viewLoading.setVisibility(View.VISIBLE);
            viewNeterrorSetting.setVisibility(View.GONE);
        } else {
            viewLoading.setVisibility(View.GONE);
            viewNeterrorSetting.setVisibility(View.VISIBLE);
        }

        ptrDuobaoWinningRecord.setOnRefreshListener(new PrizedRecordRefreshListener(this));
        ptrDuobaoWinningRecord.setOnScrollListener(new PrizedRecordScrollListener(this));

        // Two footers are added in order: the header_grid progress view, then the footer_grid
        // no-more-data view. Both start hidden.
        footerView = inflater.inflate(R.layout.header_grid, null);
        footerEmptyView = footerView.findViewById(R.id.pb_loading_view);
        ((ListView) ptrDuobaoWinningRecord.getRefreshableView()).addFooterView(footerView, null, false);
        footerEmptyView.setVisibility(View.GONE);

        footerLoadingView = LayoutInflater.from(getContext()).inflate(R.layout.footer_grid, null);
        footerLoadingEmptyView = footerLoadingView.findViewById(R.id.view_no_more_data);
        ((ListView) ptrDuobaoWinningRecord.getRefreshableView()).addFooterView(footerLoadingView, null, false);
        footerLoadingEmptyView.setVisibility(View.GONE);

        // The adapter is built only after the footers are in place, then set on the wrapper with
        // the item click listener.
        adapter = new DuoBaoPrizedRecordAdapter(context, userId);
        ptrDuobaoWinningRecord.setAdapter(adapter);
        ptrDuobaoWinningRecord.setOnItemClickListener(this);

        loadRecords();
    }

    private void loadRecords() {
        // Unlike reloadRecords, this makes no network check and changes no views.
        // PrizedRecordLoadListener handles the result.
        adapter.refresh(new PrizedRecordLoadListener(this));
    }

    /** 处理网络异常的时候，根据网络状态判断显示异常页面还是开始加载页面 */
    private void reloadRecords() {
        if (DeviceInfo.isNetworkAvailable(context)) {
            viewLoading.setVisibility(View.VISIBLE);
            viewNeterrorSetting.setVisibility(View.GONE);
            loadRecords();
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
    }

    @OnClick({ R.id.btn_reload, R.id.btn_go })
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_reload:
            reloadRecords();
            break;
        case R.id.btn_go:
            NotificationHelper.gotoDuoBao(0, context);
            break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The check uses the list's own count, which includes the footers. Those footers were
        // added with null data, so they fail the Commodity check and are ignored.
        if (position >= 0 && position < parent.getCount()) {
            Object itemObject = parent.getItemAtPosition(position);
            if (itemObject instanceof Commodity) {
                Commodity commodity = (Commodity) itemObject;
                Intent intent = new Intent();
                intent.setClass(context, GoodsDetailActivity.class);
                // The detail screen receives the commodity id under the extra key "period_id".
                intent.putExtra("period_id", commodity.id);
                NotificationHelper.startActivity(context, intent);
            }
        }
    }

}
