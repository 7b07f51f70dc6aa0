/*
 * Hosts a single red-packet page inside a ViewPager under a hidden tab strip, with a title bar
 * whose text menu opens a rules web page. onCreate starts a login if no account is signed in and
 * reads the goto-main, selectable and red-packet id extras. It then creates one RedPacketFragment
 * from those extras and wires up the pager adapter, tab layout and page listener. When the
 * gotoMain extra is true, both the system back action and the title-bar back button call
 * NotificationHelper.gotoDuoBao with 3.
 */
package com.dalneno.youbao.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellano.account.login.AccountManager;
import com.dalneno.commonlib.util.AppUtil;
import com.dalneno.youbao.R;
import com.dalneno.youbao.fragment.RedPacketFragment;
import com.dalneno.youbao.login.LoginBroadcaster;
import com.dalneno.youbao.push2.NotificationHelper;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class DuobaoRedPacketsActivity extends AppCompatActivity {
    @Bind(R.id.iv_back)
    LinearLayout ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_menu)
    ImageView ivMenu;
    @Bind(R.id.tv_menu)
    TextView tvMenu;
    @Bind(R.id.tlHeader)
    SlidingTabLayout tlHeader;
    @Bind(R.id.vpContent)
    ViewPager vpContent;
    /**
     * This list must be filled before setupViews hands it to the tab layout, which is why
     * addFragments runs first in onCreate.
     */
    ArrayList fragments = new ArrayList();
    /**
     * There is one title because exactly one fragment is added.
     */
    final String[] tabTitles = {"夺宝红包"};
    private Context context;


    private boolean selectable = false;
    private boolean gotoMain = false;
    /**
     * -1 is used when the intent carries no red-packet id, and it is passed to the fragment as is.
     */
    private long hongbaoId = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duobao_red_packets);
        ButterKnife.bind(this);
        context = this;
        // checkLogin does not wait for the login result, so the rest of onCreate runs whatever the
        // login outcome.
        checkLogin();
        readIntentExtras();
        addFragments();
        setupViews();
    }


    private void checkLogin() {
        if (!AccountManager.getInstance().isLoggedIn()) {
            AccountManager.getInstance().login(this, new LoginBroadcaster(this));
        }
    }


    private void readIntentExtras() {
        gotoMain = getIntent().getBooleanExtra("key_goto_main", false);
        selectable = getIntent().getBooleanExtra("key_selectable", false);
        hongbaoId = getIntent().getLongExtra("key_hongbao_id", -1);
    }


    private void addFragments() {
        fragments.add(RedPacketFragment.newInstance(3, selectable, hongbaoId));//夺宝红包Fragment
    }


    @SuppressWarnings("ConstantConditions")
    private void setupViews() {
        tvTitle.setText("红包");
        tvMenu.setTextSize(14);
        tvMenu.setText("使用规则");
        tvMenu.setVisibility(View.VISIBLE);
        vpContent.setAdapter(new DuobaoRedPacketsPagerAdapter(this, getSupportFragmentManager()));
        // The strip is hidden because there is only one tab, but setViewPager is still called so
        // the strip stays linked to the pager and the fragments list.
        tlHeader.setVisibility(View.GONE);
        tlHeader.setViewPager(vpContent, tabTitles, this, fragments);
        vpContent.addOnPageChangeListener(new DuobaoRedPacketsPageChangeListener(this));
    }


    @Override
    public void onBackPressed() {
        // With gotoMain set, super.onBackPressed is skipped, so this path does not finish the
        // activity, unlike the iv_back branch in onClick.
        if (gotoMain) {
            NotificationHelper.gotoDuoBao(3, this);
        }
        else {
            super.onBackPressed();
        }
    }

    @SuppressWarnings("ConstantConditions")
    @OnClick({R.id.iv_back, R.id.tv_menu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                if (gotoMain) {
                    NotificationHelper.gotoDuoBao(3, this);
                }
                finish();
                break;
            case R.id.tv_menu:
                // Opens the rules page in CommonWebActivity, passing its address in the url extra.
                Intent intent = new Intent();
                intent.setClass(context, CommonWebActivity.class);
                intent.putExtra("url", "http://redpacket.example/common/hongbao");
                AppUtil.startActivity(context, intent);
                break;
            default:
                break;
        }
    }
}
