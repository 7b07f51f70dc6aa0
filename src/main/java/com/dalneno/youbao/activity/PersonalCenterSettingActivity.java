/*
 * Shows the signed-in user's settings screen. onCreate inflates and binds the layout and sets the
 * title, and onResume fills in nickname, avatar, id and phone from AccountManager each time the
 * screen comes to the front. onClick is the single handler for the clickable views: depending on
 * the clicked view's id it closes the screen, opens UserInfoActivity or logs out.
 */
package com.dalneno.youbao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellano.account.login.AccountManager;
import com.vellano.account.login.UserInfoActivity;
import com.vellano.account.login.model.UserInfo;
import com.dalneno.commonlib.util.StringUtil;
import com.dalneno.youbao.R;
import com.dalneno.youbao.push2.ImageOptions;
import com.dalneno.youbao.push2.NotificationHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 个人设置页面
 */
public class PersonalCenterSettingActivity extends AppCompatActivity {

    @Bind(R.id.iv_back)
    LinearLayout mIvBack;//返回
    @Bind(R.id.tv_title)
    TextView mTvTitle;//标题
    @Bind(R.id.iv_avatar)
    ImageView mIvAvatar;//头像
    @Bind(R.id.rl_avatar)
    RelativeLayout mViewAvatar;//头像容器
    @Bind(R.id.tv_nickname)
    TextView mTvNickname;//昵称
    @Bind(R.id.rl_nickname)
    RelativeLayout mViewNickname;//昵称容器
    @Bind(R.id.iv_menu)
    ImageView mIvMenu;//菜单图标
    @Bind(R.id.tv_menu)
    TextView mTvMenu;//菜单文字
    @Bind(R.id.iv_label_avatar)
    TextView mIvLabelAvatar;//头像标签
    @Bind(R.id.tv_label_nickname)
    TextView mTvLabelNickname;//昵称标签
    @Bind(R.id.view_loading)
    LinearLayout mViewLoading;
    @Bind(R.id.btn_reload)
    Button mBtnReload;
    @Bind(R.id.view_neterror_setting)
    LinearLayout mViewNeterrorSetting;

    @Bind(R.id.tv_label_id)
    TextView tvLabelId;
    @Bind(R.id.tv_id)
    TextView tvId;
    @Bind(R.id.tv_label_tele)
    TextView tvLabelTele;
    @Bind(R.id.tv_tele)
    TextView tvTele;



    /**
     * The layout is set and bound before mTvTitle is used, since the field stays null until
     * ButterKnife.bind has looked it up in this content view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置布局
        setContentView(R.layout.activity_personal_center_setting);
        //注入框架
        ButterKnife.bind(this);

        //标题
        mTvTitle.setText("个人设置");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user is read again on every resume, so values changed while another screen was in
        // front show up on return.
        UserInfo userInfo = AccountManager.getInstance().getUserInfo();
        // With no user, none of the views change. The id line below turns the number into text by
        // appending an empty string, so id 42 is shown as "42".
        if (userInfo != null) {
            //设置昵称
            mTvNickname.setText(userInfo.nickName);
            //加载头像
            ImageLoader.getInstance().displayImage(userInfo.avatarUrl, mIvAvatar, com.dalneno.youbao.push2.ImageOptions.getRoundedOptions());
            //ID
            tvId.setText(+userInfo.id + "");
            // A phone number is shown only when it is non-empty; otherwise tvTele keeps whatever
            // text it already had.
            if(!StringUtil.isEmpty(userInfo.telephone)){
                tvTele.setText(userInfo.telephone + "");
            }
        }
    }

    /**
     * The annotation lists the ids this handler serves, and the generated binder attaches the
     * matching listeners.
     */
    @OnClick({R.id.iv_back, R.id.rl_avatar, R.id.rl_nickname,R.id.btn_quit,R.id.btn_reload})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // A tap on either the avatar row or the nickname row opens the same UserInfoActivity,
            // started through NotificationHelper rather than directly.
            case R.id.rl_avatar:
            case R.id.rl_nickname:
                //跳转到个人信息页面
                Intent intentToUserInfo = new Intent();
                intentToUserInfo.setClass(this, UserInfoActivity.class);
                NotificationHelper.startActivity(this, intentToUserInfo);
                break;
            case R.id.btn_quit:
                // logout receives this activity as its context; the screen itself is not finished
                // here.
                AccountManager.getInstance().logout(this);
                break;
            case R.id.btn_reload:
                break;
        }
    }
}
