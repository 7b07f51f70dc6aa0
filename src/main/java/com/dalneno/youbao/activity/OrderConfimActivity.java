/*
 * Shows an order for confirmation and works out how much is left to pay. Intent extras supply the
 * goods, user, product name, account balance (coin) and required amount (needCoin).
 * updateGoodsView fills the goods list and creates the pay-option adapter that initPayOptions then
 * uses, so onCreate runs them in that order. payAmount, coin, hongbaoCoin, payOptions and
 * selectedPayType are shared by recalcPayAmount, onHongbaoChanged and selectPayType, which enable
 * the two pay options (types 1 and 2) only while something remains to pay. Red-packet picks come
 * back under request 2001 and payment results under 1001.
 */
package com.dalneno.youbao.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellano.account.login.AccountManager;
import com.vellano.account.pay.PaymentResultCallback;
import com.vellano.account.pay.flow.PayLauncher;
import com.vellano.account.pay.model.PayInfo;
import com.dalneno.commonlib.analytics.Analytics;
import com.dalneno.commonlib.util.TaskExecutor;
import com.dalneno.commonlib.widget.NotScrollListView;
import com.dalneno.youbao.R;
import com.dalneno.youbao.adapter.OrderConfirmAdapter;
import com.dalneno.youbao.login.LoginBroadcaster;
import com.dalneno.youbao.model.CartItem;
import com.dalneno.youbao.push2.NotificationHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class OrderConfimActivity extends AppCompatActivity
{
    String userId;

    /**
     * Account balance from the COIN extra; 0 disables the balance checkbox.
     */
    int coin;

    /**
     * Required amount from the NEEDCOIN extra; an order with 0 here is rejected on load.
     */
    int needCoin;

    ArrayList goodsList;
    OrderConfirmAdapter goodsAdapter;

    ArrayList paramList;
    String productName;
    PaymentResultCallback payCallback;

    LayoutInflater inflater;

    @Bind(R.id.tv_title)
    TextView mTvTitle;

    @Bind(R.id.activity_order_lv_goods)
    NotScrollListView mLvGoods;

    @Bind(R.id.activity_order_tv_coin)
    TextView mTvCoin;

    @Bind(R.id.activity_order_tv_pay_num)
    TextView mTvPayNum;

    @Bind(R.id.activity_order_tv_goods_num)
    TextView mTvGoodsNum;

    @Bind(R.id.activity_order_confirm_cb_account_balance)
    CheckBox mCbUseAccountBalance; // 使用余额支付的勾选

    @Bind(R.id.activity_order_confirm_tv_hongbao)
    TextView mTvHongbaoNum;     // 使用红包显示

    public ProgressDialog progressDialog;

    private NotScrollListView paymentListView;
    private OrderConfirmAdapter2 paymentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);

        mTvTitle.setText("确认订单");
        mTvTitle.setOnClickListener(new OrderConfirmCouponClickListener(this));

        // The handler is a static field, so each new instance replaces it; it reaches the activity
        // only through a weak reference, which does not keep a finished activity from being
        // collected.
        handler = new OrderConfirmHandler(new WeakReference<OrderConfimActivity>(OrderConfimActivity.this));

        progressDialog = new ProgressDialog(OrderConfimActivity.this);

        inflater = LayoutInflater.from(OrderConfimActivity.this);

        loadIntentExtras(getIntent());
        // A rejected intent finishes the activity before the pay-option adapter exists, so
        // returning here keeps initPayOptions from using it.
        if (isFinishing()) return;

        updateGoodsView();

        initPayOptions();
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);

        // Read before reloading, because updateGoodsView checks the box itself whenever coin is
        // above 0.
        boolean wasChecked = mCbUseAccountBalance.isChecked();
        loadIntentExtras(intent);

        updateGoodsView();

        // An already checked balance box fires no change, so the balance and options are reapplied here.
        if (!isFinishing() && wasChecked && coin > 0)
        {
            selectPayType(1);
        }
    }

    /**
     * A null intent leaves every field unchanged. When the extras pass the check, a payment
     * callback is created and a load task for this activity is started on the cached executor.
     */
    private void loadIntentExtras(Intent intent)
    {
        if (intent != null)
        {
            goodsList = intent.getParcelableArrayListExtra("GOODS");
            paramList = intent.getParcelableArrayListExtra("PARAMETERS");
            userId = intent.getStringExtra("USERID");
            productName = intent.getStringExtra("PRODUCTNAME");
            coin = intent.getIntExtra("COIN", 0);
            needCoin = intent.getIntExtra("NEEDCOIN", 0);
            // A rejected order finishes here; nothing below is set up for it.
            if (goodsList == null || paramList == null || userId == null
                    || productName == null || needCoin == 0)
            {
                NotificationHelper.showToast(getApplicationContext(),"初始化订单失败, 参数错误");
                finish();
                return;
            }

            payCallback = new OrderPayResultCallback(this, OrderConfimActivity.this);

            TaskExecutor.executeCached(new OrderConfirmLoadTask(OrderConfimActivity.this));
        }
    }

    private void updateGoodsView()
    {
        if (goodsList != null)
        {
            float allPrice = 0;
            // The total adds each item's buyCount, not a unit price: items with buyCount 3 and 2
            // give 5, shown through the R.string.rmb format.
            for (CartItem item : (ArrayList<CartItem>)goodsList)
            {
                allPrice += item.buyCount;
            }

            if (coin == 0){
                mCbUseAccountBalance.setEnabled(false);
                mTvCoin.setText("余额支付 (账户余额: 0夺宝币)");
            }else{
                mCbUseAccountBalance.setEnabled(true);
                mTvCoin.setText(String.format("余额支付 (账户余额: %d夺宝币)", coin));
            }

            // initPayOptions decides from this starting value whether an option begins selected.
            payAmount = allPrice;

            mTvPayNum.setText(String.format(getString(R.string.rmb),allPrice));
            mTvGoodsNum.setText("共" + goodsList.size() + "件商品");

            if (goodsAdapter == null)
            {
                LayoutInflater layoutInflater = getLayoutInflater();
                goodsAdapter = new OrderConfirmAdapter(layoutInflater, goodsList);
                mLvGoods.setAdapter(goodsAdapter);
            }
            else
            {
                goodsAdapter.setItems(goodsList);
                goodsAdapter.notifyDataSetChanged();
            }

            // The payment list and its adapter are built afresh on every call, including calls
            // from onNewIntent.
            paymentListView = (NotScrollListView) findViewById(R.id.activity_order_payment_listview);
            paymentAdapter = new OrderConfirmAdapter2(OrderConfimActivity.this);
            paymentListView.setAdapter(paymentAdapter);

            // Attached before the setChecked below, so checking the box for a positive balance
            // goes through this listener.
            mCbUseAccountBalance.setOnCheckedChangeListener(new OrderConfirmCheckListener(this));

            if(coin > 0){
                mCbUseAccountBalance.setChecked(true);
            }
        }
    }

    /**
     * Recomputes the amount due from the buyCount total minus balance and red-packet amount,
     * floored at 0: total 10, balance 3 and packet 4 give 3; total 10, balance 6 and packet 5 give
     * 0. It can only disable the options; enabling them is left to selectPayType. goodsList must
     * be non-null here.
     */
    final void recalcPayAmount()
    {
        float total = 0;
        for (CartItem item : (ArrayList<CartItem>)goodsList)
        {
            total += item.buyCount;
        }

        // 应付 = 总价 - 余额 - 红包
        if(coin+hongbaoCoin >= total){
            payAmount = 0.0f;
            mTvPayNum.setText(String.format(getString(R.string.rmb),payAmount));
            payAmount = 0.0f;
        }else{
            payAmount = total - hongbaoCoin - coin;
            mTvPayNum.setText(String.format(getString(R.string.rmb),payAmount));
        }

        if (payAmount <= 0)
        {
            //  余额支付完全抵消了。就不需要支付了
            setOptionsEnabled(false);
        }
    }

    /**
     * Holds PayInfo entries in the order they were added; selectPayType treats index 0 as the
     * default option.
     */
    List payOptions = new ArrayList();

    private PayInfo selectedOption = null;

    /**
     * Adds type 1 and then type 2; when payAmount is positive the first is checked and selected,
     * otherwise every option is disabled.
     */
    private void initPayOptions()
    {
        PayInfo wxPay = new PayInfo(1, getString(R.string.pay_wx),
                R.drawable.ic_quill_wechat_pay);
        payOptions.add(wxPay);


        PayInfo zfbPay = new PayInfo(2, getString(R.string.pay_zfb),
                R.drawable.ic_quill_ali_pay);
        payOptions.add(zfbPay);

        if (payAmount > 0)
        {
            wxPay.checked = true;
            selectPayOption(wxPay);
        }
        else
        {
            setOptionsEnabled(false);
        }

        paymentAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.btn_back, R.id.activity_order_ll_goods, R.id.activity_order_btn_pay
        , R.id.activity_order_confirm_rl_hongbao})
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_back:

                finish();
                break;

            case R.id.activity_order_ll_goods:

                // The goods row toggles the goods list between visible and gone.
                if (mLvGoods.getVisibility() == View.VISIBLE)
                {
                    mLvGoods.setVisibility(View.GONE);
                }
                else
                {
                    mLvGoods.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.activity_order_confirm_rl_hongbao:

                Analytics.logEvent(this, 10000211);

                try
                {
                    Intent intent = new Intent();
                    intent.setClass(this, DuobaoRedPacketsActivity.class);
                    intent.putExtra("key_selectable", true);
                    // -1 means no red packet is chosen, so an id is passed only for an existing
                    // choice; request code 2001 is matched in onActivityResult.
                    if(hongbaoId != -1){
                        intent.putExtra("key_hongbao_id", hongbaoId);
                    }
                    startActivityForResult(intent, 2001);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;

            case R.id.activity_order_btn_pay:

                // Without goods there is no order to pay.
                if (goodsList == null)
                {
                    return;
                }

                // A logged-in user gets a confirm/cancel dialog; otherwise login starts and this
                // tap goes no further.
                if (AccountManager.getInstance().isLoggedIn())
                {
                    NotificationHelper.createAlertDialog(this, "订单支付","确认支付订单？", "确认", "取消",
                            new OrderConfirmPayDialogListener(this), new OrderConfirmDialogClickListener(this)).create().show();
                    return;
                }
                else
                {
                    AccountManager.getInstance().login(this,new LoginBroadcaster(this));
                }
        }
    }

    // 支付及红包选择结果回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Payment results are passed on with the current handler, product name, order id and
        // selected pay type.
        if (requestCode == 1001){
            //当requestCode == 1001时，进行支付回调处理
            PayLauncher.handleResult(handler, requestCode, resultCode, data, this, productName, orderId, selectedPayType);
        }else if(requestCode == 2001 && resultCode == RESULT_OK){
            // 订单红包回调
            hongbaoId = data.getLongExtra("HONG_BAO_ID",-1);
            // Missing extras fall back to no red packet (-1), amount 0 and none available.
            hongbaoCoin = data.getIntExtra("HONG_BAO_COIN", 0);
            hongbaoExists = data.getBooleanExtra("HONG_BAO_EXISTS",false);
            onHongbaoChanged(hongbaoId,hongbaoCoin,hongbaoExists);
        }
    }

    /**
     * The parameter coin shadows the balance field: here it is the red-packet amount. With no
     * packet (-1) the label shows none available or not chosen, and the pay type comes from
     * comparing that amount to needCoin. With a packet above 0 and needCoin 10, an amount of 12
     * gives type 0, pay 0 and a label of 10; an amount of 4 gives type 1 and a label of 4. A
     * packet of 0 or less only updates the fields.
     */
    void onHongbaoChanged(long hongbaoId, long coin, boolean hongbaoExists) {
        hongbaoCoin = coin;
        this.hongbaoId = hongbaoId;
        if(hongbaoId == -1){
            if(!hongbaoExists){
                mTvHongbaoNum.setTextColor(getResources().getColor(R.color.color_ff1f1f1f));
                mTvHongbaoNum.setText("无可用");
            }else{
                mTvHongbaoNum.setTextColor(getResources().getColor(R.color.color_ff777777));
                mTvHongbaoNum.setText("未选择");
            }

            int orderPayType1 = checkCoinEnough(needCoin, coin);
            selectPayType(orderPayType1);
        }else {
            if (coin > 0) {
                int orderPayType = checkCoinEnough(needCoin, coin);
                selectPayType(orderPayType);
                mTvHongbaoNum.setTextColor(getResources().getColor(R.color.color_ff777777));

                if (orderPayType == 0) {
                    payAmount = 0.0f;
                    mTvPayNum.setText(payAmount + "");
                    mTvHongbaoNum.setText("已抵扣:" + needCoin + "元");
                } else {
                    selectPayType(1);
                    mTvHongbaoNum.setText("已抵扣:" + coin + "元");
                }
            }
        }
    }

    /**
     * Type of the selected option, passed to PayLauncher; setOptionsEnabled does not reset it.
     */
    int selectedPayType;

    /**
     * Sets every option's enabled flag and unchecks all of them, even when enabling;
     * selectedOption keeps its last value.
     */
    void setOptionsEnabled(boolean enablead)
    {
        if (payOptions != null && !payOptions.isEmpty())
        {
            for (PayInfo data : (List<PayInfo>) payOptions)
            {
                data.enabled = enablead;
                data.checked = false;
            }

            paymentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Does not uncheck other options; selectPayType clears them through setOptionsEnabled just
     * before calling this.
     */
    void selectPayOption(PayInfo payInfo)
    {
        payInfo.checked = true;
        selectedOption = payInfo;
        selectedPayType = payInfo.type;
        paymentAdapter.notifyDataSetChanged();
    }

    // 根据红包抵扣情况调整余额与支付方式
    public void selectPayType(int type) {
        switch (type){
            case 0:
                // 红包已足额抵扣
                mCbUseAccountBalance.setEnabled(false);
                mCbUseAccountBalance.setChecked(false);

                setOptionsEnabled(false);
                break;
            case 1:
                // 红包不足，需余额或第三方支付补足

                if(coin > 0){
                    mCbUseAccountBalance.setEnabled(true);
                    mCbUseAccountBalance.setChecked(true);
                    recalcPayAmount();
                }else{
                    payAmount = needCoin - hongbaoCoin;
                    mTvPayNum.setText(payAmount+"");

                    mCbUseAccountBalance.setEnabled(false);
                    mCbUseAccountBalance.setChecked(false);
                }

                if(payAmount > 0){
                    // Enabling unchecks every option, so the default must be selected after this
                    // call.
                    setOptionsEnabled(true);

                    PayInfo wxPay = (PayInfo) payOptions.get(0);
                    selectPayOption(wxPay);
                }else{

                    setOptionsEnabled(false);
                }

                break;
        }
    }

    /**
     * Compared with 0 to decide whether the pay options are enabled.
     */
    float payAmount = 0;

    String orderId;

    String orderExtra;

    public static OrderConfirmHandler handler;

    /**
     * -1 means no red packet is selected; hongbaoExists tells whether any can be chosen and starts
     * true.
     */
    long hongbaoId = -1;
    long hongbaoCoin = 0;
    boolean hongbaoExists = true;

    //根据金币多少确定支付方式
    public int checkCoinEnough(int price, long coin)
    {
        // Returns 0 when the amount covers the price and 1 otherwise: price 10 with 10 gives 0,
        // with 9 gives 1.
        return coin >= price? 0 : 1;

    }
}
