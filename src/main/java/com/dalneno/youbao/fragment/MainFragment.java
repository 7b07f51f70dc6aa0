/*
 * Shows the goods grid: a pull-to-refresh grid fed by MainGoodsAdapter, with a header helper whose
 * tab selection picks the goods set the adapter loads. onCreateView registers for the
 * UPDATE_GOODS_STATE event, binds the views, and builds the header helper and the handler. It then
 * runs initViews, which wires the listeners, attaches the extra grid views and the adapter, and
 * starts the first load. Initial loads, reloads, tab switches and the event all end in loadGoods.
 * loadGoods shows a loading view and asks the adapter to refresh with a callback. onDestroyView
 * and onDestroy undo the registration, the binding, the adapter and the header helper.
 */
package com.dalneno.youbao.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalneno.commonlib.analytics.Analytics;
import com.dalneno.commonlib.event.EventCenter;
import com.dalneno.commonlib.event.EventListener;
import com.dalneno.commonlib.util.DeviceInfo;
import com.dalneno.youbao.R;
import com.dalneno.youbao.activity.GoodsDetailActivity;
import com.dalneno.youbao.adapter.MainGoodsAdapter;
import com.dalneno.youbao.model.CartItem;
import com.dalneno.youbao.model.Commodity;
import com.dalneno.youbao.push2.NotificationHelper;
import com.dalneno.youbao.widget.headerview.GoodsDetailHeaderView2;
import com.dalneno.youbao.widget.headerview.SelectionListener;
import com.handmark.pulltorefresh.library.PullToRefreshGridViewWithHeaderAndFooter;
import in.srain.cube.views.GridViewWithHeaderAndFooter;

/**
 * 商品首页
 */
@SuppressLint("ValidFragment")
public class MainFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, EventListener, SelectionListener {

    @Bind(R.id.ptrvGoods)
    PullToRefreshGridViewWithHeaderAndFooter mPullRefreshGridView;
    @Bind(R.id.view_loading)
    LinearLayout viewLoading;// 开始加载
    @Bind(R.id.view_neterror_setting)
    LinearLayout viewNeterrorSetting;// 网络设置提示页
    @Bind(R.id.btn_reload)
    Button btnReload; // 重新加载商品列表
    @Bind(R.id.tv_errorcode)
    TextView tvErrorCode;
    @Bind(R.id.view_toast_loading)
    LinearLayout viewToastLoading;

    View headerView;
    View headerLoadingView;
    View footerView;
    View footerLoadingView;

    MainGoodsAdapter adapter;

    GoodsDetailHeaderView2 headerHelper;

    boolean firstLoad = true;

    /**
     * Static, so every instance shares it. Each onCreateView replaces it with a handler tied to
     * the newest fragment.
     */
    static RefreshHandler handler;

    /**
     * Selects the loading view that loadGoods shows: false shows viewLoading, true shows
     * viewToastLoading. It starts as false.
     */
    boolean showToastLoading = false;

