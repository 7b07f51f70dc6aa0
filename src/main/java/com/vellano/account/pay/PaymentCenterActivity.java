/*
 * Payment screen for a fixed-price item. It reads the price, item name and count, order id and
 * sign from the intent, and shows the name and a trimmed price. Two channels are shown through
 * PaymentCenterAdapter. startPayment runs an InitOrderTask on a cached executor. onActivityResult
 * maps the pay_result string of request 1001 to a numeric code, which PaymentResultNotifier
 * delivers on this activity's handler.
 */
package com.vellano.account.pay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.vellano.account.login.AccountManager;
import com.dalneno.commonlib.util.TaskExecutor;
import com.solvelia.account.R;

import java.util.ArrayList;
import java.util.List;

public class PaymentCenterActivity extends Activity
{
    LayoutInflater inflater;
    List items = new ArrayList();
    /**
     * The price taken from the pay_amount extra. A value of 0 or below closes the screen.
     */
    float amount = 0;
    String itemName;
    private int itemAmount;
    String orderId;
    String orderSign;
    int payState;
    
    public ProgressDialog progressDialog;
    Handler handler = new Handler();
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_center_activty);
        inflater = LayoutInflater.from(this);
        
        amount = getIntent().getFloatExtra("pay_amount", 0);
        itemName = getIntent().getStringExtra("pay_item_name");
        itemAmount = getIntent().getIntExtra("pay_item_amount", 0);
        orderId = getIntent().getStringExtra("pay_order_id");
        orderSign = getIntent().getStringExtra("pay_order_sign");
        
        // finish does not stop onCreate, so the views below are still set up.
        if (amount <= 0 || TextUtils.isEmpty(orderId) || TextUtils.isEmpty(orderSign))
        {
            this.finish();
        }
        
        if (TextUtils.isEmpty(itemName))
        {
            // Falls back to the resource name when no item name is given.
            itemName = getString(R.string.recharge_good_name);
        }
        
        TextView item_name = (TextView) this.findViewById(R.id.payment_item_name);
        // For example, itemAmount 60 gives "60" followed by the name, and itemAmount 0 gives the
        // name alone.
        item_name.setText(itemAmount > 0 ? itemAmount + itemName : itemName);
        TextView item_price = (TextView) this.findViewById(R.id.payment_item_price);
        // "" + amount gives float text such as "6.0", which formatPrice trims to "6".
        item_price.setText(formatPrice("" + amount) + getString(R.string.payment_yuan));
        
        if (AccountManager.getInstance().getUserInfo() != null)
        {
            TextView associatedAccount = (TextView) this.findViewById(R.id.payment_center_user_name);
            associatedAccount.setText(getString(R.string.account_text) + AccountManager.getInstance().getUserInfo().userName);
        }
        
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.account_loading));
        progressDialog.setCancelable(true);
        
        ((GridView) findViewById(R.id.account_info_gridview)).setAdapter(new PaymentCenterAdapter(
                this));
        
        this.findViewById(R.id.top_pannel_back).setOnClickListener(new CenterFinishListener(this));
        
        loadPaymentMethods();
    }
    
    private String formatPrice(String price)
    {
        // Trimming runs only when a dot follows at least one character. An integer string like
        // "100" keeps its zeros.
        if (price.indexOf(".") > 0)
        {
            // 去掉多余的0
            price = price.replaceAll("0+?$", "");
            // Trailing zeros are removed first, then a dangling dot. For example, "6.50" becomes
            // "6.5" and "6.0" becomes "6.".
            price = price.replaceAll("[.]$", "");
        }
        
        return price;
    }
    
    private void loadPaymentMethods()
    {
        // The same channel types, 1 and 2, that the recharge screen uses.
        items.add(new PaymentCenterItem(this, 1,
                getString(R.string.payment_zhifubao),
                R.drawable.paycenter_zhifubao));
        items.add(new PaymentCenterItem(this, 2, getString(R.string.payment_weixin),
                R.drawable.paycenter_weixin));
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data)
    {
        handlePayResult(requestCode, resultCode, data, this, payState);
    }
    
    public void handlePayResult(int requestCode, int resultCode, Intent data, Activity activity, int payState)
    {
        // Any other request code or result, including a cancelled activity, only shows the
        // payment_error toast.
        if (requestCode == 1001 && resultCode == RESULT_OK)
        {
            Bundle bundle = data.getExtras();
            String payResult = bundle.getString("pay_result");
            // Stays -1 for a missing or unrecognised pay_result. Matching ignores case, so
            // "Cancel" gives 2.
            int resultCode1 = -1;
            if ("success".equalsIgnoreCase(payResult))
            {
                
                resultCode1 = 0;
            }
            else if ("fail".equalsIgnoreCase(payResult))
            {
                
                resultCode1 = 1;
            }
            else if ("cancel".equalsIgnoreCase(payResult))
            {
                
                resultCode1 = 2;
            }
            else if ("invalid".equalsIgnoreCase(payResult))
            {
                
                resultCode1 = 3;
            }
            
            // itemName becomes the content that the success screen shows.
            PaymentResultNotifier.notifyResult(activity, handler, resultCode1, this.itemName, this.orderId);
        }
        else
        {
            Toast.makeText(activity, R.string.payment_error, Toast.LENGTH_LONG).show();
        }
    }
    
    final void startPayment(Activity activity, Handler handler, int channelId, String orderSerial,
            String itemName, String itemDesc, float itemPrice, ProgressDialog progressDialog)
    {
        
        // The order setup runs off the calling thread on the cached executor.
        TaskExecutor.executeCached(new InitOrderTask(this, activity, handler, progressDialog, channelId, orderSerial,
                itemName, itemDesc, itemPrice));
    }
    
}
