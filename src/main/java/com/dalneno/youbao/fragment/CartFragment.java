/*
 * Shows the shopping cart in several states: a pull-to-refresh list of goods with a payment bar,
 * an edit mode with select-all and delete, and an empty state with a list of suggested items. Cart
 * contents live in the CartManager singleton, which onCreate reloads and onDestroyView saves. The
 * view reacts to four EventCenter tags that are registered in onCreateView and removed in
 * onDestroyView. CART_LOAD_DATA drives the switch between the loading, goods and empty layouts.
 * Edit mode is toggled from the menu text or entered on CART_EDIT_STATE, and it is left when a
 * load event carries RESTORE_NORMAL_STATE. Deleting or clearing goods broadcasts the new count
 * under NOTITY_CART_NUM.
 */
package com.dalneno.youbao.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellano.account.login.AccountManager;
import com.dalneno.commonlib.analytics.Analytics;
import com.dalneno.commonlib.event.EventCenter;
import com.dalneno.commonlib.event.EventListener;
import com.dalneno.commonlib.util.DeviceInfo;
import com.dalneno.youbao.R;
import com.dalneno.youbao.adapter.CartGoodsAdapter;
import com.dalneno.youbao.adapter.GuessYouLikeAdapter;
import com.dalneno.youbao.cart.CartManager;
import com.dalneno.youbao.b.CartStore;
import com.dalneno.youbao.login.LoginBroadcaster;
import com.dalneno.youbao.push2.NotificationHelper;
import com.dalneno.youbao.push2.OrderLauncher;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class CartFragment extends BaseFragment implements
        CompoundButton.OnCheckedChangeListener, EventListener {

    @Bind(R.id.iv_back) LinearLayout ivBack;
    @Bind(R.id.tv_title) TextView tvTitle;
    @Bind(R.id.iv_menu) ImageView ivMenu;
    @Bind(R.id.tv_menu) TextView tvMenu;
    @Bind(R.id.progress_small_title) ProgressBar progressSmallTitle;

    @Bind(R.id.view_loading) LinearLayout viewLoading;
    @Bind(R.id.view_neterror_setting) LinearLayout viewNeterrorSetting;
    @Bind(R.id.btn_reload) Button btnReload;

    //猜你喜欢
    @Bind(R.id.recycler_guess_you_like) RecyclerView recyclerGuessYouLike;
    @Bind(R.id.layout_nogoods_guessyoulike) LinearLayout layoutNogoodsGuessyoulike;

    @Bind(R.id.btn_duobao) Button btnDuobao;
    @Bind(R.id.view_no_goods) ScrollView viewNoGoods;

    @Bind(R.id.lv_goods) PullToRefreshListView lvGoods;

    @Bind(R.id.tv_description) TextView tvDescription;
    @Bind(R.id.btn_pay) Button btnPay;
    @Bind(R.id.view_payment) RelativeLayout viewPayment;

    @Bind(R.id.ckb_selected_all) CheckBox ckbSelectAll;
    @Bind(R.id.tv_select_desc) TextView tvSelectDesc;
    @Bind(R.id.btn_delete) Button btnDelete;
    @Bind(R.id.view_delete_goods) RelativeLayout viewDeleteGoods;
    @Bind(R.id.view_goods) LinearLayout viewGoods;

    /**
     * Shared cart state: both the adapter and the summary text read counts and prices from it, so
     * the two agree.
     */
    CartManager cartManager;
    /**
     * Layout manager for the suggestion list. showEmptyCart enables its scrolling and showGoods
     * disables it.
     */
    CartScrollableView guessLayoutManager;
    CartGoodsAdapter goodsAdapter;
    GuessYouLikeAdapter guessYouLikeAdapter;

    boolean editing = false;
    /**
     * Creates the fragment without an arguments bundle; all cart state comes from the CartManager
     * singleton.
     */
    public static CartFragment newInstance() {
        CartFragment fragment = new CartFragment();


        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cart is reloaded once per fragment instance, not once per view, so rebuilding the
        // view keeps the same manager.
        cartManager = CartManager.getInstance();
        cartManager.reload(getContext());
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout parameters are not applied to the
        // root view.
        View cartView = inflater.inflate(R.layout.fragment_cart, null);
        ButterKnife.bind(this, cartView);
        // Registration is per tag, and onDestroyView removes all listeners of these same four
        // tags, so the two lists must be kept in step.
        EventCenter.getInstance().addListener("CART_LOAD_DATA", this);
        EventCenter.getInstance().addListener("CART_EDIT_STATE", this);
        EventCenter.getInstance().addListener("CART_UPDATE_STATE", this);
        EventCenter.getInstance().addListener("CART_CLEAR_STATE", this);

        // The adapter must exist before initViews runs, because initViews attaches it to the goods
        // list.
        goodsAdapter = new CartGoodsAdapter(getContext(), cartManager);

        initViews();
        return cartView;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.unbind(this);
        EventCenter.getInstance().removeAllListeners("CART_LOAD_DATA");
        EventCenter.getInstance().removeAllListeners("CART_EDIT_STATE");
        EventCenter.getInstance().removeAllListeners("CART_UPDATE_STATE");
        EventCenter.getInstance().removeAllListeners("CART_CLEAR_STATE");
        // Persists the cart every time the view is torn down, after the views have already been
        // released.
        cartManager.saveToDb(getContext());
    }

    private void initViews() {
        ivBack.setVisibility(View.INVISIBLE);
        tvTitle.setText("");
        ivMenu.setVisibility(View.INVISIBLE);

        tvMenu.setTextSize(14);
        // The loading view stays up until a CART_LOAD_DATA event hides it, unless the offline
        // check below swaps it for the network-error view.
        viewLoading.setVisibility(View.VISIBLE);

        lvGoods.setAdapter(goodsAdapter);

        if (!DeviceInfo.isNetworkAvailable(getContext())) {
            viewLoading.setVisibility(View.GONE);
            viewNeterrorSetting.setVisibility(View.VISIBLE);
            viewNoGoods.setVisibility(View.GONE);
        }

        ckbSelectAll.setOnCheckedChangeListener(this);
        lvGoods.setOnRefreshListener(new CartRefreshListener(this));

        // Nothing here waits for this call; the goods layout changes only in onEvent.
        cartManager.refreshPrices(getContext());

        tvMenu.setText(R.string.cart_edit);
        guessLayoutManager = new CartScrollableView(this, getContext());
        guessLayoutManager.setOrientation(0);
        recyclerGuessYouLike.setLayoutManager(guessLayoutManager);
        guessYouLikeAdapter = new GuessYouLikeAdapter(getContext());
        recyclerGuessYouLike.setAdapter(guessYouLikeAdapter);

        observeGlobalLayout(getActivity());
    }

    private void observeGlobalLayout(Activity activity) {
        // The listener watches the whole window's decor view, so it fires on any layout pass of
        // the activity, not only on this fragment's.
        final View content = activity.getWindow().getDecorView();
        content.getViewTreeObserver().addOnGlobalLayoutListener(
                new CartKeyboardLayoutListener(this, content));
    }

    /**
     * Dispatches on the four tags registered in onCreateView; any other tag is ignored.
     */
    @Override public void onEvent(String tag, Bundle data) {
        if("CART_LOAD_DATA".equals(tag)) {
            //加载刷新
            lvGoods.onRefreshComplete();
            // A bundle with RESTORE_NORMAL_STATE set, as isSwipeEnabled sends, also leaves edit
            // mode and so clears the selection. A null bundle or a missing key keeps the current
            // mode.
            if (data != null && data.getBoolean("RESTORE_NORMAL_STATE", false)) {
                exitEditMode();
            }
            viewLoading.setVisibility(View.GONE);
            viewNeterrorSetting.setVisibility(View.GONE);
            // A count of zero shows the empty layout and fetches suggestions; otherwise the
            // summary is rebuilt. Example: 3 goods totalling 59.9 become the first and second
            // arguments of the cart_summary format, and Html.fromHtml renders any markup in that
            // string.
            if (cartManager.getCount() == 0) {
                showEmptyCart();
                if (guessYouLikeAdapter != null) guessYouLikeAdapter.loadData();
            } else {
                showGoods();
                tvDescription.setText(Html.fromHtml(
                        String.format(getString(R.string.cart_summary),
                                cartManager.getCount(), cartManager.getTotalPrice())));
                goodsAdapter.notifyDataSetChanged();
            }
        } else if("CART_EDIT_STATE".equals(tag)) {
            enterEditMode();
            // Syncs the select-all box with the adapter without side effects. The listener is
            // detached while setChecked runs; otherwise onCheckedChanged would call selectAll or
            // clearSelection and alter the user's selection. Example: if every item is selected
            // but the box is unchecked, only the box becomes checked.
            if (goodsAdapter.isAllSelected() && !ckbSelectAll.isChecked()) {
                ckbSelectAll.setOnCheckedChangeListener(null);
                ckbSelectAll.setChecked(true);
                ckbSelectAll.setOnCheckedChangeListener(this);
            }else if (!goodsAdapter.isAllSelected() && ckbSelectAll.isChecked()) {
                ckbSelectAll.setOnCheckedChangeListener(null);
                ckbSelectAll.setChecked(false);
                ckbSelectAll.setOnCheckedChangeListener(this);
            }
        } else if ("CART_UPDATE_STATE".equals(tag)) {
            tvDescription.setText(Html.fromHtml(
                    String.format(getString(R.string.cart_summary),
                            cartManager.getCount(), cartManager.getTotalPrice())));
            // A count of zero or less triggers a suggestion load here, but this event does not
            // itself switch to the empty layout.
            if (cartManager.getCount() <= 0 && guessYouLikeAdapter != null) {
                guessYouLikeAdapter.loadData();
            }
        }  else if ("CART_CLEAR_STATE".equals(tag)) {
            // Clears both the in-memory cart and the persistent CartStore, then tells other
            // listeners the count is now 0.
            cartManager.clear();
            CartStore.getInstance(getContext()).clearCart();
            showEmptyCart();

            Bundle bundle = new Bundle();
            bundle.putInt("CART_NUM", 0);
            EventCenter.getInstance().notifyListeners("NOTITY_CART_NUM", bundle);
        }
    }

    /**
     * Shared handler for four views, chosen by id; the reload button uses the separate no-argument
     * overload.
     */
    @OnClick({R.id.tv_menu, R.id.btn_delete, R.id.btn_pay,R.id.btn_duobao})
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.tv_menu:
                // Toggles based on the adapter's own flag, so the menu text stays correct
                // whichever path last changed the mode.
                if (goodsAdapter.isEditMode()) {
                    exitEditMode();
                } else {
                    enterEditMode();
                }
                goodsAdapter.notifyDataSetChanged();
                NotificationHelper.gotoMenu(getActivity());
                break;
            case R.id.btn_delete:
                // The same analytics event code is logged for both delete and pay.
                Analytics.logEvent(getContext(), 10000210, "");
                // With nothing selected, only a short toast appears, and no save or count event
                // happens.
                if (goodsAdapter.getSelectedCount() == 0) {
                    Toast.makeText(getContext(), "请选择要删除的商品", Toast.LENGTH_SHORT).show();
                } else {
                    goodsAdapter.deleteSelected();
                    cartManager.saveToDb(getContext());
                    // The remaining count decides the layout. Example: 5 goods with 2 selected
                    // leaves 3, so the list refreshes and the label is formatted with 3; deleting
                    // all 5 gives 0 and the empty layout. The count is broadcast either way.
                    int goodsCount = goodsAdapter.getCount();
                    if (goodsCount > 0) {
                        goodsAdapter.notifyDataSetChanged();
                        tvSelectDesc.setText(String.format(getString(R.string.cart_selected_desc), goodsCount));
                    } else {
                        showEmptyCart();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("CART_NUM", goodsCount);
                    EventCenter.getInstance().notifyListeners("NOTITY_CART_NUM", bundle);
                }
                break;
            case R.id.btn_pay:
                Analytics.logEvent(getContext(), 10000210, "");
                // Checks run in order: login first, then network, and only then are the goods
                // handed to the order screen.
                if (!AccountManager.getInstance().isLoggedIn()) {
                    //登录
                    AccountManager.getInstance().login(getContext(), new LoginBroadcaster(getContext().getApplicationContext()));
                } else if (!DeviceInfo.isNetworkAvailable(getContext())) {
                    NotificationHelper.gotoNetworkSetting(getContext());
                } else {
                    // A new list receives the goods from the cart, so the order screen gets its
                    // own collection object.
                    ArrayList goodsInfoModels = new ArrayList<>();
                    goodsInfoModels.addAll(cartManager.getGoods());
                    OrderLauncher.launchOrder(getContext(), goodsInfoModels);
                }
                break;
            case R.id.btn_duobao:
                NotificationHelper.gotoFragment(0);
                break;
        }
    }

    /**
     * Shows the delete bar instead of the payment bar and labels how many items are already
     * selected. It does not call notifyDataSetChanged itself.
     */
    private void enterEditMode() {
        //进入编辑模式
        goodsAdapter.setEditMode(true);
        tvMenu.setText(R.string.activity_cancel);
        viewDeleteGoods.setVisibility(View.VISIBLE);
        viewPayment.setVisibility(View.GONE);
        int selectedCount = goodsAdapter.getSelectedCount();
        tvSelectDesc.setText(String.format(getString(R.string.cart_selected_desc), selectedCount));
    }

    /**
     * Leaving edit mode always drops the selection, restores the payment bar and rebuilds the
     * summary from the cart.
     */
    private void exitEditMode() {
        goodsAdapter.setEditMode(false);
        goodsAdapter.clearSelection();
        tvMenu.setText(R.string.cart_edit);
        viewDeleteGoods.setVisibility(View.GONE);
        viewPayment.setVisibility(View.VISIBLE);
        tvDescription.setText(Html.fromHtml(
                String.format(getString(R.string.cart_summary),
                        cartManager.getCount(), cartManager.getTotalPrice())));
        goodsAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_reload)
    public void onClick() {
        cartManager.refreshPrices(getContext());
        if (guessYouLikeAdapter != null && DeviceInfo.isNetworkAvailable(getContext())) {
            guessYouLikeAdapter.loadData();
        }
    }

    @Override public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // Suggestions load lazily on becoming visible, and only if the adapter exists (it is null
        // before the first onCreateView), holds no items, and the network is up.
        if (visible && guessYouLikeAdapter != null && guessYouLikeAdapter.getItemCount() < 1 &&
                DeviceInfo.isNetworkAvailable(getContext()))
            guessYouLikeAdapter.loadData();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // The suggestions adapter is created with the view but released only here, when the
        // fragment itself is destroyed.
        if (guessYouLikeAdapter != null) guessYouLikeAdapter.release();
    }

    /**
     * Handles user taps on select-all; the programmatic changes in onEvent detach this listener
     * first. Checking selects every item and unchecking clears all of them; both then relabel the
     * selected count.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            //全选
            goodsAdapter.selectAll();
            int selectedCount = goodsAdapter.getSelectedCount();
            tvSelectDesc.setText(String.format(getString(R.string.cart_selected_desc), selectedCount));
            goodsAdapter.notifyDataSetChanged();
        } else {
            goodsAdapter.clearSelection();
            int selectedCount = goodsAdapter.getSelectedCount();
            tvSelectDesc.setText(String.format(getString(R.string.cart_selected_desc), selectedCount));
            goodsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean isSwipeEnabled() {
        // Returns true only while the adapter is in edit mode. In that case it also posts
        // CART_LOAD_DATA with RESTORE_NORMAL_STATE, which this fragment's listener handles by
        // leaving edit mode. Outside edit mode, or before the adapter exists, it returns false.
        boolean enabled = true;
        if (goodsAdapter != null && goodsAdapter.isEditMode()) {
            Bundle data = new Bundle();
            data.putBoolean("RESTORE_NORMAL_STATE", true);
            EventCenter.getInstance().notifyListeners("CART_LOAD_DATA", data);
        } else {
            enabled = false;
        }

        return enabled;
    }

    /**
     * The empty state hides the goods and the edit menu and lets the suggestion list scroll;
     * showGoods reverses each of these.
     */
    private void showEmptyCart() {
        viewGoods.setVisibility(View.GONE);
        viewNoGoods.setVisibility(View.VISIBLE);
        guessLayoutManager.setScrollEnabled(true);
        tvMenu.setVisibility(View.INVISIBLE);
    }

    private void showGoods() {
        viewGoods.setVisibility(View.VISIBLE);
        viewNoGoods.setVisibility(View.GONE);
        guessLayoutManager.setScrollEnabled(false);
        tvMenu.setVisibility(View.VISIBLE);
    }

}
