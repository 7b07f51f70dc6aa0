/*
 * Recharge screen. It reads the order id and sign from the intent, builds a grid of recharge items
 * from a comma-separated resource divided by a ratio, and lists two payment channels. A custom
 * amount field feeds the same amount. SubmitClickListener and AmountTextWatcher work on this
 * screen through its package-private fields: amount, channelId, orderId, orderSign, handler,
 * progressDialog and amountInput. Payment results come back through onActivityResult to
 * PayLauncher.handleResult. The static paymentDone flag lets PaymentResultTask close this screen:
 * it is set there and checked in onResume.
 */
package com.vellano.account.pay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.TextView;

import com.vellano.account.login.AccountManager;
import com.vellano.account.pay.flow.PayLauncher;
import com.vellano.account.pay.model.PayInfo;
import com.solvelia.account.R;
import com.dalneno.commonlib.widget.NotScrollGridView;
import com.dalneno.commonlib.widget.NotScrollListView;

import java.util.ArrayList;
import java.util.List;

public class PaymentActionActivity extends Activity
{
    LayoutInflater inflater;
    /**
     * The type of the selected PayInfo, set only in selectMethod and sent with the payment.
     */
    int channelId;
    String orderId;
    String orderSign;
    /**
     * Rebuilt by every updateAmount as the amount followed by the payment_yuan string, and passed
     * to handleResult.
     */
    private String orderSerial;
    
    /**
     * RechargeItem objects in grid order, filled once in onCreate.
     */
    List items = new ArrayList();
    List methods = new ArrayList();
    private NotScrollGridView amountGrid;
    private NotScrollListView accountInfoList;
    private PaymentUnitAdapter unitAdapter;
    private PaymentWayAdapter methodAdapter;
    private RechargeItem selectedItem = null;
    private PayInfo selectedMethod = null;
    private TextView amountLabel = null;
    private TextView hint1 = null, hint2 = null;
    EditText amountInput = null;
    
    /**
     * Current amount to pay. It is clamped to 0 when not positive, and SubmitClickListener refuses
     * a payment when it is 0.
     */
    int amount = 0;
    
