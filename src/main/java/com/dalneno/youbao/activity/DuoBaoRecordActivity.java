/*
 * Shows the user's duobao records as three tabs, each a RecordFragment in a ViewPager driven by a
 * SlidingTabLayout. onCreate binds views, registers for GOTO_FRAGMENT, reads the starting tab from
 * the INDEX extra, creates the fragments and only then sets up the pager, since the tab layout is
 * handed the fragment list. A GOTO_FRAGMENT event closes the screen, and onDestroy removes the
 * registration.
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

import com.dalneno.commonlib.event.EventCenter;
import com.dalneno.commonlib.event.EventListener;
import com.dalneno.youbao.R;
import com.dalneno.youbao.fragment.RecordFragment;
import com.dalneno.youbao.prefs.UserPrefs;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class DuoBaoRecordActivity extends AppCompatActivity implements EventListener, OnTabSelectListener{

    @Bind(R.id.tlHeader)
    SlidingTabLayout mTlHeader;
    @Bind(R.id.vpContent)
    ViewPager mVpContent;
    @Bind(R.id.tv_title)
	TextView mTvTitle;

    //fragment
    ArrayList fragments = new ArrayList<>();
    final String[] tabTitles = {"全部", "进行中", "已揭晓"};
    /**
     * Defaults to 0, the first tab; setCurrentItem clamps an INDEX outside 0 to 2 to the pager's
     * range.
     */
    private int selectedIndex = 0;//选中的tab位置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        ButterKnife.bind(this);

        EventCenter.getInstance().addListener("GOTO_FRAGMENT", this);

        handleIntent(getIntent());

        createFragments();
        initViews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void createFragments() {
        // The user id is read from UserPrefs when the fragments are created, so all three get the
        // id current at onCreate.
        fragments.add(RecordFragment.newInstance(0, UserPrefs.getUserId(this)));//全部
        fragments.add(RecordFragment.newInstance(1, UserPrefs.getUserId(this)));//进行中
        fragments.add(RecordFragment.newInstance(2, UserPrefs.getUserId(this)));//已揭晓
    }

    private void handleIntent(Intent intent) {
        if (intent != null) {
            // A null intent leaves selectedIndex at its previous value.
            selectedIndex = intent.getIntExtra("INDEX", 0);
        }
    }

    private void initViews() {
        mTvTitle.setText(R.string.duobao_record_title);

        mVpContent.setAdapter(new DuoBaoRecordPagerAdapter(this, getSupportFragmentManager()));

        // The tab layout is given the titles and the fragment list, so createFragments must run
        // before this.
        mTlHeader.setViewPager(mVpContent, tabTitles, this, fragments);
        mTlHeader.setOnTabSelectListener(this);//这两个接口基本没用上
        // Opens the tab chosen by INDEX once the pager and tabs are connected.
        mVpContent.setCurrentItem(selectedIndex);
    }

    @OnClick({R.id.iv_back, R.id.tv_title})
    public void onClick(View view){
        // Taps on the title also reach this method but match no case.
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ButterKnife.unbind(this);
        // Removing the registration stops later GOTO_FRAGMENT events from reaching this finished
        // activity.
        EventCenter.getInstance().removeListener("GOTO_FRAGMENT", this);
    }

    @Override
    public void onEvent(String type, Bundle data) {
        // Any GOTO_FRAGMENT event closes the screen whatever the bundle holds.
        if("GOTO_FRAGMENT".equals(type)){
            finish();
        }
    }
}
