/*
 * Confirms a submitted post: formats the limittime extra into a string resource for the tip line
 * and closes through the finish text or the back icon, each with its own listener class.
 */
package com.dalneno.feed.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.dalneno.feed.R;

public class FeedPostResultActivity extends AppCompatActivity {


    private TextView titleView;
    private View backView;
    private TextView limitTipView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.in_save_contribute_finish);
        TextView finishTextView = (TextView) findViewById(R.id.in_save_contribute_go_back);
        finishTextView.setOnClickListener(new ResultFinishListener(this));
        limitTipView = (TextView) findViewById(R.id.finish_check_tip);
        // Falls back to 8 when the extra is absent; the value fills the resource's format
        // argument.
        int hour = getIntent().getIntExtra("limittime", 8);
        limitTipView.setText(getString(R.string.in_save_contribute_finish_limittime, hour));
        backView = findViewById(R.id.iv_back);
        backView.setOnClickListener(new ResultCloseListener(this));
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("晒单结果");
    }

    @Override
    public void onBackPressed() {
        finish();
    }


}
