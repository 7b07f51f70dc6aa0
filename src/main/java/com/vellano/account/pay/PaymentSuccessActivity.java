/*
 * Shows the success screen. The pay_content extra is formatted into the payment_success_detail
 * string with a colour span, and both the back control and the finish button close the screen.
 */
package com.vellano.account.pay;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.solvelia.account.R;

public class PaymentSuccessActivity extends Activity
{
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_success_activity);
        String content = getIntent().getStringExtra("pay_content");
        
        try
        {
            
            // When content is empty, the layout's own text for the detail view stays unchanged.
            if (!TextUtils.isEmpty(content))
            {
                SpannableStringBuilder builder = new SpannableStringBuilder(String.format(getString(R.string.payment_success_detail),
                        "" + content));
                ForegroundColorSpan redSpan = new ForegroundColorSpan(0xFFFFC52D);
                // Assumes the content starts at index 7 of the formatted string. For example,
                // content "60" spans 7 to 9. If setSpan throws, the catch below leaves the detail
                // text unset.
                builder.setSpan(redSpan, 7, 7 + String.valueOf(content).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                TextView success_detail = ((TextView) this.findViewById(R.id.payment_success_content));
                success_detail.setText(builder);
            }
            
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
        this.findViewById(R.id.top_pannel_back).setOnClickListener(new SuccessFinishListener(this));
        this.findViewById(R.id.payment_finish).setOnClickListener(new FinishClickListener(this));
    }
    
}
