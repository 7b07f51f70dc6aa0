/*
 * Shows one goods period: an image pager, a status-dependent panel, the current user's own codes
 * and buttons that open related screens. The caller supplies data with setPeriod and setPeriodId,
 * then refresh draws it. It does so through updatePeriodState, which switches panels on
 * period.count and may start a countdown timer, and showMyCodes, which lays myCodes out as a grid.
 * loadMyCodes fills myCodes, postUpdate hands a period to PeriodLoadTask, and a LOGIN_SUCCESS
 * event schedules a RefreshTask. The constructor binds views and registers listeners, and release
 * undoes them.
 */
package com.dalneno.youbao.widget.headerview;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellano.account.login.AccountManager;
import com.dalneno.commonlib.analytics.Analytics;
import com.dalneno.commonlib.event.EventCenter;
import com.dalneno.commonlib.event.EventListener;
import com.dalneno.commonlib.net.ApiResponse;
import com.dalneno.commonlib.util.DateFormatUtil;
import com.dalneno.commonlib.util.StringUtil;
import com.dalneno.commonlib.util.TaskExecutor;
import com.dalneno.feed.activity.FeedActivity;
import com.dalneno.youbao.R;
import com.dalneno.youbao.activity.CommonWebActivity;
import com.dalneno.youbao.activity.PersonalCenterActivity;
import com.dalneno.youbao.activity.PreReleasedActivity;
import com.dalneno.youbao.adapter.BannerPagerAdapter;
import com.dalneno.youbao.model.Commodity;
import com.dalneno.youbao.net.GoodsOrderApi;
import com.dalneno.youbao.prefs.UserPrefs;
import com.dalneno.youbao.push2.HtmlUtil;
import com.dalneno.youbao.push2.ImageOptions;
import com.dalneno.youbao.push2.LogUtil;
import com.dalneno.youbao.push2.NotificationHelper;
import com.viewpagerindicator.CirclePageIndicator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Also an EventListener, so the login broadcast registered in the constructor reaches onEvent.
 */
public class GoodsDetailHeaderView extends BaseHeaderView implements EventListener {

	@Bind(R.id.viewpager_goods_icons)
	ViewPager viewpagerGoodsIcons;
	@Bind(R.id.indicator)
	CirclePageIndicator indicator;
	@Bind(R.id.iv_goods_cate_flag)
	ImageView ivGoodsCateFlag;
	/**
	 * 商品标题
	 */
	@Bind(R.id.tv_goods_detail_name)
	TextView tvGoodsDetailName;

	@Bind(R.id.tv_goods_detail_period)
	TextView tvGoodsDetailPeriod;
	@Bind(R.id.progress_goods_detail)
	ProgressBar progressGoodsDetail;
	@Bind(R.id.tv_goods_detail_neededall)
	TextView tvGoodsDetailNeededall;
	@Bind(R.id.tv_goods_detail_neededelse)
	TextView tvGoodsDetailNeededelse;
	@Bind(R.id.layout_goods_detail_betting)
	LinearLayout layoutGoodsDetailBetting;
	@Bind(R.id.iv_lucky_userface)
	ImageView ivLuckyUserface;
	@Bind(R.id.tv_lucky_username)
	TextView tvLuckyUsername;
	@Bind(R.id.tv_lucky_address)
	TextView tvLuckyAddress;
	@Bind(R.id.tv_lucky_userid)
	TextView tvLuckyUserid;
	@Bind(R.id.newest_open_new_tv_period_num)
	TextView tvLotteryPeriodNum;
	@Bind(R.id.tv_lucky_user_participate_num)
	TextView tvLuckyUserParticipateNum;
	@Bind(R.id.newest_open_new_tv_rewardTime)
	TextView tvLotteryOpenTime;
	@Bind(R.id.btn_luckynum_cal)
	TextView btnLuckynumCal;
	@Bind(R.id.tv_luckynum_txt)
	TextView tvLuckynumTxt;
	@Bind(R.id.tv_luckynum)
	TextView tvLuckynum;
	@Bind(R.id.layout_goods_detail_luckycard)
	RelativeLayout layoutGoodsDetailLuckycard;
	@Bind(R.id.btn_countdown_cal_detail)
	TextView btnCountdownCalDetail;
	@Bind(R.id.tv_countdown_period_num)
	TextView tvCountdownPeriodNum;
	@Bind(R.id.tv_goods_detail_countdown)
	TextView tvGoodsDetailCountdown;
	@Bind(R.id.tv_goods_detail_countdown_error)
	TextView tvGoodsDetailCountdownError;
	@Bind(R.id.layout_goods_detail_countdown_error)
	LinearLayout layoutGoodsDetailCountdownError;
	@Bind(R.id.layout_goods_detail_countdown)
	LinearLayout layoutGoodsDetailCountdown;
	@Bind(R.id.tv_my_code_total)
	TextView tvMyCodeTotal;
	@Bind(R.id.table_my_code)
	TableLayout tableMyCode;
	@Bind(R.id.tv_tw_detail)
	TextView tvTwDetail;
	@Bind(R.id.btn_goods_graphic_detial)
	RelativeLayout btnGoodsGraphicDetial;
	@Bind(R.id.tv_opened_detail)
	TextView tvOpenedDetail;
	@Bind(R.id.btn_goods_past_period)
	RelativeLayout btnGoodsPastPeriod;
	@Bind(R.id.tv_sd_detail)
	TextView tvSdDetail;
	@Bind(R.id.btn_goods_shareorder_detail)
	RelativeLayout btnGoodsShareorderDetail;
	@Bind(R.id.layout_goods_detail_relative)
	LinearLayout layoutGoodsDetailRelative;
	@Bind(R.id.tv_period_start_time)
	TextView tvPeriodStartTime;

