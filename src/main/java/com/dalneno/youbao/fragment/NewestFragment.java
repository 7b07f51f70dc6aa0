/*
 * Shows a pull-to-refresh grid of items from NewestOpenAdapter under a title bar whose back, title
 * and menu views are hidden or blanked. onCreateView registers for UPDATE_GOODS_STATE, binds the
 * views and runs initViews. initViews builds the adapter, picks the loading or network-error view,
 * wires the scroll, refresh and item-click listeners, and attaches two extra grid views. initViews
 * starts no load itself. Loading starts from setUserVisibleHint, the reload button or the event.
 * The visibility and lifecycle callbacks switch the adapter's auto-load on and off.
 */
package com.dalneno.youbao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalneno.commonlib.event.EventCenter;
import com.dalneno.commonlib.event.EventListener;
import com.dalneno.commonlib.util.DeviceInfo;
import com.dalneno.youbao.R;
import com.dalneno.youbao.adapter.NewestOpenAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshGridViewWithHeaderAndFooter;
import in.srain.cube.views.GridViewWithHeaderAndFooter;

/**
 * 最新揭晓
 */
public class NewestFragment extends BaseFragment implements EventListener {

    @Bind(R.id.iv_back)
    View ivBack; // 返回按钮
    @Bind(R.id.tv_title)
    TextView tvTitle; // 标题
    @Bind(R.id.iv_menu)
    ImageView ivMenu; // 菜单
    @Bind(R.id.tv_menu)
    TextView tvMenu; // 文字菜单

    @Bind(R.id.ptrvOpenedGoods)
    PullToRefreshGridViewWithHeaderAndFooter mPullRefreshGridView;

    @Bind(R.id.view_loading)
    LinearLayout viewLoading;// 开始加载
    @Bind(R.id.view_neterror_setting)
    LinearLayout viewNeterrorSetting;// 网络设置提示页
    @Bind(R.id.tv_errorcode)
    TextView tvErrorCode;

    View headerView;
    View headerLoadingView;
    View footerView;
    View footerLoadingView;

    NewestOpenAdapter adapter;

    public static NewestFragment getInstance() {
        NewestFragment f = new NewestFragment();
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_newest, null);
        EventCenter.getInstance().addListener("UPDATE_GOODS_STATE", this);
        ButterKnife.bind(this, v);
        initViews();
        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void initViews() {
        // INVISIBLE keeps the hidden controls' space in the title bar, and the title is blanked.
        ivBack.setVisibility(View.INVISIBLE);
        tvTitle.setText("");
        ivMenu.setVisibility(View.INVISIBLE);
        tvMenu.setVisibility(View.INVISIBLE);

        // Created first, so the hint and lifecycle methods below can use it once the view exists.
        adapter = new NewestOpenAdapter(getContext(), (GridView) mPullRefreshGridView.getRefreshableView());

        if (DeviceInfo.isNetworkAvailable(getContext())) {
            viewLoading.setVisibility(View.VISIBLE);
            viewNeterrorSetting.setVisibility(View.GONE);
        } else {
            viewLoading.setVisibility(View.GONE);
            viewNeterrorSetting.setVisibility(View.VISIBLE);
        }

        mPullRefreshGridView.setOnScrollListener(new LoadMoreScrollListener(this));
        mPullRefreshGridView.setOnRefreshListener(new NewestRefreshListener(this));

        headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_grid, null);
        headerLoadingView = headerView.findViewById(R.id.pb_loading_view);
        ((GridViewWithHeaderAndFooter) mPullRefreshGridView.getRefreshableView()).addFooterView(headerView, null, false);
        headerLoadingView.setVisibility(View.GONE);

        footerView = LayoutInflater.from(getContext()).inflate(R.layout.footer_grid, null);
        footerLoadingView = footerView.findViewById(R.id.view_no_more_data);
        ((GridViewWithHeaderAndFooter) mPullRefreshGridView.getRefreshableView()).addFooterView(footerView, null, false);
        footerLoadingView.setVisibility(View.GONE);

        // Set on the pull-to-refresh wrapper after both footers were added to the inner grid.
        mPullRefreshGridView.setAdapter(adapter);
        mPullRefreshGridView.setOnItemClickListener(new NewestItemClickListener(this));
    }

    @OnClick(R.id.btn_reload)
    public void onClick() {
        reloadGoods();
    }

    private void loadGoods() {
        // Null until initViews runs, so an early event does nothing.
        if (adapter != null) {
            headerLoadingView.setVisibility(View.GONE);
            viewLoading.setVisibility(View.VISIBLE);
            viewNeterrorSetting.setVisibility(View.GONE);

            // Makes no network check. Results go to NewestLoadCallback.
            adapter.refresh(new NewestLoadCallback(this));
        }
    }

    /** 处理网络异常的时候，根据网络状态判断显示异常页面还是开始加载页面 */
    private void reloadGoods() {
        if (DeviceInfo.isNetworkAvailable(getContext())) {
            viewLoading.setVisibility(View.VISIBLE);
            viewNeterrorSetting.setVisibility(View.GONE);
            loadGoods();
        } else {
            viewLoading.setVisibility(View.GONE);
            viewNeterrorSetting.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible) {
            if (adapter != null) {
                adapter.disableAutoLoad();
                if (adapter.hasMore()) {
                    loadGoods();
                }
            }
        } else {
            if (adapter != null) {
                adapter.enableAutoLoad();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Disables auto-load again only when this page is the one the user sees. onPause enables
        // it unconditionally.
        if (adapter != null && getUserVisibleHint()) {
            adapter.disableAutoLoad();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.enableAutoLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Paired with the addListener call in onCreateView.
        EventCenter.getInstance().removeListener("UPDATE_GOODS_STATE", this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.detach();
        }
    }

    @Override
    public void onEvent(String eventName, Bundle eventArgs) {
        if ("UPDATE_GOODS_STATE".equals(eventName)) {
            loadGoods();
        }
    }

}
