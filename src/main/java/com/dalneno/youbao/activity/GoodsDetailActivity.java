/*
 * Shows the detail screen for one product period. onCreate reads the period id, goods id and
 * navigation flag from the intent, builds a pull-to-refresh list with a header view, two hidden
 * footers and an adapter, and then starts a background load through TaskExecutor unless the
 * network is down. Helper objects such as the handler, data observer, refresh, scroll and layout
 * listeners, the load task and the two bet popups all receive the activity itself and work on its
 * package-visible fields. The bottom order bar is derived from goodsDetail.count together with
 * carryable, and clicks on seven bound views all go through onMainClick. onDestroy unregisters the
 * observer, releases the header and popups and drops queued handler work.
 */
package com.dalneno.youbao.activity;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalneno.commonlib.analytics.Analytics;
import com.dalneno.commonlib.event.EventCenter;
import com.dalneno.commonlib.net.ApiResponse;
import com.dalneno.commonlib.util.AppUtil;
import com.dalneno.commonlib.util.DeviceInfo;
import com.dalneno.commonlib.util.TaskExecutor;
import com.dalneno.youbao.R;
import com.dalneno.youbao.adapter.GoodsDetailAdapter;
import com.dalneno.youbao.cart.CartManager;
import com.dalneno.youbao.model.CartItem;
import com.dalneno.youbao.model.Commodity;
import com.dalneno.youbao.model.FeedItem;
import com.dalneno.youbao.net.GoodsOrderApi;
import com.dalneno.youbao.push2.ImageOptions;
import com.dalneno.youbao.push2.NotificationHelper;
import com.dalneno.youbao.widget.BetNumPickerPopupView;
import com.dalneno.youbao.widget.headerview.GoodsDetailHeaderView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

/**
 * <b>商品详情</b>
 */