	/**
	 * 我的投注号码
	 */
	List myCodes = new ArrayList<>();

	/**
	 * Source for refresh and the click extras. While null, refresh does nothing and the click
	 * handlers send null or 0 extras.
	 */
	Commodity period;

	/**
	 * Used for the codes query and the lucky-number page. It may be set without period; the
	 * past-period button falls back to period.id when this is below 1.
	 */
	long periodId;

	/**
	 * Only the count 1 branch creates a timer, and it cancels any earlier one first, so at most
	 * one is held here.
	 */
	private CountDownTimer countDownTimer;

	Handler handler = new GoodsDetailMessageHandler(this);
	BannerPagerAdapter goodsIconAdapter;
    private DisplayImageOptions imageOptions;
	/**
	 * Registered on goodsIconAdapter in initViewPager and unregistered in release, so it observes
	 * the adapter only while this view is live.
	 */
	private DataSetObserver adapterObserver = new IndicatorVisibilityObserver(this);

	public GoodsDetailHeaderView(Context context) {
		super(context);
		View view = LayoutInflater.from(context).inflate(
				R.layout.activity_goods_detail_header, null);
		// Binding must precede initViewPager, which dereferences viewpagerGoodsIcons and
		// indicator. The listener added next is removed again in release.
		ButterKnife.bind(this,view);
		EventCenter.getInstance().addListener("LOGIN_SUCCESS",this);
		setView(view);
		this.initViewPager();
	}

	/**
	 * Attaches the observer to the adapter before the adapter is given to the pager. It also
	 * builds the image options later used for the winner's avatar.
	 */
	private void initViewPager(){
		goodsIconAdapter = new BannerPagerAdapter(getContext());
        goodsIconAdapter.registerDataSetObserver(adapterObserver);
		viewpagerGoodsIcons.setAdapter(goodsIconAdapter);
		indicator.setSnap(true);
        //图片选项
        imageOptions = ImageOptions.getRoundedPlaceholderOptions();
	}

	public void setPeriod(Commodity period) {
		this.period = period;
	}

	public void setPeriodId(long periodId) {
		this.periodId = periodId;
	}

