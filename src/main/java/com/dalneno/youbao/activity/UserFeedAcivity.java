/*
 * Screen that shows two tabbed fragment pages for the current user. onCreate builds the fragments,
 * reads the requested tab from the intent, then sets up the pager and tab header and posts a
 * UserFeedPageSwitchTask 200 ms later on CommonApp's shared handler. onDestroy removes that task
 * and unbinds the views.
 */
package com.dalneno.youbao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellano.account.login.AccountManager;
import com.dalneno.commonlib.CommonApp;
import com.dalneno.youbao.R;
import com.dalneno.youbao.fragment.AuthorFeedFragment;
import com.dalneno.youbao.fragment.SaiDanFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * 晒单记录
 */
public class UserFeedAcivity extends AppCompatActivity implements OnTabSelectListener {
    @Bind(R.id.tlHeader)
    SlidingTabLayout mTlHeader;
    @Bind(R.id.vpContent)
    ViewPager mVpContent;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Index 0 holds SaiDanFragment and index 1 holds AuthorFeedFragment, matching the order of
     * titles.
     */
    ArrayList fragments = new ArrayList();
    final String[] titles = new String[]{"待晒单", "已晒单"};
    /**
     * Taken from the TAB_INDEX extra, defaulting to 0 when the intent lacks it.
     */
    int tabIndex = 0;
    private Runnable mPageSwitchTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        ButterKnife.bind(this);
        // The fragments and the tab index must exist before initViewPager, which hands the
        // fragment list to the tab layout and posts the switch task.
        initFragments();
        setTabFromIntent(getIntent());
        initViewPager();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only tabIndex is updated here; no page switch is posted from this method.
        setTabFromIntent(intent);
    }

    public void setTabFromIntent(Intent intent) {
        if (null != intent) {
            // getIntExtra returns 0 when the extra is absent, so the first tab is the default.
            tabIndex = intent.getIntExtra("TAB_INDEX", 0);
        }
    }

    private void initViewPager() {
        mTvTitle.setText(R.string.text_shaidan_record);
        mVpContent.setAdapter(new UserFeedPagerAdapter(this, getSupportFragmentManager()));
        mTlHeader.setViewPager(mVpContent, titles, this, fragments);
        mTlHeader.setOnTabSelectListener(this);
        mPageSwitchTask = new UserFeedPageSwitchTask(this);
        // CommonApp.handler is reached through a static field, so it can outlive this screen;
        // onDestroy removes the task to keep it from running afterwards.
        CommonApp.handler.postDelayed(mPageSwitchTask, 200L);
    }

    private void initFragments() {
        fragments.add(SaiDanFragment.newInstance());
        fragments.add(AuthorFeedFragment.newInstance(AccountManager.getInstance().getUserId(this)));
    }

    @Override
    public void onTabSelect(int position) {
    }

    @Override
    public void onTabReselect(int position) {
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                // Only the back view is bound to this method, so any other id is ignored.
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CommonApp.handler.removeCallbacks(mPageSwitchTask);
        ButterKnife.unbind(this);
    }
}
