/*
 * Lists the past revealed rounds for one goods item, with PreReleasedAdapter supplying data to a
 * pull-to-refresh list. onCreate binds the views, registers for the GOTO_FRAGMENT event and reads
 * the goods and period ids from the Intent. Only then does it build the list, so the adapter
 * receives ids that have already been read. A network check toggles the loading and network-error
 * panels at startup and again on each reload tap. onDestroy undoes that setup, and tapping a row
 * whose image has a user opens that user's PersonalCenterActivity.
 */
package com.dalneno.youbao.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalneno.commonlib.event.EventCenter;
import com.dalneno.commonlib.event.EventListener;
import com.dalneno.commonlib.util.DeviceInfo;
import com.dalneno.youbao.R;
import com.dalneno.youbao.adapter.PreReleasedAdapter;
import com.dalneno.youbao.model.Commodity;
import com.dalneno.youbao.push2.NotificationHelper;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 往期揭晓列表
 */
public class PreReleasedActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, EventListener {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.view_loading)
    LinearLayout viewLoading;
    @Bind(R.id.view_neterror_setting)
    LinearLayout viewNeterrorSetting;
    @Bind(R.id.ptr_pre_released)
    PullToRefreshListView ptrPreReleased;
    @Bind(R.id.tv_errorcode)
    TextView tvErrorCode;

    @Bind(R.id.iv_post)
    ImageView ivPost;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.btn_go)
    TextView btnGo;
    @Bind(R.id.layout_nothing)
    LinearLayout layoutNothing;

    /**
     * Set to this in onCreate before initViews, which uses it for strings, inflation and the
     * network check.
     */
    Context context;
    PreReleasedAdapter adapter;
    /**
     * The no-more footer and its hint: the hint starts hidden, while the footer itself stays in
     * the list.
     */
    private View footerNothingView;
    View footerNothingHint;
    /**
     * The loading footer and its inner hint, which is also hidden when added.
     */
    View footerLoadingView;
    View footerLoadingHint;

    /**
     * Both stay 0 when the Intent has no value for the matching key, and are passed to the adapter
     * unchanged.
     */
    private long goodsId = 0;
    private long periodId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_released);
        ButterKnife.bind(this);

        // Registered here and removed in onDestroy; without the removal the shared EventCenter
        // would keep calling this finished activity.
        EventCenter.getInstance().addListener("GOTO_FRAGMENT", this);
        context = this;

        // Must come before initViews, which hands goodsId and periodId to the adapter constructor.
        readIntentExtras();

        initViews();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        goodsId = intent.getLongExtra("key_goodsid", 0);
        periodId = intent.getLongExtra("key_periodid", 0);
    }

    /**
     * 初始化
     */
    private void initViews() {
        //标题
        tvTitle.setText(context.getString(R.string.activity_pre_released_title));

        //无结果提示
        tvDesc.setText("这件商品还没有揭晓过呢");
        ivPost.setImageResource(R.mipmap.icon_nothing);

        //网络
        if (!DeviceInfo.isNetworkAvailable(context)) {
            // When offline at startup, the loading panel is hidden and the error panel shows code
            // -100, yet the adapter is still created and loadData still runs below.
            viewLoading.setVisibility(View.GONE);
            viewNeterrorSetting.setVisibility(View.VISIBLE);
            tvErrorCode.setText("出错码：-100");
        } else {
            viewLoading.setVisibility(View.VISIBLE);
            viewNeterrorSetting.setVisibility(View.GONE);
        }

        ptrPreReleased.setOnRefreshListener(new PreReleasedRefreshListener(this));
        ptrPreReleased.setOnScrollListener(new PreReleasedScrollListener(this));

        //没有更多向导
        footerNothingView = LayoutInflater.from(context).inflate(R.layout.ptr_nothing, null);
        footerNothingHint = footerNothingView.findViewById(R.id.tv_nothing_hint);
        ListView lv = ptrPreReleased.getRefreshableView();
        // The footer is added with null data and isSelectable false, so it is not clickable as a
        // row and getItemAtPosition returns null for it.
        lv.addFooterView(footerNothingView, null, false);
        // Only the hint inside is hidden, so the footer view stays attached while showing nothing.
        footerNothingHint.setVisibility(View.GONE);

        //正在加载向导
        footerLoadingView = LayoutInflater.from(context).inflate(R.layout.ptr_loading, null);
        footerLoadingHint = footerLoadingView.findViewById(R.id.layout_loading_hint);
        // Both footers go to the same inner ListView; this one is added second, so it sits below
        // the no-more footer.
        lv = ptrPreReleased.getRefreshableView();
        lv.addFooterView(footerLoadingView, null, false);
        footerLoadingHint.setVisibility(View.GONE);

        // The footers are added before setAdapter because older Android versions reject
        // addFooterView once an adapter is set.
        adapter = new PreReleasedAdapter(context, goodsId, periodId);
        ptrPreReleased.setAdapter(adapter);
        ptrPreReleased.setOnItemClickListener(this);
        loadData();
    }

    private void loadData() {
        // Does nothing if no adapter exists; otherwise asks it to refresh, passing a callback
        // built with this activity.
        if(adapter != null){
            adapter.refresh(new PreReleasedLoadCallback(this));
        }
    }


    /**
     * Re-checks the network on each reload tap. When online it shows the loading panel and
     * reloads; when offline it shows the same -100 error as startup and loads nothing.
     */
    private void retry(){
        //网络
        if (DeviceInfo.isNetworkAvailable(context)) {
            viewLoading.setVisibility(View.VISIBLE);
            viewNeterrorSetting.setVisibility(View.GONE);
            loadData();
        } else {
            viewLoading.setVisibility(View.GONE);
            viewNeterrorSetting.setVisibility(View.VISIBLE);
            tvErrorCode.setText("出错码：-100");
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_reload, R.id.btn_go})
    public void onClick(View v) {
        switch ((v.getId())) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_reload:
                retry();
                break;
            case R.id.btn_go:
                // Leaves navigation to NotificationHelper.gotoDuoBao, called with 0 and this
                // context.
                NotificationHelper.gotoDuoBao(0, context);
                break;
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes onCreate's setup: the adapter is detached, the bound view fields are cleared and
        // the event listener is removed.
        if(adapter != null){
            adapter.detach();
        }
        ButterKnife.unbind(this);
        EventCenter.getInstance().removeListener("GOTO_FRAGMENT", this);
    }

    @Override
    public void onEvent(String eventName, Bundle eventData) {
        // Any other event name is ignored; GOTO_FRAGMENT closes this list.
        if ("GOTO_FRAGMENT".equals(eventName)) {
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // parent.getCount counts footer rows too, so footers pass this range check. They then
        // yield null from getItemAtPosition and are dropped by the instanceof test.
        if(parent != null && position >= 0 && position < parent.getCount()){
            Object object = parent.getItemAtPosition(position);
            if(object instanceof Commodity){
                Commodity commodity = (Commodity)object;
                // The whole chain of media, image and user must be non-null, and a commodity
                // missing any link is ignored. The user id comes from image.userId, while face and
                // name come from image.user.
                if(commodity.media != null && commodity.media.image != null&& commodity.media.image.user != null){
                    //到个人中心
                    Intent intent = new Intent();
                    intent.setClass(context,PersonalCenterActivity.class);
                    intent.putExtra("key_userface", commodity.media.image.user.avatarUrl);
                    intent.putExtra("key_userid", commodity.media.image.userId);
                    intent.putExtra("key_username", commodity.media.image.user.nickName);
                    NotificationHelper.startActivity(context, intent);
                }
            }
        }
    }
}