	/**
	 * Receives all six bound clicks. Each case builds an Intent for one screen and starts it
	 * through NotificationHelper with this view's context. Extras fall back to null or 0 when
	 * period or its product is missing, so a click before setPeriod still opens a screen.
	 */
	@OnClick({R.id.btn_luckynum_cal,R.id.btn_countdown_cal_detail,R.id.btn_goods_graphic_detial,R.id.btn_goods_past_period
	,R.id.btn_goods_shareorder_detail,R.id.layout_goods_detail_luckycard})
	public void onClick(View v) {
		Intent i;
		switch (v.getId()) {
			case R.id.btn_luckynum_cal:
				// 幸运号
				i = new Intent();
				i.setClass(getContext(), CommonWebActivity.class);
				i.putExtra("key_refreshable", true);
				i.putExtra("url", "http://api.example/prizeMsg/getCountNumberData?periodNumber="
						+ periodId);
				NotificationHelper.startActivity(getContext(), i);
				Analytics.submitEvent(getContext(), 10000207, "");
				break;
			// Opens the same page as the lucky-number button, keyed by periodId, but submits no
			// analytics event.
			case R.id.btn_countdown_cal_detail:
				// 倒计时
				i = new Intent();
				i.setClass(getContext(), CommonWebActivity.class);
				i.putExtra("key_refreshable", true);
				i.putExtra("url", "http://api.example/prizeMsg/getCountNumberData?periodNumber="
						+ periodId);
				NotificationHelper.startActivity(getContext(), i);
				break;
			case R.id.btn_goods_graphic_detial:
				// 图文详情
				i = new Intent();
				i.setClass(getContext(), CommonWebActivity.class);
				i.putExtra("key_refreshable", true);
				i.putExtra("title", "");
				// The product description is passed as the page address. Without a period or
				// product the url extra is null.
				i.putExtra("url", period == null || period.product == null ? null : period.product.description);
				NotificationHelper.startActivity(getContext(), i);
				Analytics.submitEvent(getContext(), 10000205, "");
				break;
			case R.id.btn_goods_past_period:
				// 往期揭晓
				i = new Intent();
				i.setClass(getContext(), PreReleasedActivity.class);
				// Prefers periodId and falls back to period.id only when periodId is below 1. For
				// example, periodId 0 with period.id 1234 sends 1234, and with no period it sends
				// 0.
				long tmp = periodId < 1 ? (period == null ? 0 : period.id) : periodId;
				i.putExtra("key_periodid", tmp);
				tmp = period==null || period.product==null? 0 :period.product.productId;
				i.putExtra("key_goodsid",tmp);
				NotificationHelper.startActivity(getContext(), i);
				Analytics.submitEvent(getContext(), 10000205, "");
				break;
			case R.id.btn_goods_shareorder_detail:
				// 晒单详情
				i = new Intent();
				i.setClass(getContext(), FeedActivity.class);
				i.putExtra("KEY_GOODSID", period == null || period.product == null ? 0 : period.product.productId);
				NotificationHelper.startActivity(getContext(), i);
				Analytics.submitEvent(getContext(), 10000205, "");
				break;
			// Opens the winner's page only when period.media.image exists; otherwise the click
			// does nothing. Name and avatar extras are added only when a user object is present.
			case R.id.layout_goods_detail_luckycard:
				if (period != null && period.media != null
						&& period.media.image != null) {
					i = new Intent();
					i.setClass(getContext(), PersonalCenterActivity.class);

					i.putExtra("key_userid",
							period.media.image.userId);
					if (period.media.image.user != null) {
						i.putExtra("key_username",
								period.media.image.user.nickName);
						i.putExtra("key_userface",
								period.media.image.user.avatarUrl);
					}

					NotificationHelper.startActivity(getContext(), i);

				}
				break;
		}

	}

	/**
	 * Draws the state of a non-null period at once, then schedules a PeriodLoadTask on the cached
	 * executor even when period is null.
	 */
	final void postUpdate(final Commodity period) {
		if (period != null)
			updatePeriodState(period);

		TaskExecutor.executeCached(new PeriodLoadTask(this,period));
	}

