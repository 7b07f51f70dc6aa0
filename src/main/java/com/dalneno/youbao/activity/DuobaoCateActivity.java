/*
 * Shows a pull-to-refresh list of goods for one category, with a cart-count badge, a total-goods
 * line and a button that adds every item to the cart at once. onCreate binds the views and reads
 * the title, type and goods type id from the intent. setupViews then builds a DuobaoCateAdapter
 * from those values, installs the refresh and scroll listeners and two footers, and starts the
 * first load. A load goes through adapter.refresh with a DuobaoCateDataCallback that holds this
 * activity, and this class toggles the loading and network-error panels around it. The non-private
 * helpers updateTotalGoods and updatePopCount let other classes in the package refresh the header
 * text and the badge.
 */
package com.dalneno.youbao.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nineoldandroids.animation.Animator;
import com.dalneno.commonlib.util.DeviceInfo;
import com.dalneno.youbao.R;
import com.dalneno.youbao.adapter.DuobaoCateAdapter;
import com.dalneno.youbao.cart.CartManager;
import com.dalneno.youbao.model.CartItem;
import com.dalneno.youbao.push2.NotificationHelper;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class DuobaoCateActivity extends AppCompatActivity {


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
    @Bind(R.id.tv_errorcode)
    TextView tvErrorCode;
    @Bind(R.id.btn_reload)
    Button btnReload;
    @Bind(R.id.view_neterror_setting)
    LinearLayout viewNeterrorSetting;
    @Bind(R.id.tv_batch_add)
    TextView btnAddAll;
    @Bind(R.id.lv_duobao_cate)
    PullToRefreshListView listDuobaoCate;
    @Bind(R.id.tv_header_pop)
    TextView tvPop;
    @Bind(R.id.tv_total)
    TextView tvTotalGoods;
    DuobaoCateAdapter adapter;
    Context context;
    /**
     * readIntentExtras overwrites this value, and getStringExtra returns null when the key_title
     * extra is absent.
     */
    private String title = "";
    /**
     * type and goodsTypeId become 0 when their extras are missing, and both go unchanged into the
     * adapter constructor.
     */
    private int type;
    private int goodsTypeId;
    /**
     * The two footer views stay attached to the list, and only their inner progress bar and
     * end-tip text are shown or hidden.
     */
    View footerLoadingView;
    View footerLoadingProgress;
    private View footerEndView;
    View footerEndText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to come before ButterKnife.bind so the bound views exist in the
        // hierarchy.
        setContentView(R.layout.activity_duobao_category);
        ButterKnife.bind(this);
        context = this;
        // The extras are read before setupViews because the adapter is built with type and
        // goodsTypeId.
        readIntentExtras();
        setupViews();
    }


    @SuppressWarnings("ConstantConditions")
    private void readIntentExtras() {
        title = getIntent().getStringExtra("key_title");
        type = getIntent().getIntExtra("key_type", 0);
        goodsTypeId =  getIntent().getIntExtra("key_goodstypeid", 0);
    }

    private void setupViews() {
        tvTitle.setText(title);
        ivMenu.setVisibility(View.VISIBLE);
        ivMenu.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_youbao));
        adapter = new DuobaoCateAdapter(context, DuobaoCateActivity.this, type, goodsTypeId);
        // When there is no network, the error panel shows code -100 in place of the loading panel,
        // but loadData at the end of setupViews still runs.
        if (DeviceInfo.isNetworkAvailable(context)) {
            viewLoading.setVisibility(View.VISIBLE);
            viewNeterrorSetting.setVisibility(View.GONE);
        } else {
            viewLoading.setVisibility(View.GONE);
            viewNeterrorSetting.setVisibility(View.VISIBLE);
            tvErrorCode.setText("出错码：-100");
        }
        // Both listeners are given this activity so they can call back into it.
        listDuobaoCate.setOnRefreshListener(new DuobaoCateRefreshListener(DuobaoCateActivity.this));
        listDuobaoCate.setOnScrollListener(new DuobaoCateScrollListener(DuobaoCateActivity.this));
        footerLoadingView = LayoutInflater.from(context).inflate(R.layout.listview_item_loading, null);
        footerLoadingProgress = footerLoadingView.findViewById(R.id.pb_loading);
        ((ListView) listDuobaoCate.getRefreshableView()).addFooterView(footerLoadingView, null, false);
        footerLoadingProgress.setVisibility(View.GONE);
        footerEndView = LayoutInflater.from(context).inflate(R.layout.listview_item_end, null);
        footerEndText = footerEndView.findViewById(R.id.tv_listview_footer_endtips);
        ((ListView) listDuobaoCate.getRefreshableView()).addFooterView(footerEndView, null, false);
        footerEndText.setVisibility(View.GONE);
        listDuobaoCate.setAdapter(adapter);
        // The badge shows the current cart count before any list data has arrived.
        updatePopCount();
        loadData();
    }


    final void updateTotalGoods() {
        // The text reads as a total count of goods, so a total of 12 gives 共12件商品.
        tvTotalGoods.setText(String.format("共%d件商品", adapter.getTotal()));
    }


    /**
     * A count below 1 hides the badge, 1 to 99 shows the number, and 100 or more shows 99+. For
     * example, 0 hides the badge, 5 shows 5 and 150 shows 99+.
     */
    final void updatePopCount() {
        int count = CartManager.getInstance().getCount();
        if (count < 1) {
            tvPop.setVisibility(View.GONE);
        }
        else {
            tvPop.setVisibility(View.VISIBLE);
            if (count >= 100) {
                tvPop.setText("99+");
            }
            else {
                tvPop.setText("" + count);
            }
        }
    }


    /**
     * The view binder routes clicks here. Back finishes the activity; the menu icon calls
     * NotificationHelper.gotoDuoBao with 2 and then finishes.
     */
    @OnClick({R.id.iv_back, R.id.iv_menu, R.id.btn_reload, R.id.tv_batch_add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                NotificationHelper.gotoDuoBao(2, context);
                finish();
                break;
            case R.id.btn_reload:
                reloadData();
                break;
            case R.id.tv_batch_add:
                // The toast and the badge update happen only when addAllToCart returns true, and a
                // false result gives no feedback.
                if (adapter.addAllToCart()) {
                    Toast.makeText(context, "添加成功", Toast.LENGTH_SHORT).show();
                    updatePopCount();
                }
                break;
            default:
                break;
        }

    }


    /**
     * This uses the same network check as setupViews, but loadData is skipped when offline, so
     * pressing reload without a connection only shows the error panel again.
     */
    private void reloadData() {
        if (DeviceInfo.isNetworkAvailable(context)) {
            viewLoading.setVisibility(View.VISIBLE);
            viewNeterrorSetting.setVisibility(View.GONE);
            loadData();
        } else {
            viewLoading.setVisibility(View.GONE);
            viewNeterrorSetting.setVisibility(View.VISIBLE);
            tvErrorCode.setText("出错码：-100");
        }
    }


    /**
     * The null check covers calls made before setupViews creates the adapter. The footer spinner
     * is hidden before each refresh, so a new load does not show the load-more indicator.
     */
    private void loadData() {
        if (adapter != null) {
            if(footerLoadingProgress != null)
                footerLoadingProgress.setVisibility(View.GONE);
            adapter.refresh(new DuobaoCateDataCallback(this));
        }
    }


    // Places the view over the content area and starts the animator with a callback for it
    public synchronized void addOverlay(View overlay, FrameLayout.LayoutParams params, CartItem item, Animator adder) {
        // android.R.id.content is the frame that holds the activity's layout, so the overlay is
        // drawn above the list. If the frame is not found, the overlay is not added and the
        // animator is not started.
        FrameLayout container = (FrameLayout) this.getWindow().getDecorView().findViewById(android.R.id.content);
        if (container != null) {
            container.addView(overlay, params);
            // The listener is attached before start so it receives every animation event, and it
            // is given the item and the overlay view.
            adder.addListener(new DuobaoCateAddToCartCallback(this, item, overlay));
            adder.start();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // The adapter is detached only if setupViews created it, after ButterKnife.unbind has
        // cleared the view fields.
        if (adapter != null) {
            adapter.detach();
        }
    }
}