    public static MainFragment getInstance() {
        MainFragment f = new MainFragment();
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, null);
        // Paired with the removeListener call in onDestroyView, so events only arrive while the
        // view exists.
        EventCenter.getInstance().addListener("UPDATE_GOODS_STATE", this);
        ButterKnife.bind(this, view);
        // The helper needs the bound grid, so this must follow ButterKnife.bind. It must also
        // precede initViews, which sets its selection listener and calls refresh.
        headerHelper = new GoodsDetailHeaderView2(getContext(), (GridViewWithHeaderAndFooter) mPullRefreshGridView.getRefreshableView());
        // Created before initViews because initViews posts a message to it as its last step.
        handler = new RefreshHandler(this, this);
        initViews();
        return view;
    }

    private void initViews() {
        // The initial state depends only on the network check. initViews still goes on to call
        // loadGoods, which hides the error view again.
        if (DeviceInfo.isNetworkAvailable(getContext())) {
            viewLoading.setVisibility(View.VISIBLE);
            viewNeterrorSetting.setVisibility(View.GONE);
        } else {
            viewLoading.setVisibility(View.GONE);
            viewNeterrorSetting.setVisibility(View.VISIBLE);
        }
        btnReload.setOnClickListener(this);

        headerHelper.setSelectionListener(this);
        mPullRefreshGridView.setOnItemClickListener(this);
        mPullRefreshGridView.setOnScrollListener(new MainScrollListener(this));
        mPullRefreshGridView.setOnRefreshListener(new MainRefreshListener(this));

        headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_grid, null);
        headerLoadingView = headerView.findViewById(R.id.pb_loading_view);
        ((GridViewWithHeaderAndFooter) mPullRefreshGridView.getRefreshableView()).addFooterView(headerView, null, false);
        // The header_grid progress view starts hidden. loadGoods hides it again on every load.
        headerLoadingView.setVisibility(View.GONE);

        footerView = LayoutInflater.from(getContext()).inflate(R.layout.footer_grid, null);
        footerLoadingView = footerView.findViewById(R.id.view_no_more_data);
        ((GridViewWithHeaderAndFooter) mPullRefreshGridView.getRefreshableView()).addFooterView(footerView, null, false);
        footerLoadingView.setVisibility(View.GONE);

        // The adapter gets the fragment and the grid, and is then set on the inner
        // GridViewWithHeaderAndFooter after both extra views have been added.
        adapter = new MainGoodsAdapter(this, (GridView) mPullRefreshGridView.getRefreshableView());
        ((GridViewWithHeaderAndFooter) mPullRefreshGridView.getRefreshableView()).setAdapter(adapter);

        // The header is refreshed before the first goods load, so both start in the same pass.
        headerHelper.refresh();

        loadGoods();
        // An empty message; RefreshHandler decides what to do with it.
        handler.sendMessage(Message.obtain());
    }

    private void loadGoods() {
        // This guard keeps an event or tab switch that arrives before initViews from touching
        // views or the adapter.
        if (adapter != null) {
            headerLoadingView.setVisibility(View.GONE);
            if (!showToastLoading) {
                viewLoading.setVisibility(View.VISIBLE);
            } else {
                viewToastLoading.setVisibility(View.VISIBLE);
            }
            // No network check is made here; only initViews and reloadGoods check the network.
            viewNeterrorSetting.setVisibility(View.GONE);

            // The result goes to MainGridLoadCallback. The loading views shown above are not
            // hidden in this method.
            adapter.refresh(new MainGridLoadCallback(this));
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
    public void onDestroyView() {
        super.onDestroyView();
        EventCenter.getInstance().removeListener("UPDATE_GOODS_STATE", this);
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both checks cover an onDestroy that runs without onCreateView ever having run.
        if (adapter != null) {
            adapter.detach();
        }
        if (headerHelper != null) {
            headerHelper.release();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is checked against the adapter's own count. Any other position, and any
        // item that is not a Commodity, is ignored.
        if (parent != null && position >= 0 && position < adapter.getCount()) {
            Object itemObject = adapter.getItem(position);
            if (itemObject instanceof Commodity) {
                Analytics.onEvent(getContext(), 10000202, "");
                Commodity commodity = (Commodity) itemObject;
                Intent intent = new Intent();
                // The detail screen receives the commodity id under the extra key "period_id".
                intent.putExtra("period_id", commodity.id);
                intent.setClass(getContext(), GoodsDetailActivity.class);
                NotificationHelper.startActivity(getContext(), intent);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_reload:
            reloadGoods();
            break;
        }
    }

    private void switchGoodsState(int x, int y) {
        // Reloads whenever the current x offset is 3, or when it differs from the requested x. For
        // example, tabs 3 and 4 both pass x 3 with y 0 and 1, so they always reload. Tab 1 pressed
        // again while the x offset is 1 does nothing.
        if (adapter.getOffsetX() == 3 || adapter.getOffsetX() != x) {
            // Offset changes first, then reload, then loadGoods, which refreshes the adapter with
            // a callback.
            adapter.setOffset(x, y);
            adapter.reload();
            loadGoods();
        }
    }

    /**
     * Adds the floating view to the activity's content frame and plays the animation.
     * AddToCartCallback receives the cart item and the floating view. If the frame is not found,
     * nothing is added and the animation never starts.
     */
    public synchronized void showFloatingView(View floatingView, FrameLayout.LayoutParams params, final CartItem cartItem, com.nineoldandroids.animation.Animator anim) {
        FrameLayout decorView = (FrameLayout) getActivity().getWindow().getDecorView().findViewById(R.id.action_bar_activity_content);
        if (decorView != null) {
            decorView.addView(floatingView, params);
            anim.addListener(new AddToCartCallback(this, cartItem, floatingView));
            anim.start();
        }
    }

    @Override
    public void onEvent(String eventName, Bundle eventArgs) {
        if ("UPDATE_GOODS_STATE".equals(eventName)) {
            loadGoods();
        }
    }

    /**
     * Maps header tabs to offsets: tabs 0–3 use x = index with y 0, and tab 4 reuses x 3 with y 1.
     * Any other index is ignored.
     */
    @Override
    public void onTabSelected(int index) {
        switch (index) {
        case 0:
            switchGoodsState(0, 0);
            break;
        case 1:
            switchGoodsState(1, 0);
            break;
        case 2:
            switchGoodsState(2, 0);
            break;
        case 3:
            switchGoodsState(3, 0);
            break;
        case 4:
            switchGoodsState(3, 1);
            break;
        }
    }

}