	/**
	 * Reads the current user's codes for periodId straight from the returned response and copies
	 * them into myCodes. An empty item list leaves previously loaded codes in place. This only
	 * fills the list; refresh is what draws it.
	 */
	public void loadMyCodes() {
		ApiResponse response = GoodsOrderApi.loadPeriodLotteryNos(
                UserPrefs.getUserId(getContext()),
                periodId, null);
       if (response.items.size() > 0) {
			if(myCodes != null){
				myCodes.clear();
				myCodes.addAll(response.items);
			} else {
				myCodes = new ArrayList();
				myCodes.addAll(response.items);
			}
		}
	}
	void showMyCodes(List items) {

		/**
		 * 最多显示8格（首格之后为号码）；号码放不下时，最后一格换成可点击的入口
		 */
		boolean rawReal=true;
		int rawTotal=8;
		// With no codes the table is hidden and the total line becomes a hint. A visitor's hint
		// gets the login click listener. A logged-in user's hint has its listener cleared, so one
		// left over from an earlier logged-out render stops firing.
		if(items == null  || items.size() <1){
			tvMyCodeTotal.setGravity(Gravity.CENTER);
			tableMyCode.setVisibility(View.GONE);
			if(!AccountManager.getInstance().isLoggedIn()){//未登录
				tvMyCodeTotal.setText(HtmlUtil.formatHtml(getContext(),
						R.string.dp_goods_detail_visitor_total_hint));
				tvMyCodeTotal.setOnClickListener(new LoginClickListener(this));
			}
			else{
				tvMyCodeTotal.setText(getContext().getString(R.string.dp_goods_detail_total_hint));
				tvMyCodeTotal.setOnClickListener(null);
			}
			return;
		} else {
			tvMyCodeTotal.setGravity(Gravity.LEFT);
			tableMyCode.setVisibility(View.VISIBLE);
			// Removes rows from the previous call so each refresh rebuilds the grid instead of
			// stacking new rows under old ones.
			tableMyCode.removeAllViewsInLayout();
			tvMyCodeTotal.setText("");
			// The count shown comes from period.tagInfo.level when present, and only otherwise
			// from items.size().
			int total=period != null && period.tagInfo != null ? period.tagInfo.level : items.size();
			tvMyCodeTotal.append(HtmlUtil.colorText(total, ""));
			tvMyCodeTotal.append("");
		}
		// One cell more than the codes, because cell 0 is a blank leading cell and code k sits in
		// cell k+1. Up to 7 codes fit in 8 cells and all are shown. With 8 or more, rawReal stays
		// true, cell 7 becomes the clickable entry, and only codes 0 to 5 appear.
		int itemTotal = items.size() + 1;
		if (itemTotal <= rawTotal) {
			rawReal = false;
			rawTotal = itemTotal;
		}
		// Rounds cells up to whole rows of 4: 6 cells give (6+3)/4 = 2 rows.
		int rows = (rawTotal + 3) / 4;
		for (int i = 0; i < rows; i++) {
			TableRow row = new TableRow(getContext());
			row.setWeightSum(4.0f);
			// Full rows get 4 cells and a trailing partial row gets the remainder. With 6 cells,
			// row 1 computes (6-4)/4 = 0, so it takes 6 % 4 = 2. With 8 cells both rows get 4,
			// since (8-4)/4 = 1.
			int cols = (rawTotal - i * 4) / 4 > 0 ? 4 : rawTotal % 4;

			for (int j = 0; j < cols; j++) {
				TextView tv = new TextView(getContext());
				tv.setTextSize(12);
				int index=i * 4 + j;
				if(!rawReal || index != rawTotal-1) {
					if (index == 0)
						tv.setText("");
					else{
						// items must hold CharSequence values; the cast throws ClassCastException
						// otherwise.
						tv.setText((CharSequence) items.get(index - 1));
					}
				}
				else {
					// Reached only for the final cell when codes overflow; it gets its own colour
					// and a click listener instead of a code.
					tv.setTextColor(getContext().getResources().getColor(R.color.c9));
					tv.setText("");
					tv.setOnClickListener(new DetailOpenClickListener(this));
				}
				TableRow.LayoutParams tlp = new TableRow.LayoutParams(0,
						TableRow.LayoutParams.WRAP_CONTENT, 1.0f);
				row.addView(tv, tlp);
			}

			tableMyCode.addView(row);
		}
	}

