/*
 * Shows one post passed in the intent as a Parcelable Feed: author name, relative post time, text,
 * goods and period lines, and up to three pictures. readFeed runs before bindViews so the views
 * are filled from the feed just read. When the feed has a period, readFeed also starts a
 * LoadDetailTask on the cached executor with that period id. Taps on the author name and the
 * period row open other activities by class name, passing a user or period id, and the back icon
 * finishes.
 */
package com.dalneno.feed.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalneno.commonlib.util.AppUtil;
import com.dalneno.commonlib.util.DateFormatUtil;
import com.dalneno.commonlib.util.ImageOptions;
import com.dalneno.commonlib.util.TaskExecutor;
import com.dalneno.commonlib.util.WeakHolder;
import com.dalneno.feed.R;
import com.dalneno.feed.model.Feed;
import com.dalneno.feed.model.FeedPicture;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Date;

/**
 * 晒单详情
 */

public class FeedDetailActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Null when the intent has no FEED extra; bindViews and onClick then skip all feed-based
     * content and navigation.
     */
    private Feed feed;

    TextView titleView;
    TextView userNameView;
    TextView dateView;
    TextView goodsNameView;
    TextView periodView;
    TextView participateView;
    TextView luckyNumView;
    TextView rechargeTimeView;
    TextView contentView;
    ImageView firstPicView;
    ImageView secondPicView;
    ImageView thirdPicView;
    View backView;
    View periodLayout;
    static WeakHolder imageHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_detail);
        // Held in a static field, so each new instance's onCreate replaces the holder of the
        // previous one.
        imageHelper = new WeakHolder(this);
        readFeed(getIntent());
        bindViews();
    }

    private void bindViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        userNameView = (TextView) findViewById(R.id.tv_username);
        dateView = (TextView) findViewById(R.id.tv_date);
        goodsNameView = (TextView) findViewById(R.id.tv_goods_name);
        periodView = (TextView) findViewById(R.id.tv_period);
        participateView = (TextView) findViewById(R.id.tv_participate_num);
        luckyNumView = (TextView) findViewById(R.id.tv_lucky_num);
        rechargeTimeView = (TextView) findViewById(R.id.tv_recharge_time);
        contentView = (TextView) findViewById(R.id.tv_content);
        firstPicView = (ImageView) findViewById(R.id.iv_pic_fir);
        secondPicView = (ImageView) findViewById(R.id.iv_pic_sec);
        thirdPicView = (ImageView) findViewById(R.id.iv_pic_thr);
        periodLayout = findViewById(R.id.ll_period);

        backView = findViewById(R.id.iv_back);

        userNameView.setOnClickListener(this);
        backView.setOnClickListener(this);
        periodLayout.setOnClickListener(this);

        titleView.setText("晒单详情");
        if (null != feed) {
            userNameView.setText(feed.userBase.nickName);
            // poTime is used as epoch milliseconds for Date and then rendered by
            // DateFormatUtil.formatRelative.
            dateView.setText(DateFormatUtil.formatRelative(new Date(feed.poTime)));
            contentView.setText(feed.description);
            if (null != feed.period) {
                // The resource strings are parsed as HTML after formatting, so markup in them is
                // rendered; goods name and description are joined as name(desc).
                goodsNameView.setText(Html.fromHtml(String.format(getString(R.string.sd_goods_name), feed.period.goodsName + "(" + feed.period.goodsDesc + ")")));
                periodView.setText(Html.fromHtml(String.format(getString(R.string.sd_period), feed.period.periodId)));
            }

            // Each block removes the head of feed.pics, so the next check sees the next picture:
            // with two pictures the first two views load and the third keeps its layout image.
            // This also empties the feed's own list as the pictures are shown.
            if (feed.pics.size() > 0) {
                ImageLoader.getInstance().displayImage(((FeedPicture) feed.pics.remove(0)).url, firstPicView, ImageOptions.loadingOptions());
            }
            if (feed.pics.size() > 0) {
                ImageLoader.getInstance().displayImage(((FeedPicture) feed.pics.remove(0)).url, secondPicView, ImageOptions.loadingOptions());
            }
            if (feed.pics.size() > 0) {
                ImageLoader.getInstance().displayImage(((FeedPicture) feed.pics.remove(0)).url, thirdPicView, ImageOptions.loadingOptions());
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the feed is reread and its detail task started; bindViews is not called again, so
        // the views keep the previous feed's content.
        readFeed(intent);
    }

    private void readFeed(Intent intent) {
        if (null != intent) {
            feed = intent.getParcelableExtra("FEED");
            if (null != feed && null != feed.period) {
                long periodId = feed.period.periodId;
                // Started only when the feed has a period, since the task is built from its id.
                TaskExecutor.executeCached(new LoadDetailTask(this, periodId));
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_username && null != feed) {
            Intent intent = new Intent();
            // The target activities are named by string, so the compiler cannot check them; the
            // extra keys key_userid and period_id must match what those activities read.
            intent.setClassName(this, "com.dalneno.youbao.activity.PersonalCenterActivity");
            intent.putExtra("key_userid", feed.userBase.userId);
            AppUtil.startActivity(this, intent);
        } else if (id == R.id.ll_period && null != feed && null != feed.period) {
            Intent intent = new Intent();
            intent.setClassName(this, "com.dalneno.youbao.activity.GoodsDetailActivity");
            intent.putExtra("period_id", feed.period.periodId);
            AppUtil.startActivity(this, intent);
        }
    }
}