public class GoodsDetailActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.view_loading)
    LinearLayout viewLoading;
    @Bind(R.id.view_neterror_setting)
    LinearLayout viewNeterrorSetting;
    @Bind(R.id.ptr_goods_detail)
    PullToRefreshListView ptrGoodsDetail;
    @Bind(R.id.bottom_betting)
    RelativeLayout bottomBetting;
    @Bind(R.id.bottom_after_bet)
    RelativeLayout bottomAfterBet;
    @Bind(R.id.layout_god_detail)
    RelativeLayout layoutGoodDetail;
    @Bind(R.id.tv_tip_pop)
    TextView tvTipPop;
    @Bind(R.id.layout_goods_detail_root)
    FrameLayout layoutGoodsDetailRoot;
    @Bind(R.id.bottom_goods_uncarry)
    LinearLayout bottomGoodsUncarry;

    @Bind(R.id.tv_errorcode)
    TextView tvErrorCode;

    GoodsDetailHeaderView headerView;

    Context context;

    GoodsDetailAdapter adapter;
    View footerView;
    View footerTextView;
    View loadMoreView;
    private View footerLoadMore;
    /**
     * Stays null until a load fills it. The click paths and updateBottomBar check for null before
     * using it.
     */
    Commodity goodsDetail;
    /**
     * readIntentExtras sets periodId to 0 and goodsId to -1 when the matching extra is missing.
     */
    long periodId;
    long goodsId;

    private BetNumPickerPopupView singleBetPopup;
    private BetNumPickerPopupView multiBetPopup;
    /**
     * When true, leaving through the back button or the back view also opens DuoBaoActivity.
     */
    private boolean gotoMain;

    private DisplayImageOptions imageOptions;

    /**
     * Set to null in onDestroy, so it is non-null only while the activity is alive.
     */
    Object stateLock = new Object();

    boolean hasPendingUpdate = false;
    /**
     * Written only by checkGoodsCarryable and read by updateBottomBar. It stays false until a
     * check succeeds.
     */
    private boolean carryable = false;

    boolean isRefreshing = false;

    /**
     * The handler holds this activity, which is why onDestroy removes all of its callbacks and
     * messages.
     */
    Handler uiHandler = new GoodsDetailHandler(this);

    private DataSetObserver adapterObserver = new GoodsDetailDataObserver(this);
    /**
     * readIntentExtras replaces this list with the intent's extra. getStringArrayListExtra returns
     * null when the extra is absent, so the field can become null.
     */
    ArrayList goodsPics = new ArrayList();

    /**
     * The order of steps is required here. Binding must come before initViews touches the views,
     * and readIntentExtras must come before initViews because the header and adapter are built
     * with periodId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.bind(this);

        readIntentExtras();

        initViews();

        loadGoodsDetail();
    }

    private void readIntentExtras() {
        periodId = getIntent().getLongExtra("period_id", 0);
        goodsId = getIntent().getLongExtra("key_goodsid", -1);
        gotoMain = getIntent().getBooleanExtra("GOTO_MAIN", false);
        goodsPics = getIntent().getStringArrayListExtra("key_goodspics");
    }

    private void initViews() {
        tvTitle.setText("");
        imageOptions = ImageOptions.getRoundedPlaceholderOptions();

        // The first screen state depends on connectivity. Online, it shows the loading view.
        // Offline, it shows the network error view with an empty error code.
        if (DeviceInfo.isNetworkAvailable(context)) {
            viewLoading.setVisibility(View.VISIBLE);
            viewNeterrorSetting.setVisibility(View.GONE);
        } else {
            viewLoading.setVisibility(View.GONE);
            viewNeterrorSetting.setVisibility(View.VISIBLE);
            tvErrorCode.setText("");
        }

        headerView = new GoodsDetailHeaderView(this);
        headerView.setPeriodId(periodId);

        adapter = new GoodsDetailAdapter(context, periodId);
        // Registering here is paired with unregistering in onDestroy, so the observer does not
        // outlive the activity.
        adapter.registerDataSetObserver(adapterObserver);

        ((ListView) ptrGoodsDetail.getRefreshableView()).addHeaderView(headerView.getView());
        ptrGoodsDetail.setOnRefreshListener(new GoodsDetailRefreshListener(this));
        ptrGoodsDetail.setOnScrollListener(new GoodsDetailScrollListener(this));

        LayoutInflater inflater = LayoutInflater.from(context);

        // Both footers are inflated without a parent and added with isSelectable false, so they
        // never act as list items. They start hidden until the list needs them.
        footerLoadMore = inflater.inflate(R.layout.include_loadmore, null);
        footerLoadMore.setBackgroundColor(getResources().getColor(R.color.bg_content));
        loadMoreView = footerLoadMore.findViewById(R.id.layout_loadmore);

        ((ListView) ptrGoodsDetail.getRefreshableView()).addFooterView(footerLoadMore, null, false);
        loadMoreView.setVisibility(View.GONE);

        footerView = inflater.inflate(R.layout.view_list_space_bottom, null);
        footerView.setBackgroundResource(R.color.bg_content);
        footerTextView = footerView.findViewById(R.id.tv_error);

        ((ListView) ptrGoodsDetail.getRefreshableView()).addFooterView(footerView, null, false);
        footerTextView.setVisibility(View.GONE);

        ptrGoodsDetail.setAdapter(adapter);
        refreshCartBadge();

        ptrGoodsDetail.setOnItemClickListener(this);

        // Two popups are built, one with 1 and one with 0. The first reports through the
        // add-to-cart listener, and the second reports through the buy listener that btn_buy
        // opens.
        singleBetPopup = new BetNumPickerPopupView(context, getWindow(), 1);
        singleBetPopup.setListener(new GoodsDetailAddCartListener(this));

        multiBetPopup = new BetNumPickerPopupView(context, getWindow(), 0);
        multiBetPopup.setListener(new GoodsDetailBuyListener(this));

        // The global layout listener is attached to the decor view and receives both the activity
        // and that view.
        final View decorView = getWindow().getDecorView();
        ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new GoodsDetailLayoutListener(this, decorView));
    }

    /**
     * Adds the item to the shared CartManager, then broadcasts CART_LOAD_DATA with
     * RESTORE_NORMAL_STATE set to true so cart listeners reload. Finally it updates this screen's
     * badge from the new count.
     */
    void addToCart(CartItem cartItem) {
        CartManager.getInstance().addGoods(cartItem);
        Bundle b = new Bundle();
        b.putBoolean("RESTORE_NORMAL_STATE", true);
        EventCenter.getInstance().notifyListeners("CART_LOAD_DATA", b);
        refreshCartBadge();
    }

    /**
     * The badge is capped at two digits plus a sign. For example, a count of 0 hides it, 42 shows
     * "42", 99 shows "99", and 100 or more shows "99+". The null check covers calls made before
     * the views are bound.
     */
    private void refreshCartBadge() {
        int count = CartManager.getInstance().getCount();
        if (tvTipPop != null) {
            if (count < 1) {
                tvTipPop.setVisibility(View.GONE);
            } else {
                tvTipPop.setVisibility(View.VISIBLE);
                if (count >= 100) {
                    tvTipPop.setText("99+");
                } else {
                    tvTipPop.setText(count + "");
                }
            }
        }
    }

    /**
     * 更新底下 下单栏 的状态；
     */
    final void updateBottomBar() {
        // Example: with count 0, the betting bar shows and the after-bet bar hides. With count 1,
        // 2 or 5, the betting bar hides, and carryable picks between the after-bet bar and the
        // uncarry bar. Any other count, or a null goodsDetail, leaves all three bars as they were.
        if (goodsDetail != null)
            switch (goodsDetail.count) {
                case 0:
                    bottomAfterBet.setVisibility(View.GONE);
                    bottomBetting.setVisibility(View.VISIBLE);

                    break;
                case 1:
                case 2:
                case 5:
                    if (carryable) {
                        bottomGoodsUncarry.setVisibility(View.GONE);
                        bottomAfterBet.setVisibility(View.VISIBLE);
                    } else {
                        bottomGoodsUncarry.setVisibility(View.VISIBLE);
                        bottomAfterBet.setVisibility(View.GONE);
                    }
                    bottomBetting.setVisibility(View.GONE);

                    break;
            }
    }

    /**
     * Unlike loadGoodsDetail, this also shows the loading view and hides the error view before
     * starting a new load.
     */
    private void retryLoad() {
        if (DeviceInfo.isNetworkAvailable(context)) {
            viewLoading.setVisibility(View.VISIBLE);
            viewNeterrorSetting.setVisibility(View.GONE);
            loadGoodsDetail();
        } else {
            viewLoading.setVisibility(View.GONE);
            viewNeterrorSetting.setVisibility(View.VISIBLE);
            tvErrorCode.setText(""); //网络设置代号
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_got_lobby, R.id.layout_add_carway, R.id.btn_buy,
            R.id.layout_cart, R.id.btn_reload, R.id.tv_menu})
    void onMainClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The screen finishes first, and when gotoMain is set DuoBaoActivity is then
                // started in its place.
                finish();
                if (gotoMain) {
                    Intent intent = new Intent();
                    intent.setClass(this, DuoBaoActivity.class);
                    AppUtil.startActivity(this, intent);
                }
                break;
            case R.id.tv_got_lobby:
                NotificationHelper.gotoDuoBao(2, context);
                finish();
                break;
            case R.id.layout_add_carway:
                if (goodsDetail != null) {
                    // The cart item is built from the loaded detail with its default bet count, so
                    // one tap always adds exactly that default amount.
                    CartItem cartItem = goodsDetail.toSummary();
                    cartItem.buyCount = cartItem.getDefaultBetCount();
                    addToCart(cartItem);
                    Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
                    Analytics.onEvent(context, 10000206, "");
                }
                break;
            case R.id.btn_buy:
                multiBetPopup.setPickData(goodsDetail);

                // The popup is filled with the current detail and then anchored to the bottom of
                // layoutGoodDetail with no offset.
                multiBetPopup.showAt(layoutGoodDetail, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.layout_cart:
                Analytics.onEvent(context, 10000207, "");

                // Opens a new GoodsDetailActivity with the product id and image list but without
                // period_id, so that new screen reads periodId as 0.
                if (goodsDetail != null && goodsDetail.product != null) {
                    Intent newIntent = new Intent();
                    newIntent.setClass(context, GoodsDetailActivity.class);
                    newIntent.putExtra("key_goodsid", goodsDetail.product.productId);
                    newIntent.putStringArrayListExtra("key_goodspics", goodsDetail.product.images);
                    NotificationHelper.startActivity(context, newIntent);
                } else {
                    Toast.makeText(context, "商品信息出错啦！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_reload:
                retryLoad();
                break;
        }
    }

    /**
     * This undoes what initViews set up: the observer, the adapter, the header, queued handler
     * work and both popups. Each step is null-guarded in case initViews did not finish.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stateLock = null;

        if (adapter != null) {
            adapter.unregisterDataSetObserver(adapterObserver);
            adapter.detach();
        }
        if (headerView != null) {
            headerView.release();
        }

        uiHandler.removeCallbacksAndMessages(null);

        if (singleBetPopup != null) {
            singleBetPopup.release();
        }
        if (multiBetPopup != null) {
            multiBetPopup.release();
        }
    }

    /**
     * 加载商品详情。
     */
    final void loadGoodsDetail() {
        // Offline, this shows the error view and does not start a task. Online, it hands
        // GoodsDetailLoadTask to TaskExecutor's cached executor, so the result arrives off this
        // call.
        if (!DeviceInfo.isNetworkAvailable(context)) {
            viewLoading.setVisibility(View.GONE);
            viewNeterrorSetting.setVisibility(View.VISIBLE);
            tvErrorCode.setText("");
        } else {
            TaskExecutor.executeCached(new GoodsDetailLoadTask(this));
        }
    }

    /**
     * This needs goodsDetail to be non-null and falls back to product id -1 when product is null.
     * It waits on GoodsOrderApi's response, so it belongs on a background thread such as the load
     * task. carryable becomes true only when the status is a success and at least one item comes
     * back.
     */
    final void checkGoodsCarryable() {
        long goodsId = goodsDetail.product == null ? -1 : goodsDetail.product.productId;
        ApiResponse ar = GoodsOrderApi.loadGoodsDetail(goodsId, null);
        if (ar.getStatus().isSuccess() && ar.items.size() > 0) {
            carryable = true;
        } else {
            carryable = false;
        }
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The position counts the header row too. getItemAtPosition goes through the list's
        // wrapped adapter, so only rows whose item is a FeedItem with an author open that author's
        // personal center.
        if (parent == null || position < 0 || position >= parent.getCount())
            return;
        Object object = parent.getItemAtPosition(position);
        if (object instanceof FeedItem) {
            FeedItem feed = (FeedItem) object;
            if (feed != null && feed.author != null) {
                Intent intent = new Intent();
                intent.setClass(context, PersonalCenterActivity.class);

                intent.putExtra("key_userid", feed.author.userId);
                // The nickname and avatar are sent only when the author's user is present.
                // Otherwise the next screen receives just the user id.
                if (feed.author.user != null) {
                    intent.putExtra("key_username", feed.author.user.nickName);
                    intent.putExtra("key_userface", feed.author.user.avatarUrl);
                }
                Analytics.onEvent(context, 10000205, "");
                NotificationHelper.startActivity(context, intent);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen first. DuoBaoActivity is then started only when the intent
        // asked for it through gotoMain.
        super.onBackPressed();
        if (gotoMain) {
            Intent intent = new Intent();
            intent.setClass(this, DuoBaoActivity.class);
            AppUtil.startActivity(this, intent);
        }
    }
}
