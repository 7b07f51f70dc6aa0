/*
 * Shows the list of posts (晒单) for one goods item, with the goods id read from the launching
 * intent and list loading handed to a FeedPager presenter that reports back through the
 * FeedListView callbacks. onCreate binds every view and builds the adapter before setupViews asks
 * the presenter for the first page, so the callbacks find their views ready. Each callback
 * switches the empty and loading views and ends the pull-to-refresh state. The pull listener and
 * the reload button are wired in setupViews.
 */
package com.dalneno.feed.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalneno.commonlib.util.AppUtil;
import com.dalneno.feed.R;
import com.dalneno.feed.adapter.FeedAdapter;
import com.dalneno.feed.mvp.FeedListView;
import com.dalneno.feed.mvp.FeedPager;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

/**
 * 晒单界面
 * <p/>
 * 读取商品id
 */

public class FeedActivity extends AppCompatActivity implements FeedListView {

    PullToRefreshListView listView;
    Button reloadButton;
    View emptyView;
    LinearLayout netErrorView, loadingView;
    TextView errorCodeView;
    TextView descView;
    TextView titleView;

    ImageView postImageView;
    FeedAdapter adapter;
    FeedPager presenter;

    /**
     * Stays -1 when the intent has no KEY_GOODSID extra, and that -1 is then what the first
     * presenter.refresh call receives.
     */
    long goodsId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built first but only used in setupViews, after every view its callbacks
        // touch has been bound.
        presenter = new FeedPager(this);

        setContentView(R.layout.activity_feed);
        titleView = (TextView) findViewById(R.id.tv_title);
        listView = (PullToRefreshListView) findViewById(R.id.ptr_feed);
        errorCodeView = (TextView) findViewById(R.id.tv_error_code);
        reloadButton = (Button) findViewById(R.id.btn_reload);

        netErrorView = (LinearLayout) findViewById(R.id.view_neterror_setting);
        loadingView = (LinearLayout) findViewById(R.id.view_loading);
        emptyView = findViewById(R.id.layout_nothing);
        descView = (TextView) findViewById(R.id.tv_desc);
        descView.setText("该商品还没有晒单记录哦");

        postImageView = (ImageView) findViewById(R.id.iv_post);
        postImageView.setImageResource(R.drawable.ic_empty_show);

        adapter = new FeedAdapter(this, getLayoutInflater());

        findViewById(R.id.btn_go).setOnClickListener(new OpenTabClickListener(this));
        // Must run before setupViews, because the first refresh there reads goodsId.
        readGoodsId(getIntent());
        setupViews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only goodsId is replaced; no refresh is issued here, so the rows already shown stay
        // until the presenter is next asked to load.
        readGoodsId(intent);
    }

    private void setupViews() {
        titleView.setText(R.string.saidan);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new PullRefreshListener(this));
        presenter.refresh(goodsId, -1);
        findViewById(R.id.iv_back).setOnClickListener(new FinishClickListener(this));
        reloadButton.setOnClickListener(new RefreshClickListener(this));
    }

    private void readGoodsId(Intent intent) {
        if (null != intent) {
            goodsId = intent.getLongExtra("KEY_GOODSID", -1);
        }
    }

    @Override
    public void showLoading() {
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        // Ends the pull-to-refresh spinner so only the central loading view shows while the
        // presenter works.
        listView.onRefreshComplete();
    }

    @Override
    public void showLoadingNewer() {
    }

    @Override
    public void showLoadingOlder() {
    }

    @Override
    public void showItems(List items) {
        emptyView.setVisibility(View.GONE);
        // Unlike emptyView in showLoading, the loading view is made INVISIBLE, so it keeps its
        // layout space.
        loadingView.setVisibility(View.INVISIBLE);
        listView.onRefreshComplete();
        // The adapter takes the presenter's list as is; without notifyDataSetChanged the list
        // would go on drawing the old rows.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.INVISIBLE);
        listView.onRefreshComplete();
    }

    @Override
    public void showMessage(String message) {
        // Only ends the refresh and shows a toast; the empty and loading views stay as the last
        // callback left them.
        listView.onRefreshComplete();
        AppUtil.showToast(this, message);
    }
}
