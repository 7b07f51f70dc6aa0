/*
 * Shows one won prize and steps it through a five-step delivery timeline. onCreate inflates the
 * layout and binds views with ButterKnife. readIntent then checks the launch extras and either
 * finishes or starts loadData, and showPrizeInfo fills the prize summary from those extras.
 * updateStatusViews maps prizeInfo.status to a stage from 0 to 3, which chooses the timeline
 * icons, title colours, buttons and address blocks. Address picking leaves through
 * startActivityForResult with request code 101 and returns through onActivityResult into
 * setAddress. setAddress stores the choice in prizeInfo and logisticsId before the confirm button
 * submits it.
 */
package com.dalneno.youbao.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalneno.commonlib.analytics.Analytics;
import com.dalneno.commonlib.util.AppUtil;
import com.dalneno.commonlib.util.DateFormatUtil;
import com.dalneno.commonlib.util.DeviceInfo;
import com.dalneno.commonlib.util.StringUtil;
import com.dalneno.commonlib.util.TaskExecutor;
import com.dalneno.youbao.R;
import com.dalneno.youbao.model.PrizeShipping;
import com.dalneno.youbao.push2.HtmlUtil;
import com.dalneno.youbao.push2.ImageOptions;
import com.dalneno.youbao.widget.LoadingDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Date;

/**
 * 中奖记录详情页面
 */
public class DuoBaoPrizedDetailActivity extends AppCompatActivity {

    /**
     * periodId, logisticsId, prizeInfo, context and handler are package-private, so other classes
     * in this package holding the activity can read and write them. periodId also gates the
     * goods-detail link in onClick.
     */
    long periodId;
    /**
     * needAll through multiple come only from the launch intent in readIntent. Their -1 defaults
     * mark missing counts. multiple defaults to 1, and only the value 10 changes the view.
     */
    private int needAll;
    private String prizedCode;
    private int participateNum;
    private long prizedTime;
    private String goodsName;
    private String goodsPic;
    private int multiple;

    /**
     * logisticsId is the address id last accepted by setAddress. It stays 0 until a pick succeeds.
     */
    long logisticsId;
    /**
     * prizeInfo holds the shipping record. updateStatusViews and setAddress both dereference it,
     * so each throws a NullPointerException if it is still null.
     */
    PrizeShipping prizeInfo;

    Context context;
    /**
     * goodsStage holds the stage from 0 to 3 set by updateStatusViews. Because it is a field and
     * not a local, a status that matches no case keeps the previous stage, which is 0 the first
     * time.
     */
    private int goodsStage;
    /**
     * Created during construction with this activity, before onCreate runs.
     */
    Handler handler = new DuoBaoPrizedDetailHandler(this);