	/**
	 * Picks the panels from period.count. 0 shows betting progress, 1 a countdown, 2 the winner
	 * card, and 5 the countdown panel with a message; any other value leaves every view unchanged.
	 * Each branch rewrites the title as a status icon followed by the product title and model.
	 */
	final void updatePeriodState(final Commodity period) {
		switch (period.count) {
			case 5:
				// 停止倒计时
				if (countDownTimer != null) {
					countDownTimer.cancel();
					countDownTimer = null;
				}
				ImageSpan openIcon = new ImageSpan(getContext(), R.drawable.dp_logo_opening, 1);
				// A one-character string carries the icon span, so the title text appended
				// afterwards follows the image.
				SpannableString spannableString = new SpannableString(" ");
				spannableString.setSpan(openIcon, 0, 1, 33);
				tvGoodsDetailName.setText(spannableString);
				if (period.product != null) {
					tvGoodsDetailName.append(period.product.title + " ");
					tvGoodsDetailName.append(HtmlUtil.colorText(
							period.product.model, ""));
				}
				layoutGoodsDetailBetting.setVisibility(View.GONE);
				layoutGoodsDetailLuckycard.setVisibility(View.GONE);
				layoutGoodsDetailCountdown.setVisibility(View.VISIBLE);
				layoutGoodsDetailCountdownError.setVisibility(View.VISIBLE);
				// Uses the server's errorMessage when present, else the default drawing text.
				if (period.media == null || StringUtil.isEmpty(period.media.errorMessage)) {
					tvGoodsDetailCountdownError.setText(getContext().getString(R.string.dp_goods_detail_period_drawing));
				} else {
					tvGoodsDetailCountdownError.setText(period.media.errorMessage);
				}
				tvGoodsDetailCountdown.setText("");
				break;
			case 1:
				// 计算倒计时
				if (countDownTimer != null) {
					countDownTimer.cancel();
					countDownTimer = null;
				}
				ImageSpan openingIcon = new ImageSpan(getContext(), R.drawable.dp_logo_opening, 1);
				SpannableString openingStrSpan = new SpannableString(" ");
				openingStrSpan.setSpan(openingIcon, 0, 1, 33);
				tvGoodsDetailName.setText(openingStrSpan);
				if (period.product != null) {
					tvGoodsDetailName.append(period.product.title + " ");
					tvGoodsDetailName.append(HtmlUtil.colorText(
							period.product.model, ""));
				}
				layoutGoodsDetailBetting.setVisibility(View.GONE);
				layoutGoodsDetailLuckycard.setVisibility(View.GONE);
				layoutGoodsDetailCountdown.setVisibility(View.VISIBLE);
				layoutGoodsDetailCountdownError.setVisibility(View.GONE);

				tvCountdownPeriodNum.setText(period.id + "");

				// A non-positive endTime leaves the countdown text blank and starts no timer.
				if (period.endTime <= 0) {
					tvGoodsDetailCountdown.setText("");
				} else {
					countDownTimer = new GoodsCountdownTimer(this, period.endTime,
							1, period);
					countDownTimer.start();
				}
				break;

			case 2: {
				// 已经开奖
				ImageSpan openIcon1 = new ImageSpan(getContext(), R.drawable.dp_logo_opened, 1);
				SpannableString spanableStr = new SpannableString(" ");
				spanableStr.setSpan(openIcon1, 0, 1, 33);
				tvGoodsDetailName.setText(spanableStr);

				if (period.product != null) {
					tvGoodsDetailName.append(period.product.title + " ");
					tvGoodsDetailName.append(HtmlUtil.colorText(
							period.product.model, ""));
				}

				layoutGoodsDetailBetting.setVisibility(View.GONE);
				layoutGoodsDetailLuckycard.setVisibility(View.VISIBLE);
				layoutGoodsDetailCountdown.setVisibility(View.GONE);
				layoutGoodsDetailCountdownError.setVisibility(View.GONE);

				// Cleared first because the values below are appended; without this, a second
				// refresh would repeat them.
				tvLuckyUsername.setText("");
				tvLuckyUserid.setText("");
				tvLotteryPeriodNum.setText("");
				tvLotteryOpenTime.setText("");
				tvLuckyUserParticipateNum.setText("");
				tvLuckynum.setText(period.title);

				if (period.media != null) {
					if (period.media.image != null && period.media.image.user != null) {
						ImageLoader.getInstance().displayImage(
								period.media.image.user.avatarUrl, ivLuckyUserface, imageOptions);
						tvLuckyUsername.append(HtmlUtil.colorText(
								period.media.image.user.nickName, ""));
						tvLuckyUserid.append(period.media.image.userId + "");
					} else {
						ImageLoader.getInstance().displayImage(null,
								ivLuckyUserface, imageOptions);
					}
					tvLuckyUserParticipateNum.append(HtmlUtil.colorText(
							period.media.mediaType, ""));
					tvLuckyUserParticipateNum.append("");

					// 拼接地址
					tvLuckyAddress.setText("                ");
					String addr = "(";
					addr += StringUtil.isEmpty(period.media.ipArea) ? "" : period.media.ipArea;
					addr += ")";

					tvLuckyAddress.append(HtmlUtil.colorText(addr, ""));

					// An empty period.title makes the lucky number fall back to media.path.
					// Without media, the title set above stays.
					if (StringUtil.isEmpty(period.title)) {
						tvLuckynum.setText("" + period.media.path);
					}
				}

				tvLotteryPeriodNum.append("" + period.id);
				tvLotteryOpenTime.append(DateFormatUtil.formatMillis(new Date(
						period.startTime)));
				}
				break;
			case 0://期进行中
				ImageSpan countingIcon = new ImageSpan(getContext(), R.drawable.dp_logo_rhuning, 1);
				SpannableString countingSpannableString = new SpannableString(" ");
				countingSpannableString.setSpan(countingIcon, 0, 1, 33);
				tvGoodsDetailName.setText(countingSpannableString);

				if (period.product != null) {
					tvGoodsDetailName.append(period.product.title + " ");
					tvGoodsDetailName.append(HtmlUtil.colorText(
							period.product.model, ""));
				}
				layoutGoodsDetailBetting.setVisibility(View.VISIBLE);
				layoutGoodsDetailLuckycard.setVisibility(View.GONE);
				layoutGoodsDetailCountdown.setVisibility(View.GONE);
				layoutGoodsDetailCountdownError.setVisibility(View.GONE);
				tvGoodsDetailPeriod.setText(period.id + "");
				// Share of price covered by discount as a percent. Discount 30 of price 120 gives
				// 30 / 120.0 * 100 = 25, and the int cast truncates any fraction.
				progressGoodsDetail.setProgress((int) (period.discount
						/ (1.0f * period.price) * 100));
				tvGoodsDetailNeededall.setText(period.price + "");
				// Remaining amount is price minus discount, 90 in the same example.
				tvGoodsDetailNeededelse.setText(HtmlUtil.formatHtml(
						getContext(), R.string.dp_goods_detail_neededelse, period.price
								- period.discount));

                break;

		}
	}

