/*
 * Shows a user's header (ID, nickname, avatar) above a tab strip over three fragment pages built
 * for that user. The user id, and optionally the name and avatar, come from the launching intent;
 * when no name is given a refresh task is started, and an UPDATE_PERSONAL_INFO event can redraw
 * the header later. onCreate runs initUserInfo, initFragments and initViews in that order, because
 * the fragments need the user id and the pager needs the fragments. Leaving by the back button or
 * the system back key also opens DuoBaoActivity when GOTO_MAIN was set.
 */
package com.dalneno.youbao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalneno.commonlib.event.EventCenter;
import com.dalneno.commonlib.event.EventListener;
import com.dalneno.commonlib.util.AppUtil;
import com.dalneno.commonlib.util.StringUtil;
import com.dalneno.commonlib.util.TaskExecutor;
import com.dalneno.feed.model.Author;
import com.dalneno.feed.model.UserBase;
import com.dalneno.youbao.R;
import com.dalneno.youbao.fragment.AuthorFeedFragment;
import com.dalneno.youbao.fragment.PrizedRecordFragment;
import com.dalneno.youbao.fragment.RecordFragment;
import com.dalneno.youbao.push2.ImageOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class PersonalCenterActivity extends AppCompatActivity implements EventListener, OnTabSelectListener
{
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.tl_header)
    SlidingTabLayout tlHeader;

    @Bind(R.id.vp_content)
    ViewPager vpContent;

    @Bind(R.id.iv_personal_center_face)
    ImageView ivPersonalCenterFace;

    @Bind(R.id.tv_personal_center_username)
    TextView tvPersonalCenterUsername;

    @Bind(R.id.tv_personal_center_userid)
    TextView tvPersonalCenterUserid;

    /**
     * Filled in the same order as tabTitles, so index i of each describes the same page.
     */
    ArrayList fragments = new ArrayList<>();

    final String[] tabTitles = {"夺宝记录", "幸运记录", "晒单分享"};

    public Author userInfo;
    /**
     * From the GOTO_MAIN extra; when true, leaving this screen starts DuoBaoActivity.
     */
    private boolean gotoMain = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        ButterKnife.bind(this);

        // Both listeners are removed in onDestroy, so the event center stops calling this activity
        // once it is destroyed.
        EventCenter.getInstance().addListener("GOTO_FRAGMENT",this);
        EventCenter.getInstance().addListener("UPDATE_PERSONAL_INFO",this);

        initUserInfo();
        initFragments();
        initViews();
    }

    private void initUserInfo()
    {
        userInfo = new Author();
        userInfo.user = new UserBase();
        userInfo.userId = this.getIntent().getStringExtra("key_userid");
        gotoMain = this.getIntent().getBooleanExtra("GOTO_MAIN", false);

        // Without a username extra the header is first drawn with no name or avatar and a refresh
        // task is started for this activity; with one, the avatar comes from key_userface.
        if (StringUtil.isEmpty(getIntent().getStringExtra("key_username"))) {
            // 更新个人信息
            TaskExecutor.executeCached(new PersonalInfoRefreshTask(PersonalCenterActivity.this));

        }else{
            userInfo.user.nickName = this.getIntent().getStringExtra("key_username");
            userInfo.user.avatarUrl = this.getIntent().getStringExtra("key_userface");
        }
    }

    private void initFragments()
    {
        fragments.add(RecordFragment.newInstance(0, userInfo.userId));
        fragments.add(PrizedRecordFragment.newInstance(userInfo.userId));
        // Long.parseLong throws NumberFormatException if key_userid is missing or not numeric,
        // which ends onCreate.
        fragments.add(AuthorFeedFragment.newInstance(Long.parseLong(userInfo.userId)));
    }

    // 初始化头部
    private void initViews()
    {
        tvTitle.setText(R.string.personal_title);

        tvPersonalCenterUserid.setText("ID:" + userInfo.userId);

        tvPersonalCenterUsername.setText(userInfo.user.nickName);
        ImageLoader.getInstance().displayImage(userInfo.user.avatarUrl, ivPersonalCenterFace, ImageOptions.getRoundedOptions());

        vpContent.setAdapter(new PersonalCenterPagerAdapter(this, getSupportFragmentManager()));
        // The pager gets its adapter before the tab layout is attached, and the tab layout
        // receives both the titles and the fragment list.
        tlHeader.setViewPager(vpContent, tabTitles, this, fragments);
        tlHeader.setOnTabSelectListener(this);
        vpContent.addOnPageChangeListener(new PersonalCenterPageChangeListener(this));
    }

    /**
     * Both tab callbacks are left empty.
     */
    @Override
    public void onTabSelect(int position)
    {

    }

    @Override
    public void onTabReselect(int position)
    {

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventCenter.getInstance().removeListener("GOTO_FRAGMENT",this);
        EventCenter.getInstance().removeListener("UPDATE_PERSONAL_INFO",this);
    }

    @OnClick({R.id.btn_back})
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_back:
                finish();
                // When GOTO_MAIN was set, leaving by this button also opens DuoBaoActivity, the
                // same as onBackPressed.
                if (gotoMain) {
                    Intent intent = new Intent();
                    intent.setClass(this, DuoBaoActivity.class);
                    AppUtil.startActivity(this, intent);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onEvent(String eventName, Bundle args)
    {
        // GOTO_FRAGMENT just closes this screen. UPDATE_PERSONAL_INFO needs a Bundle holding a
        // UserBase under USER_BASE; the header's ID, name and avatar are redrawn from it, while
        // userInfo itself is left unchanged.
        if ("GOTO_FRAGMENT".equals(eventName))
        {
            finish();
        } else if ("UPDATE_PERSONAL_INFO".equals(eventName) && args != null) {
            UserBase user = args.getParcelable("USER_BASE");
            tvPersonalCenterUserid.setText("ID:" + user.userId);

            tvPersonalCenterUsername.setText(user.nickName);
            ImageLoader.getInstance().displayImage(user.avatarUrl, ivPersonalCenterFace, ImageOptions.getRoundedOptions());
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then DuoBaoActivity is started when GOTO_MAIN was
        // set.
        super.onBackPressed();

        if (gotoMain) {
            Intent intent = new Intent();
            intent.setClass(this, DuoBaoActivity.class);
            AppUtil.startActivity(this, intent);
        }
    }
}