    /**
     * These fields are filled by the ViewBinder during ButterKnife.bind in onCreate. They are null
     * before that and after unbind.
     */
    @Bind(R.id.view_loading)
    LinearLayout viewLoading;
    @Bind(R.id.view_neterror_setting)
    LinearLayout viewNeterrorSetting;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_errorcode)
    TextView tvErrorCode;

    /**
     * Each of the five timeline steps has a point icon and a title. Steps 1 to 3 also have a
     * detail line, and every step has an op text, but only the op texts of steps 2, 4 and 5 change
     * visibility in this class.
     */
    @Bind(R.id.iv_goods_state1_point)
    ImageView ivGoodsState1Point;
    @Bind(R.id.tv_goods_state1_obtaingoods)
    TextView tvGoodsState1Obtaingoods;
    @Bind(R.id.tv_goods_state1_detail)
    TextView tvGoodsState1Detail;
    @Bind(R.id.tv_goods_state1_op)
    TextView tvGoodsState1Op;

    @Bind(R.id.iv_goods_state2_point)
    ImageView ivGoodsState2Point;
    @Bind(R.id.tv_goods_state2_obtaingoods)
    TextView tvGoodsState2Obtaingoods;
    @Bind(R.id.tv_goods_state2_detail)
    TextView tvGoodsState2Detail;
    @Bind(R.id.tv_goods_state2_op)
    TextView tvGoodsState2Op;

    /**
     * The address-confirm block appears once setAddress accepts a picked address. It carries the
     * ok and other buttons.
     */
    @Bind(R.id.tv_address_confirm_telephone)
    TextView tvAddressConfirmTelephone;
    @Bind(R.id.tv_address_confirm_receiver)
    TextView tvAddressConfirmReceiver;
    @Bind(R.id.tv_address_confirm_address)
    TextView tvAddressConfirmAddress;
    @Bind(R.id.btn_address_confirm_ok)
    TextView btnAddressConfirmOk;
    @Bind(R.id.btn_address_confirm_other)
    TextView btnAddressConfirmOther;
    @Bind(R.id.layout_address_confirm)
    LinearLayout layoutAddressConfirm;

    @Bind(R.id.iv_goods_state3_point)
    ImageView ivGoodsState3Point;
    @Bind(R.id.tv_goods_state3_obtaingoods)
    TextView tvGoodsState3Obtaingoods;
    @Bind(R.id.tv_goods_state3_detail)
    TextView tvGoodsState3Detail;
    @Bind(R.id.tv_goods_state3_op)
    TextView tvGoodsState3Op;

    @Bind(R.id.iv_goods_state4_point)
    ImageView ivGoodsState4Point;
    @Bind(R.id.tv_goods_state4_obtaingoods)
    TextView tvGoodsState4Obtaingoods;
    @Bind(R.id.tv_goods_state4_op)
    TextView tvGoodsState4Op;

    @Bind(R.id.iv_goods_state5_point)
    ImageView ivGoodsState5Point;
    @Bind(R.id.tv_goods_state5_obtaingoods)
    TextView tvGoodsState5Obtaingoods;
    @Bind(R.id.tv_goods_state5_op)
    TextView tvGoodsState5Op;
    @Bind(R.id.layout_prizeddetail_goodsstatus)
    LinearLayout layoutPrizeddetailGoodsstatus;

    /**
     * The receiver block is shown and filled from prizeInfo at stages 1 to 3.
     */
    @Bind(R.id.tv_rec_info_username)
    TextView tvRecInfoUsername;
    @Bind(R.id.tv_rec_info_tele)
    TextView tvRecInfoTele;
    @Bind(R.id.tv_rec_info_address)
    TextView tvRecInfoAddress;

    @Bind(R.id.iv_winningrecord_goodsicon)
    ImageView ivWinningrecordGoodsicon;
    @Bind(R.id.tv_winningrecord_goodsname)
    TextView tvWinningrecordGoodsname;
    @Bind(R.id.tv_winningrecord_neededall)
    TextView tvWinningrecordNeededall;
    @Bind(R.id.tv_winningrecord_period)
    TextView tvWinningrecordPeriod;
    @Bind(R.id.tv_winningrecord_luckynum)
    TextView tvWinningrecordLuckynum;
    @Bind(R.id.tv_winningrecord_participate)
    TextView tvWinningrecordParticipate;
    @Bind(R.id.tv_winningrecord_prizetime)
    TextView tvWinningrecordPrizetime;
    @Bind(R.id.layout_address_info)
    View layoutAddressInfo;
    /**
     * The logistics block is made visible for statuses 2 to 7 and 11 and hidden for 0, 8, 9 and
     * 10. Status 1 leaves it as it was.
     */
    @Bind(R.id.tv_logistics_goodsname)
    TextView tvLogisticsGoodsname;
    @Bind(R.id.tv_logistics_company)
    TextView tvLogisticsCompany;
    @Bind(R.id.tv_logistics_orderid)
    TextView tvLogisticsOrderid;
    @Bind(R.id.layout_logistics_info)
    LinearLayout layoutLogisticsInfo;
    @Bind(R.id.layout_prized_info)
    View layoutPrizedInfo;

    /**
     * The category flag is shown only when multiple is 10.
     */
    @Bind(R.id.iv_goods_cate_flag)
    ImageView ivGoodsCateFlag;

    /**
     * setContentView must come before ButterKnife.bind so the views exist to be found. bind must
     * come before showPrizeInfo, which writes bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duobao_prized_detail);
        context = this;
        ButterKnife.bind(this);
        // If readIntent calls finish(), onCreate still carries on, so showPrizeInfo runs with
        // whatever extras were read.
        readIntent();
        showPrizeInfo();
    }

    /**
     * Defaults are chosen to fail the check that follows. A missing period id or prize time reads
     * 0, and a missing count reads -1. For example, an intent without key_needall gives needAll
     * -1, so needAll <= 0 holds and the activity finishes without loading. goodsPic and multiple
     * are not checked.
     */
    private void readIntent() {
        Intent i = getIntent();
        periodId = i.getLongExtra("key_periodid", 0);
        needAll = i.getIntExtra("key_needall", -1);
        prizedCode = i.getStringExtra("key_prizedcode");
        participateNum = i.getIntExtra("key_num", -1);
        prizedTime = i.getLongExtra("key_prizedtime", 0);
        goodsName = i.getStringExtra("key_goodsname");
        goodsPic = i.getStringExtra("key_goodspic");
        multiple = i.getIntExtra("key_multiple", 1);
        if (periodId <= 0 || needAll <= 0 || StringUtil.isEmpty(prizedCode) || participateNum <= 0 || prizedTime <= 0
                || StringUtil.isEmpty(goodsName)) {
            finish();
        } else {
            loadData();
        }
    }

    /**
     * 显示中奖信息
     */
    private void showPrizeInfo() {
        // The loading or error panel is chosen from current connectivity only. This check starts
        // no load; readIntent has already called loadData when the extras were valid.
        tvTitle.setText(getString(R.string.win_goods));
        if (DeviceInfo.isNetworkAvailable(context)) {
            viewLoading.setVisibility(View.VISIBLE);
            viewNeterrorSetting.setVisibility(View.GONE);
        } else {
            viewLoading.setVisibility(View.GONE);
            viewNeterrorSetting.setVisibility(View.VISIBLE);
            tvErrorCode.setText("");
        }
        // Any other multiple leaves the flag at whatever visibility the layout gives it.
        if (multiple == 10) {
            ivGoodsCateFlag.setVisibility(View.VISIBLE);
        }
        // Concatenating with "" turns the ints and the long into strings for setText, and leaves a
        // String's text as it is.
        tvWinningrecordGoodsname.setText(goodsName + "");
        // The prize code goes through HtmlUtil.colorText before display, so this view gets the
        // styled result rather than the raw code.
        tvWinningrecordLuckynum.setText(HtmlUtil.colorText(prizedCode, ""));
        tvWinningrecordNeededall.setText(needAll + "");
        tvWinningrecordParticipate.setText(participateNum + "");
        tvWinningrecordPeriod.setText(periodId + "");
        // new Date reads prizedTime as milliseconds since the epoch.
        tvWinningrecordPrizetime.setText(DateFormatUtil.formatSeconds(new Date(prizedTime)));
        // The icon loads through the shared ImageLoader instance with placeholder options.
        // goodsPic is not checked by readIntent.
        ImageLoader.getInstance().displayImage(goodsPic, ivWinningrecordGoodsicon,
                ImageOptions.getPlaceholderOptions());
    }

    /**
     * 更新状态显示
     */
    final void updateStatusViews() {
        // This switch maps the server status to a stage and sets the five point icons: checked for
        // finished steps, waiting for the current step and normal for later ones. Statuses 0, 8, 9
        // and 10 give stage 0 with step 2 waiting. Statuses 1, 2, 3, 4 and 6 give stage 1, status
        // 5 gives stage 2, and 7 and 11 give stage 3 with all five steps checked. Any other value
        // matches no case and leaves the icons and goodsStage unchanged.
        switch (prizeInfo.status) {
            case 0:
            case 8:
            case 9:
            case 10:
                layoutLogisticsInfo.setVisibility(View.GONE);
                tvGoodsState5Op.setVisibility(View.GONE);
                goodsStage = 0;

                ivGoodsState1Point.setImageResource(R.drawable.icon_duobao_goods_state_putong_checked);
                ivGoodsState2Point.setImageResource(R.drawable.icon_duobao_goods_state_waiting);
                ivGoodsState3Point.setImageResource(R.drawable.icon_duobao_goods_state_normal);
                ivGoodsState4Point.setImageResource(R.drawable.icon_duobao_goods_state_normal);
                ivGoodsState5Point.setImageResource(R.drawable.icon_duobao_goods_state_normal);
                break;
            case 2:
            case 3:
            case 4:
            case 6:
                // Example: status 3 makes the logistics block visible here, then falls into the
                // status 1 code. That gives stage 1, with steps 1 and 2 checked and step 3
                // waiting.
                layoutLogisticsInfo.setVisibility(View.VISIBLE);
                // fall through: same stage as status 1
            case 1:
                tvGoodsState5Op.setVisibility(View.GONE);
                goodsStage = 1;

                ivGoodsState1Point.setImageResource(R.drawable.icon_duobao_goods_state_putong_checked);
                ivGoodsState2Point.setImageResource(R.drawable.icon_duobao_goods_state_putong_checked);
                ivGoodsState3Point.setImageResource(R.drawable.icon_duobao_goods_state_waiting);
                ivGoodsState4Point.setImageResource(R.drawable.icon_duobao_goods_state_normal);
                ivGoodsState5Point.setImageResource(R.drawable.icon_duobao_goods_state_normal);
                break;
            case 5:
                layoutLogisticsInfo.setVisibility(View.VISIBLE);
                tvGoodsState5Op.setVisibility(View.GONE);
                goodsStage = 2;

                ivGoodsState1Point.setImageResource(R.drawable.icon_duobao_goods_state_putong_checked);
                ivGoodsState2Point.setImageResource(R.drawable.icon_duobao_goods_state_putong_checked);
                ivGoodsState3Point.setImageResource(R.drawable.icon_duobao_goods_state_putong_checked);
                ivGoodsState4Point.setImageResource(R.drawable.icon_duobao_goods_state_waiting);
                ivGoodsState5Point.setImageResource(R.drawable.icon_duobao_goods_state_normal);
                break;
            case 7:
            case 11:
                layoutLogisticsInfo.setVisibility(View.VISIBLE);
                goodsStage = 3;

                // Stage 3 is the only stage that shows step 5's op text, which opens feedback in
                // onClick.
                tvGoodsState5Op.setVisibility(View.VISIBLE);
                ivGoodsState1Point.setImageResource(R.drawable.icon_duobao_goods_state_putong_checked);
                ivGoodsState2Point.setImageResource(R.drawable.icon_duobao_goods_state_putong_checked);
                ivGoodsState3Point.setImageResource(R.drawable.icon_duobao_goods_state_putong_checked);
                ivGoodsState4Point.setImageResource(R.drawable.icon_duobao_goods_state_putong_checked);
                ivGoodsState5Point.setImageResource(R.drawable.icon_duobao_goods_state_putong_checked);
                break;
        }
        // This second switch sets texts and buttons by stage. Stage 0 shows only step 2's op for
        // picking an address and hides both address blocks. Stages 1 to 3 show the receiver block
        // filled from prizeInfo. They differ in which step titles turn blue and in whether step
        // 4's op is shown.
        switch (goodsStage) {
            case 0:
                tvGoodsState2Op.setVisibility(View.VISIBLE);
                tvGoodsState4Op.setVisibility(View.GONE);
                layoutAddressConfirm.setVisibility(View.GONE);
                layoutAddressInfo.setVisibility(View.GONE);
                break;
            case 1:
                // Titles up to the current step use bluetext and later ones use text_subtitle.
                // Stage 1 colours step 3 blue and steps 4 and 5 in the subtitle colour.
                tvGoodsState3Obtaingoods.setTextColor(getResources().getColor(R.color.bluetext));
                tvGoodsState4Obtaingoods.setTextColor(getResources().getColor(R.color.text_subtitle));
                tvGoodsState5Obtaingoods.setTextColor(getResources().getColor(R.color.text_subtitle));

                tvGoodsState3Detail.setVisibility(View.VISIBLE);
                tvGoodsState3Detail.setText("");
                tvGoodsState2Detail.setVisibility(View.VISIBLE);
                // Step 2's detail line and the receiver block both show
                // prizeInfo.getFullAddress(), with telNumber and receiver beside it.
                tvGoodsState2Detail.setText(prizeInfo.getFullAddress());
                tvGoodsState2Op.setVisibility(View.GONE);
                tvGoodsState4Op.setVisibility(View.GONE);
                layoutAddressConfirm.setVisibility(View.GONE);
                layoutAddressInfo.setVisibility(View.VISIBLE);
                tvRecInfoAddress.setText(prizeInfo.getFullAddress());
                tvRecInfoTele.setText(prizeInfo.telNumber);
                tvRecInfoUsername.setText(prizeInfo.receiver);
                break;
            case 2:
                tvGoodsState3Obtaingoods.setTextColor(getResources().getColor(R.color.bluetext));
                tvGoodsState4Obtaingoods.setTextColor(getResources().getColor(R.color.bluetext));
                tvGoodsState5Obtaingoods.setTextColor(getResources().getColor(R.color.text_subtitle));

                tvGoodsState3Detail.setVisibility(View.VISIBLE);
                tvGoodsState3Detail.setText("");
                tvGoodsState2Detail.setVisibility(View.VISIBLE);
                tvGoodsState2Detail.setText(prizeInfo.getFullAddress());
                tvGoodsState2Op.setVisibility(View.GONE);
                // Step 4's op is visible only at stage 2, where onClick uses it to run the check
                // task.
                tvGoodsState4Op.setVisibility(View.VISIBLE);
                layoutAddressConfirm.setVisibility(View.GONE);
                layoutAddressInfo.setVisibility(View.VISIBLE);
                tvRecInfoAddress.setText(prizeInfo.getFullAddress());
                tvRecInfoTele.setText(prizeInfo.telNumber);
                tvRecInfoUsername.setText(prizeInfo.receiver);
                break;
            case 3:
                tvGoodsState3Obtaingoods.setTextColor(getResources().getColor(R.color.bluetext));
                tvGoodsState4Obtaingoods.setTextColor(getResources().getColor(R.color.bluetext));
                tvGoodsState5Obtaingoods.setTextColor(getResources().getColor(R.color.bluetext));

                tvGoodsState2Detail.setVisibility(View.VISIBLE);
                tvGoodsState2Detail.setText(prizeInfo.getFullAddress());
                tvGoodsState3Detail.setVisibility(View.VISIBLE);
                tvGoodsState3Detail.setText("");
                tvGoodsState2Op.setVisibility(View.GONE);
                tvGoodsState4Op.setVisibility(View.GONE);
                layoutAddressConfirm.setVisibility(View.GONE);
                layoutAddressInfo.setVisibility(View.VISIBLE);
                tvRecInfoAddress.setText(prizeInfo.getFullAddress());
                tvRecInfoTele.setText(prizeInfo.telNumber);
                tvRecInfoUsername.setText(prizeInfo.receiver);
                break;
        }
        // These lines run for every status, including stage 0 when the logistics block is hidden.
        // Because of the + "", a null company or order id shows as the text null.
        tvLogisticsGoodsname.setText(goodsName + "");
        tvLogisticsCompany.setText(prizeInfo.company + "");
        tvLogisticsOrderid.setText(prizeInfo.thirdPartyOrderId + "");
        // prizeInfo.prizeTime is read as milliseconds and shown to the minute with the pattern
        // yyyy-MM-dd HH:mm.
        tvGoodsState1Detail.setText(DateFormatUtil.format("yyyy-MM-dd HH:mm", new Date(prizeInfo.prizeTime)) + "");
    }

    /**
     * Checks the picked address before storing it. A logisticsId below 0, such as the -1 default
     * from onActivityResult when the extra is missing, or any empty part shows a failure toast and
     * changes nothing. A logisticsId of 0 passes the check.
     */
    private void setAddress(String province, String city, String county, String town, String detail, String receiver,
            String telephone, long logisticsId) {
        if (logisticsId < 0 || StringUtil.isEmpty(detail) || StringUtil.isEmpty(province)
                || StringUtil.isEmpty(city) || StringUtil.isEmpty(county) || StringUtil.isEmpty(town)
                || StringUtil.isEmpty(telephone) || StringUtil.isEmpty(receiver)) {
            Toast.makeText(context, "地址选择失败！", Toast.LENGTH_SHORT).show();
            return;
        }
        // A valid pick overwrites the address fields of prizeInfo, so prizeInfo must already be
        // set. Note that the county argument is stored in prizeInfo.area.
        this.logisticsId = logisticsId;
        prizeInfo.province = province;
        prizeInfo.city = city;
        prizeInfo.area = county;
        prizeInfo.town = town;
        prizeInfo.address = detail;
        prizeInfo.receiver = receiver;
        prizeInfo.telNumber = telephone;

        // Showing the confirm block and hiding step 2's op leaves the user two choices: confirm
        // this address or pick another.
        layoutAddressConfirm.setVisibility(View.VISIBLE);
        tvAddressConfirmAddress.setText(prizeInfo.getFullAddress());
        tvAddressConfirmReceiver.setText(receiver + "");
        tvAddressConfirmTelephone.setText(telephone + "");
        tvGoodsState2Op.setVisibility(View.GONE);
    }

    /**
     * Hands a DuoBaoPrizedDetailLoadTask built with this activity to TaskExecutor.executeCached.
     * It is called from readIntent on valid extras and from retryLoad when the network is
     * available.
     */
    final void loadData() {
        TaskExecutor.executeCached(new DuoBaoPrizedDetailLoadTask(this));
    }

    /**
     * 重新加载
     */
    private void retryLoad() {
        // Unlike showPrizeInfo, this also starts loadData, but only when a network is available.
        // Offline it shows the error panel with an empty error code.
        if (DeviceInfo.isNetworkAvailable(context)) {
            viewLoading.setVisibility(View.VISIBLE);
            viewNeterrorSetting.setVisibility(View.GONE);
            loadData();
        } else {
            viewLoading.setVisibility(View.GONE);
            viewNeterrorSetting.setVisibility(View.VISIBLE);
            tvErrorCode.setText("");
        }
    }

    @OnClick({ R.id.iv_back, R.id.btn_reload, R.id.tv_goods_state2_op,
            R.id.btn_address_confirm_ok, R.id.btn_address_confirm_other, R.id.tv_goods_state4_op,
            R.id.tv_goods_state5_op, R.id.layout_prized_info })
    public void onClick(View view) {
        // One handler serves all the clickable views. The ViewBinder attaches the listeners, and
        // this switch picks the action by view id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_reload:
                retryLoad();
                break;
            case R.id.tv_goods_state2_op:
            // Step 2's op and the "other address" button both open the address list in select
            // mode. They use request code 101, which onActivityResult matches.
            case R.id.btn_address_confirm_other: {
                Intent i = new Intent();
                i.setClass(context, DuoBaoAddressAdminActivity.class);
                i.putExtra("key_select_mode", true);
                startActivityForResult(i, 101);
                // The same analytics event id is sent from three branches.
                Analytics.onEvent(context, 10000302, "");
                break;
            }
            case R.id.btn_address_confirm_ok:
                // 确认收货地址
                new LoadingDialog(context, new DuoBaoPrizedDetailSubmitTask(this)).showAndRun();
                break;
            case R.id.tv_goods_state4_op:
                Analytics.onEvent(context, 10000302, "");
                // Logs the shared event first, then runs the check task inside a LoadingDialog, in
                // the same way as the submit branch.
                new LoadingDialog(context, new DuoBaoPrizedDetailCheckTask(this)).showAndRun();
                break;
            case R.id.tv_goods_state5_op: {
                // 问题反馈
                Analytics.onEvent(context, 10000302, "");
                Intent i = new Intent();
                i.setClass(context, UserFeedAcivity.class);
                // The feedback screen is started through AppUtil.startActivity with the activity
                // as context.
                AppUtil.startActivity(context, i);
                break;
            }
            case R.id.layout_prized_info: {
                // 点击详情
                if (periodId > 0) {
                    Intent i = new Intent();
                    i.setClass(context, GoodsDetailActivity.class);
                    i.putExtra("period_id", periodId);
                    AppUtil.startActivity(context, i);
                }
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 101 that come back RESULT_OK with data are used. A
        // cancelled pick or null data leaves the current address untouched.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // A missing logisticsId extra reads -1, which setAddress rejects. A missing string
                // extra reads null.
                long logisticsId = data.getLongExtra("logisticsId", -1);
                String detail = data.getStringExtra("detail");
                String province = data.getStringExtra("province");
                String city = data.getStringExtra("city");
                String county = data.getStringExtra("county");
                String town = data.getStringExtra("town");
                String telephone = data.getStringExtra("telephone");
                String receiver = data.getStringExtra("receiver");
                // The arguments are passed in setAddress's parameter order, receiver before
                // telephone, not in the order the extras were read above.
                setAddress(province, city, county, town, detail, receiver, telephone, logisticsId);
            }
        }
    }
}