	/**
	 * Redraws everything from period and the cached myCodes. It does nothing until setPeriod has
	 * supplied a non-null period.
	 */
	public void refresh() {
		if (period != null) {
			LogUtil.debug("GoodsDetailHeaderView", "refresh: GoodsDetail Header View refresh");
			tvPeriodStartTime.setText(""
					+ DateFormatUtil.formatSeconds(new Date(period.createTime))
					+ "");
			updatePeriodState(period);
			if(period.product != null) {
				if(period.product.images != null) {
                    int maxPictures = 6;
					// Keeps at most 6 pages alive off screen: 4 images give a limit of 4, and 9
					// images give 6.
					int pageLimit = period.product.images.size() <= maxPictures ? period.product.images.size()
                            : maxPictures;
					viewpagerGoodsIcons.setOffscreenPageLimit(pageLimit);
					goodsIconAdapter.setImages(period.product.images);
					// The indicator is attached again each time the adapter receives images.
					indicator.setViewPager(viewpagerGoodsIcons);
				}
				// The category flag is shown only for this one quantity value and hidden for any
				// other.
				if (period.product.quantity == 10) {
					ivGoodsCateFlag.setVisibility(View.VISIBLE);
				} else {
					ivGoodsCateFlag.setVisibility(View.GONE);
				}
			}
			// Drawn even when the list is empty, which is how the login or empty hint appears.
			if(myCodes != null) {
				showMyCodes(myCodes);
			}
		}
	}

	/**
	 * After ButterKnife.unbind, every bound field is null, so no refresh may follow. Cancelling
	 * the timer, removing the login listener and unregistering the observer stop those sources
	 * from calling back into this view.
	 */
	@Override
	public void release() {
		super.release();
		ButterKnife.unbind(this);

		if (countDownTimer != null)
			countDownTimer.cancel();
		EventCenter.getInstance().removeListener("LOGIN_SUCCESS", this);
        if(goodsIconAdapter != null){
            goodsIconAdapter.unregisterDataSetObserver(adapterObserver);
        }
	}

	@Override
	public void onEvent(String action, Bundle e) {
		// Only LOGIN_SUCCESS is acted on; it schedules a RefreshTask for this view on the cached
		// executor.
		if ("LOGIN_SUCCESS".equals(action)) {
			TaskExecutor.executeCached(new RefreshTask(this));
		}
	}

}
