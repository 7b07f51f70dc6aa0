/*
 * Shows a pull-to-refresh list of theme tickets of a type read from the fragment arguments, with
 * loading, network-error and empty-state views bound by ButterKnife. onCreateView binds the views,
 * registers for LOGIN_SUCCESS, reads arguments and builds the list, which ends by asking the
 * adapter to load. The reload button repeats that load once the network is available. Tapping a
 * ticket prompts to install an external launcher, shows a toast, or opens a theme list activity in
 * that launcher. onDestroyView unbinds the views and drops the event listener, and onPause
 * detaches the adapter.
 */
package com.dalneno.youbao.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalneno.commonlib.event.EventCenter;
import com.dalneno.commonlib.event.EventListener;
import com.dalneno.commonlib.util.AppUtil;
import com.dalneno.commonlib.util.DeviceInfo;
import com.dalneno.youbao.R;
import com.dalneno.youbao.adapter.ThemeTicketsAdapter;
import com.dalneno.youbao.model.Promotion;
import com.dalneno.youbao.push2.FileOpener;
import com.dalneno.youbao.push2.NotificationHelper;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ThemeTicketFragment extends BaseFragment implements
        AdapterView.OnItemClickListener, EventListener {

    @Bind(R.id.progress_small_title)
    ProgressBar progressSmallTitle;
    @Bind(R.id.view_loading)
    LinearLayout viewLoading;
    @Bind(R.id.tv_errorcode)
    TextView tvErrorCode;
    @Bind(R.id.btn_reload)
    Button btnReload;
    @Bind(R.id.view_neterror_setting)
    LinearLayout viewNeterrorSetting;
    @Bind(R.id.iv_post)
    ImageView ivPost;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.btn_go)
    TextView btnGo;
    @Bind(R.id.layout_nothing)
    LinearLayout layoutNothing;
    @Bind(R.id.ptr_theme_tickets)
    PullToRefreshListView ptrThemeTickets;

    private int ticketType;

    private boolean loaded = false;
    ThemeTicketsAdapter adapter;
    Context context;
    /**
     * ListView 滑动到底部的一个标识view.
     */
    View footerLoadMore;
    //滑动到底部的一个标识显示内容的view.
    View footerLoadMoreView;
    View footerNoMore;
    View footerNoMoreView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_theme_tickets, container, false);
        // Fields must be bound before the steps below, since initViews dereferences ivPost and the
        // list immediately.
        ButterKnife.bind(this, view);

        context = getContext();
        // Registered here and removed in onDestroyView, so the listener's lifetime follows the
        // view rather than the fragment.
        EventCenter.getInstance().addListener("LOGIN_SUCCESS", this);

        // readArguments must run before initViews because the adapter is constructed with
        // ticketType.
        readArguments();
        initViews();

        return view;
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        // The value 3 is the fallback both when there are no arguments and when the bundle lacks
        // key_type.
        ticketType = 3;
        if (arguments != null) {
            ticketType = arguments.getInt("key_type", 3);
        }
    }

    private void initViews() {
        ivPost.setImageResource(R.drawable.ic_zt);
        tvDesc.setText("您还没有主题券哦");
        // Picks the initial panel: with network the loading view shows, and without it the error
        // panel with the reload button shows. loadTickets at the end of initViews is still called
        // in both cases.
        if (DeviceInfo.isNetworkAvailable(context)) {
            viewLoading.setVisibility(View.VISIBLE);
            viewNeterrorSetting.setVisibility(View.GONE);
        } else {
            viewLoading.setVisibility(View.GONE);
            viewNeterrorSetting.setVisibility(View.VISIBLE);
        }

        ptrThemeTickets.setOnRefreshListener(new ThemeTicketFragmentRefreshListener(this));
        ptrThemeTickets.setOnScrollListener(new ThemeTicketFragmentScrollListener(this));

        //初始化footerLoadMore
        footerLoadMore  = LayoutInflater.from(getContext()).inflate(R.layout.components_bottom_loading, null);
        // Each footer is added with isSelectable false, so taps on it are not treated as item
        // clicks, and its inner indicator starts hidden.
        footerLoadMoreView = footerLoadMore.findViewById(R.id.footer_bottom_loadmore_progressbar);
        ((ListView) ptrThemeTickets.getRefreshableView()).addFooterView(footerLoadMore, null, false);
        footerLoadMoreView.setVisibility(View.GONE);

        //初始化footerNoMore
        footerNoMore = LayoutInflater.from(getContext()).inflate(R.layout.footer_loading_more_nomore, null);
        footerNoMoreView = footerNoMore.findViewById(R.id.footer_loadingmore_nomore_progressbar);
        ((ListView) ptrThemeTickets.getRefreshableView()).addFooterView(footerNoMore, null, false);
        footerNoMoreView.setVisibility(View.GONE);

        // Created only after both footers are added, using the ticket type read from arguments.
        adapter = new ThemeTicketsAdapter(getContext(), ticketType);
        ptrThemeTickets.setAdapter(adapter);

        ((ListView) ptrThemeTickets.getRefreshableView()).setOnItemClickListener(this);

        // 加载主题券
        loadTickets();
    }

    private void loadTickets() {
        // Delegates fetching to the adapter and reports the outcome to a listener that holds this
        // fragment.
        adapter.refresh(new ThemeTicketFragmentLoadListener(this));
    }

    private void retryLoad() {
        // Re-checks connectivity on each reload tap: with network it swaps the error panel for the
        // loading view and reloads; otherwise it leaves the error panel showing.
        if (DeviceInfo.isNetworkAvailable(context)) {
            viewNeterrorSetting.setVisibility(View.GONE);
            viewLoading.setVisibility(View.VISIBLE);
            loadTickets();
        } else {
            viewNeterrorSetting.setVisibility(View.VISIBLE);
            viewLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventCenter.getInstance().removeListener("LOGIN_SUCCESS", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            // adapter is null if onPause arrives before initViews has run; otherwise it is
            // detached on every pause.
            adapter.detach();
        }
    }

    @OnClick({R.id.btn_reload, R.id.btn_go})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reload:
                retryLoad();
                break;
            case R.id.btn_go:
                // Passes 0 and the current context to gotoDuoBao.
                NotificationHelper.gotoDuoBao(0, getContext());
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == null && position < 0) {
            return;
        }
        // Rejects positions at or past the list's count before reading the item.
        if (position >= parent.getCount()) {
            return;
        }

        Object obj = parent.getItemAtPosition(position);
        // Only Promotion items are handled; other objects, including a null result, do nothing.
        if (obj instanceof Promotion) {
            Promotion promotion = (Promotion) obj;

            // Checks run in order: launcher installed, then maxCount, then active. For example, an
            // installed launcher with maxCount 0 shows the empty toast whatever active holds.
            if (!FileOpener.isAppInstalled(context, "com.nd.android.pandahome2")) {
                AppUtil.createAlertDialog(getActivity(), "提示",
                        "先下载91桌面，才可以使用主题券哦", "立即下载",
                        "再想想", new ThemeTicketDownloadClickListener(this),
                        new ThemeTicketDismissClickListener(this)).show();
            } else if (promotion.maxCount <= 0) {
                Toast.makeText(context, "主题券空空如也~", Toast.LENGTH_SHORT).show();
            } else if (promotion.active) {
                Toast.makeText(context, "主题券过期啦~", Toast.LENGTH_SHORT).show();
            } else {

                // Builds an explicit intent to a named activity in the external package, carrying
                // the promotion title and two fixed extras. FLAG_ACTIVITY_NEW_TASK lets the start
                // work from a non-Activity Context.
                Intent inIntent = new Intent();
                //指定包名
                inIntent.setClassName("com.nd.android.pandahome2",
                        "com.nd.hilauncherdev.shop.shop6.themelist.ThemeShopV6ThemeListActivity");
                inIntent.putExtra("paraObjTitle", promotion.title);
                inIntent.putExtra("paraCataEnumCode", 2);
                inIntent.putExtra("paraObjRid", 1097);
                inIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppUtil.startActivity(context, inIntent);
            }
        }
    }

    @Override
    public void onEvent(String type, Bundle data) {
        if ("LOGIN_SUCCESS".equals(type)) {
            // After login, reloads only when the adapter exists and holds no items; a list with at
            // least one item is left as it is.
            if (adapter != null && adapter.getCount() < 1)
                loadTickets();
        }
    }
}