    /**
     * Static, so a PaymentResultTask can set it for whichever instance is resumed next.
     */
    public static boolean paymentDone = false;
    public ProgressDialog progressDialog;
    Handler handler = new Handler();
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.payment_action_activty);
        
        // init passed in data
        orderId = getIntent().getStringExtra("pay_order_id");
        orderSign = getIntent().getStringExtra("pay_order_sign");
        // finish only schedules closing, so the rest of onCreate still runs when either extra is
        // missing.
        if (TextUtils.isEmpty(orderId) || TextUtils.isEmpty(orderSign))
        {
            finish();
        }
        
        // Reset so that a flag left by an earlier payment does not close this new screen in
        // onResume.
        PaymentActionActivity.paymentDone = false;
        
        inflater = LayoutInflater.from(this);
        
        if (AccountManager.getInstance().getUserInfo() != null)
        {
            TextView associatedAccount = (TextView) this.findViewById(R.id.payment_action_user_name);
            associatedAccount.setText(getString(R.string.account_text) + AccountManager.getInstance().getUserInfo().userName);
        }
        
        amountLabel = (TextView) findViewById(R.id.get_maozhua_amount);
        hint1 = (TextView) findViewById(R.id.payment_action_hint_1);
        hint2 = (TextView) findViewById(R.id.payment_action_hint_2);
        amountInput = (EditText) findViewById(R.id.input_custom_pay);
        amountGrid = (NotScrollGridView) findViewById(R.id.pay_unit_gridview);
        accountInfoList = (NotScrollListView) findViewById(R.id.account_info_listview);
        
        unitAdapter = new PaymentUnitAdapter(this);
        amountGrid.setAdapter(unitAdapter);
        
        methodAdapter = new PaymentWayAdapter(this);
        accountInfoList.setAdapter(methodAdapter);
        
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.account_loading));
        progressDialog.setCancelable(true);
        
        String items = getString(R.string.recharge_items);
        int ratio = getResources().getInteger(R.integer.recharge_ratio);
        
        hint1.setText("\u8bf7\u9009\u62e9\u5145\u503c\u7684" + getString((R.string.recharge_good_name))
                + "");
        hint2.setText("" + ratio + getString(R.string.recharge_good_name)
                + "");
        
        String[] views = items.split(",");
        int[] amounts = new int[views.length];
        
        // Half the entry count, using integer division. For example, 6 entries give 3 columns and
        // 5 entries give 2.
        amountGrid.setNumColumns(views.length / 2);
        
        for (int i = 0; i < views.length; i++)
        {
            // Integer division drops remainders. With ratio 10, "600" gives 60 and "605" also
            // gives 60. Each entry must parse as an int.
            amounts[i] = Integer.valueOf(views[i]) / ratio;
            this.items.add(new RechargeItem(this, amounts[i], views[i]));
        }
        
        // The first entry is preselected, so the resource needs at least one entry or get(0)
        // throws.
        selectItem((RechargeItem) this.items.get(0));
        
        loadPaymentMethods();
        
        this.findViewById(R.id.top_pannel_back).setOnClickListener(new BackClickListener(this));
        this.findViewById(R.id.submit_payment).setOnClickListener(new SubmitClickListener(this));
        
        // amountWatcher is a field initializer, so it already exists when onCreate runs.
        amountInput.addTextChangedListener(amountWatcher);
    }
    
    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        
        // Only the order fields are replaced. The chosen amount and channel keep their current
        // values.
        if (intent != null)
        {
            orderId = intent.getStringExtra("pay_order_id");
            orderSign = intent.getStringExtra("pay_order_sign");
        }
    }
    
    private void loadPaymentMethods()
    {
        // Channel types 1 and 2. The first is selected at once, so channelId starts at 1.
        PayInfo alipay = new PayInfo(1,
                getString(R.string.payment_zhifubao),
                R.drawable.paycenter_zhifubao);
        alipay.checked = true; // default select this one
        selectMethod(alipay);
        methods.add(alipay);
        methods.add(new PayInfo(2, getString(R.string.payment_weixin),
                R.drawable.paycenter_weixin));
        methodAdapter.notifyDataSetChanged();
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        
        // Set by PaymentResultTask, and cleared before finishing so that it acts only once.
        if (PaymentActionActivity.paymentDone)
        {
            PaymentActionActivity.paymentDone = false;
            this.finish();
        }
    }
    
    void updateAmount(int value)
    {
        // The amount is formatted into the payment_need_amount string. The colour span assumes the
        // number starts at character index 4.
        SpannableStringBuilder builder = new SpannableStringBuilder(String.format(getString(R.string.payment_need_amount),
                "" + value));
        ForegroundColorSpan redSpan = new ForegroundColorSpan(0xFFFFC52D);
        if (value <= 0)
        {
            amount = 0;
            // Covers the one character at index 4. Non-positive values are treated as no amount.
            builder.setSpan(redSpan, 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        else
        {
            amount = value;
            // The span ends past the digits. For example, value 50 has 2 digits, giving a span
            // from 4 to 7.
            builder.setSpan(redSpan, 4, 5 + String.valueOf(value).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // For example, value 50 gives "50" followed by the payment_yuan text.
        orderSerial = amount + getString(R.string.payment_yuan);
        
        amountLabel.setText(builder);
    }
    
    /**
     * Clears only the flag. selectedItem still points at the old item until selectItem replaces
     * it.
     */
    final void deselectItem()
    {
        if (selectedItem != null)
        {
            selectedItem.selected = false;
            unitAdapter.notifyDataSetChanged();
        }
    }
    
    final void deselectMethod()
    {
        if (selectedMethod != null)
        {
            selectedMethod.checked = false;
            methodAdapter.notifyDataSetChanged();
        }
    }
    
    /**
     * Makes the item's amount current through updateAmount and refreshes the grid.
     */
    void selectItem(RechargeItem item)
    {
        item.selected = true;
        selectedItem = item;
        updateAmount(item.amount);
        unitAdapter.notifyDataSetChanged();
    }
    
    /**
     * A null item is ignored. Otherwise the item becomes the checked method and its type becomes
     * channelId.
     */
    void selectMethod(PayInfo item)
    {
        if (item != null)
        {
            item.checked = true;
            selectedMethod = item;
            channelId = item.type;
            methodAdapter.notifyDataSetChanged();
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data)
    {
        // Passes the order id, serial and channel as they are when the result arrives.
        PayLauncher.handleResult(this.handler, requestCode, resultCode, data, this, this.orderSerial, this.orderId, this.channelId);
    }
    
    private TextWatcher amountWatcher = new AmountTextWatcher(this);
    
    TextWatcher inputWatcher = new InputTextWatcher(this);
    
}
