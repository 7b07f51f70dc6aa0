/*
 * Shows one period's participation records for a goods item and opens DuoBaoCodesActivity for a
 * tapped row. The launching intent supplies the period id, goods name, user id and prized number,
 * and a DuoBaoDetailAdapter built from them loads the rows into the list. onCreate must bind views
 * before loadArguments and initViews, because initViews writes to bound fields and builds the
 * adapter from the loaded extras. A GOTO_FRAGMENT event closes the screen, and onDestroy undoes
 * the binding, the event registration and the adapter.
 */
package com.dalneno.youbao.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.dalneno.commonlib.event.EventCenter;
import com.dalneno.commonlib.event.EventListener;
import com.dalneno.commonlib.util.StringUtil;
import com.dalneno.youbao.R;
import com.dalneno.youbao.adapter.DuoBaoDetailAdapter;
import com.dalneno.youbao.model.FeedItem;
import com.dalneno.youbao.push2.NotificationHelper;

public class DuoBaoDetailActivity extends AppCompatActivity implements EventListener{
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.layout_duobao_detail_loaderror)
    LinearLayout layoutDuobaoDetailLoaderror;
    @Bind(R.id.tv_duobao_detail_goodsname)
    TextView tvDuobaoDetailGoodsname;
    @Bind(R.id.tv_duobao_detail_periodnum)
    TextView tvDuobaoDetailPeriodnum;
    @Bind(R.id.tv_duobao_detail_myparticipate)
    TextView tvDuobaoDetailMyparticipate;
    @Bind(R.id.layout_duobao_detail_periodinfo)
    LinearLayout layoutDuobaoDetailPeriodinfo;
    @Bind(R.id.list_duobao_detail)
    ListView listDuobaoDetail;

    /**
     * Set in onCreate before initViews hands it to the adapter and later to the item-click intent.
     */
    private Context context;

    //data
    long periodId;
    /**
     * Null when the extra is absent; the row click then replaces it with the tapped item's product
     * title.
     */
    String goodsName;
    int totalBid;
    private String userId;
    /**
     * Passed through unchanged to DuoBaoCodesActivity when a FeedItem row is tapped.
     */
    private String prizedNum;//揭晓会员购买号码

    //adapter
    DuoBaoDetailAdapter adapter;

    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_duobao_detail);

        // Lets another screen close this one through EventCenter; onDestroy removes the same
        // registration so the finished activity is no longer notified.
        EventCenter.getInstance().addListener("GOTO_FRAGMENT", this);

        //初始化binder
        ButterKnife.bind(this);

        // Must be set before initViews, which passes it to the adapter.
        context = this;

        // Order matters: initViews reads the fields loadArguments fills.
        loadArguments();
        initViews();
    }

    private void loadArguments(){
        Intent intent = getIntent();
        // Missing extras become 0 for the numbers and null for the strings, so a launch without
        // key_periodid asks the adapter for period 0.
        periodId = intent.getLongExtra("key_periodid", 0);
        goodsName = intent.getStringExtra("key_goodsname");
        totalBid = intent.getIntExtra("key_totalbid", 0);
        userId = intent.getStringExtra("key_userid");
        prizedNum = intent.getStringExtra("key_prizednum");
    }

    private void initViews(){
        tvTitle.setText(getString(R.string.project_information));

        // The adapter gets the user, period and goods name up front; loadRecords then asks it to
        // fetch that period.
        adapter = new DuoBaoDetailAdapter(context, userId, periodId, goodsName);
        listDuobaoDetail.setAdapter(adapter);

        loadRecords();
    }

    private void loadRecords(){
        if(adapter != null){
            // The callback receives this activity so the load result can be applied to it.
            adapter.reloadPeriod(periodId, new DuoBaoDetailLoadCallback(this));
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_menu})
    public void onClick(View view){
        switch(view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                break;
        }
    }

    @OnItemClick(R.id.list_duobao_detail)
    public void onClick(AdapterView<?> parent, View view, int position, long id) {
        // The bounds check against parent.getCount() keeps adapter.getItem from being called with
        // a position outside the list.
        if(parent != null && position >=0 && position < parent.getCount()) {
            Intent intent = new Intent();
            // Period, goods name and user id are always sent; the remaining extras are added only
            // when the row is a FeedItem.
            intent.setClass(context, DuoBaoCodesActivity.class);
            intent.putExtra("key_periodid", periodId);
            intent.putExtra("key_goodsname", goodsName);
            intent.putExtra("key_userid", userId);

            Object data = adapter.getItem(position);
            if(data instanceof FeedItem){
                FeedItem item = (FeedItem)data;

                // FeedItem fields carry record data here: commentCount goes out as key_totalbid
                // and title as key_ordersnum.
                intent.putExtra("key_totalbid", item.commentCount);
                intent.putExtra("key_ordersnum", item.title);
                intent.putExtra("key_prizednum", prizedNum);

                // When no goods name came in, the key_goodsname extra put above is overwritten
                // with the item's product title, if the product is present.
                if(StringUtil.isEmpty(goodsName)){
                    if(item.commodity.product != null) {
                        intent.putExtra("key_goodsname", item.commodity.product.title);
                    }
                }
            }

            NotificationHelper.startActivity(context, intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Nulls the bound view fields before the listener and adapter are released.
        ButterKnife.unbind(this);

        EventCenter.getInstance().removeListener("GOTO_FRAGMENT", this);

        // The adapter exists only once initViews has run, hence the check before detach.
        if(adapter != null) {
            adapter.detach();
        }
    }

    @Override
    public void onEvent(String type, Bundle data) {
        // Any GOTO_FRAGMENT event closes this screen whatever the bundle holds; other types are
        // ignored.
        if("GOTO_FRAGMENT".equals(type)){
            finish();
        }
    }

}
