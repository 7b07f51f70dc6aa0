/*
 * Lists a user's winning records in a pull-to-refresh list with a horizontal guess-you-like strip,
 * and opens DuoBaoPrizedDetailActivity for a tapped record. onCreate binds views, registers for
 * GOTO_FRAGMENT and UPDATE_LOGISTICS_INFO, and reads the user id. initViews then sets the loading
 * or network-error state, wires the refresh and scroll listeners, adds two list footers and starts
 * the first load. Later reloads come from the retry button and from UPDATE_LOGISTICS_INFO events,
 * both through loadRecords. onDestroy reverses the binding, both registrations and the two
 * adapters.
 */
package com.dalneno.youbao.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalneno.commonlib.event.EventCenter;
import com.dalneno.commonlib.event.EventListener;
import com.dalneno.commonlib.util.AppUtil;
import com.dalneno.commonlib.util.DeviceInfo;
import com.dalneno.commonlib.util.StringUtil;
import com.dalneno.youbao.R;
import com.dalneno.youbao.adapter.DuoBaoPrizedRecordAdapter;
import com.dalneno.youbao.adapter.GuessYouLikeAdapter;
import com.dalneno.youbao.model.Commodity;
import com.dalneno.youbao.push2.NotificationHelper;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class DuoBaoPrizedRecordActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, EventListener{
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.view_loading)
    LinearLayout viewLoading;
    @Bind(R.id.view_neterror_setting)
    LinearLayout viewNeterrorSetting;
    @Bind(R.id.recycler_guess_you_like)
    RecyclerView recyclerGuessYouLike;
    @Bind(R.id.layout_duobao_winningrecord_nothing)
    ScrollView layoutDuobaoWinningrecordNothing;
    @Bind(R.id.ptr_duobao_winning_record)
    PullToRefreshListView ptrDuobaoWinningRecord;
    @Bind(R.id.layout_duobao_winningrecord_something)
    LinearLayout layoutDuobaoWinningrecordSomething;
    @Bind(R.id.tv_errorcode)
    TextView tvErrorCode;

    /**
     * Set in onCreate before initViews passes it to the adapters and to LayoutInflater.
     */
    Context context;

    private LayoutInflater inflater;

    //data
    private String userId;

    //adapter
    GuessYouLikeAdapter guessAdapter;
    DuoBaoPrizedRecordAdapter prizedAdapter;
    //footer
    View footerLoadingView;
    /**
     * These are children of the two footer roots; the roots stay in the list while only these
     * children are shown or hidden.
     */
    View footerLoadingProgress;
    View footerEmptyView;
    View footerEmptyHint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duobao_prizedrecord);

        //初始化binder
        ButterKnife.bind(this);

        // onEvent closes the screen on GOTO_FRAGMENT and reloads on UPDATE_LOGISTICS_INFO;
        // onDestroy removes both registrations.
        EventCenter.getInstance().addListener("GOTO_FRAGMENT", this);
        EventCenter.getInstance().addListener("UPDATE_LOGISTICS_INFO", this);

        context = this;
        inflater = LayoutInflater.from(context);

        loadArguments();
        initViews();
    }

    private void loadArguments(){
        Intent intent = getIntent();
        // Null when the extra is absent, and passed as is to DuoBaoPrizedRecordAdapter.
        userId = intent.getStringExtra("key_userid");
    }

    private void initViews(){
        tvTitle.setText(getString(R.string.duobao_history_win));

        // The availability check picks only the initial state: with a network the loading view
        // shows, without one the error view shows with code -100. loadRecords at the end of
        // initViews runs in both cases.
        if(DeviceInfo.isNetworkAvailable(context)){
            viewLoading.setVisibility(View.VISIBLE);
            viewNeterrorSetting.setVisibility(View.GONE);
        }else {
            viewLoading.setVisibility(View.GONE);
            viewNeterrorSetting.setVisibility(View.VISIBLE);
            tvErrorCode.setText("出错码：-100");
        }

        // Both listeners are given this activity rather than the adapter.
        ptrDuobaoWinningRecord.setOnRefreshListener(new DuoBaoPrizedRecordRefreshListener(this));
        ptrDuobaoWinningRecord.setOnScrollListener(new DuoBaoPrizedRecordScrollListener(this));
        prizedAdapter = new DuoBaoPrizedRecordAdapter(context, userId);
        ptrDuobaoWinningRecord.setAdapter(prizedAdapter);

        // Footers go on the inner ListView from getRefreshableView with isSelectable false, so
        // taps on them give no item clicks; the loading footer is added first and sits above the
        // empty one.
        footerLoadingView = LayoutInflater.from(context).inflate(R.layout.duobao_visitbutshow_footer_loading, null);
        footerLoadingProgress = footerLoadingView.findViewById(R.id.hProgressBar1);
        ((ListView) ptrDuobaoWinningRecord.getRefreshableView()).addFooterView(footerLoadingView, null, false);
        // Both footer children start hidden right after their footers are added.
        footerLoadingProgress.setVisibility(View.GONE);

        footerEmptyView = LayoutInflater.from(context).inflate(R.layout.duobao_visitbutshow_footer_empty, null);
        footerEmptyHint = footerEmptyView.findViewById(R.id.tv_hint);
        ((ListView) ptrDuobaoWinningRecord.getRefreshableView()).addFooterView(footerEmptyView, null, false);
        footerEmptyHint.setVisibility(View.GONE);

        //猜你喜欢
        LinearLayoutManager layout = new LinearLayoutManager(context);
        // 0 is LinearLayoutManager's horizontal orientation, so the guess-you-like items scroll
        // sideways.
        layout.setOrientation(0);
        recyclerGuessYouLike.setLayoutManager(layout);
        guessAdapter = new GuessYouLikeAdapter(context);
        recyclerGuessYouLike.setAdapter(guessAdapter);

        // This activity is the item listener itself through its onItemClick override.
        ptrDuobaoWinningRecord.setOnItemClickListener(this);

        loadRecords();
    }

    /**
     * 夺宝-已中奖，个人获得夺宝记录
     */
    private void loadRecords(){
        if(prizedAdapter != null){

            // Hides the footer progress before each full refresh, whether it comes from initViews,
            // retry or an event.
            if(footerLoadingProgress != null){
                footerLoadingProgress.setVisibility(View.GONE);
            }

            // The callback receives this activity so the result can update its views.
            prizedAdapter.refresh(new DuoBaoPrizedRecordDataCallback(this));
        }
    }

    private void retryLoading(){
        // Checks the network again at click time; without a connection it shows the error view
        // with code -100 and skips loadRecords.
        if (DeviceInfo.isNetworkAvailable(context)) {
            //记录没有记载出来，重新加载
            viewLoading.setVisibility(View.VISIBLE);
            viewNeterrorSetting.setVisibility(View.GONE);

            //重新加载记录
            loadRecords();
        }else {
            viewLoading.setVisibility(View.GONE);
            viewNeterrorSetting.setVisibility(View.VISIBLE);
            tvErrorCode.setText("出错码：-100");
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_show_duobao, R.id.btn_reload})
    public void onClick(View view){
        switch(view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_show_duobao:
                // Finishing before gotoDuoBao keeps this screen from being returned to from the
                // duobao screen.
                finish();

                NotificationHelper.gotoDuoBao(0, this);
                break;
            case R.id.btn_reload://点击重试加载夺宝记录
                retryLoading();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id){
        // getItemAtPosition goes through the list's own adapter, which counts any header or footer
        // rows, and the instanceof check drops any row that is not a Commodity.
        if (parent != null && position >= 0 && position < parent.getCount()) {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof Commodity) {
                //跳转到夺宝中奖的详情页
                Commodity data = (Commodity) item;

                Intent intent = new Intent();
                intent.setClass(context, DuoBaoPrizedDetailActivity.class);
                // Commodity fields carry record data: id is sent as the period id and price as
                // key_needall.
                intent.putExtra("key_periodid", data.id);

                intent.putExtra("key_needall", data.price);
                // Media and product extras are added only when those objects are non-null, so the
                // detail screen can receive neither.
                if(data.media != null) {
                    // createTime is used when positive, otherwise startTime; with createTime 0 and
                    // startTime 1500, 1500 is sent. The prized code falls back to title when path
                    // is null or empty.
                    intent.putExtra("key_prizedtime", data.media.createTime > 0 ? data.media.createTime : data.startTime);
                    intent.putExtra("key_num", data.media.mediaType);
                    intent.putExtra("key_prizedcode", StringUtil.isEmpty(data.media.path) ? data.title : data.media.path);
                }
                if(data.product != null) {
                    intent.putExtra("key_goodsname", data.product.title);
                    intent.putExtra("key_goodspic", data.product.brand);
                    intent.putExtra("key_multiple", data.product.quantity);
                }
                AppUtil.startActivity(context, intent);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Nulls the bound view fields before the registrations and adapters are released.
        ButterKnife.unbind(this);

        EventCenter.getInstance().removeListener("GOTO_FRAGMENT", this);
        EventCenter.getInstance().removeListener("UPDATE_LOGISTICS_INFO", this);

        // Each adapter is released only if initViews created it, prizedAdapter through detach and
        // guessAdapter through release.
        if(prizedAdapter != null) {
            prizedAdapter.detach();
        }
        
        if(guessAdapter != null) {
            guessAdapter.release();
        }
    }

    @Override
    public void onEvent(String type, Bundle data) {
        if("GOTO_FRAGMENT".equals(type)){
            finish();
        } else if("UPDATE_LOGISTICS_INFO".equals(type)){
            loadRecords();
        }
    }
}
