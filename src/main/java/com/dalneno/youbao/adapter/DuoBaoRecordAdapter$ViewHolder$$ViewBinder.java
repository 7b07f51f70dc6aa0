/*
 * Fills each view field of one record row's holder by looking up the row's layout ids in a source
 * view, and clears those fields again. The interface bind and unbind take untyped arguments, cast
 * them to the holder type and hand off to the typed overloads, so a wrong target type fails with a
 * ClassCastException before any lookup. bind must run on a freshly inflated row before the holder
 * touches any field. unbind nulls exactly the nineteen fields that bind sets and leaves the
 * holder's itemView and adapter fields alone.
 */
package com.dalneno.youbao.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.dalneno.youbao.R;

public class DuoBaoRecordAdapter$ViewHolder$$ViewBinder implements ButterKnife.ViewBinder {

	/**
	 * ButterKnife calls this entry point with an untyped target; the cast ties this binder to one
	 * holder class.
	 */
	@Override
	public void bind(Finder finder, Object target, Object source) {
		bind(finder, (DuoBaoRecordAdapter$ViewHolder) target, source);
	}

	@Override
	public void unbind(Object arg0) {
		unbind((DuoBaoRecordAdapter$ViewHolder) arg0);
	}

	/**
	 * Each field goes through findRequiredView, so a layout that lacks any of these ids throws at
	 * bind time, with the quoted field description in the message, instead of leaving a null
	 * field. castView then checks the found view against the field's widget type and reports the
	 * same field description on a mismatch.
	 */
	public void bind(Finder finder, final DuoBaoRecordAdapter$ViewHolder target, Object source) {
		target.ivGoodsIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_goods_icon, "field 'ivGoodsIcon'"),
				R.id.iv_goods_icon, "field 'ivGoodsIcon'");
		target.tvGoodsName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'"), R.id.tv_goods_name,
				"field 'tvGoodsName'");
		target.tvDuobaoRecordPeriod = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_duobao_record_period, "field 'tvDuobaoRecordPeriod'"),
				R.id.tv_duobao_record_period, "field 'tvDuobaoRecordPeriod'");
		target.tvDuobaoRecordMyParticipate = (TextView) finder.castView(
				(View) finder.findRequiredView(source, R.id.tv_duobao_record_my_participate, "field 'tvDuobaoRecordMyParticipate'"), R.id.tv_duobao_record_my_participate,
				"field 'tvDuobaoRecordMyParticipate'");
		// This field is declared as a TextView, so any TextView or subclass under this id passes
		// the cast.
		target.btnDuobaoRecordMyMycodes = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_duobao_record_my_mycodes, "field 'btnDuobaoRecordMyMycodes'"),
				R.id.btn_duobao_record_my_mycodes, "field 'btnDuobaoRecordMyMycodes'");
		target.tvDuobaoRecordNeededall = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_duobao_record_neededall, "field 'tvDuobaoRecordNeededall'"),
				R.id.tv_duobao_record_neededall, "field 'tvDuobaoRecordNeededall'");
		target.tvDuobaoRecordNeededelse = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_duobao_record_neededelse, "field 'tvDuobaoRecordNeededelse'"),
				R.id.tv_duobao_record_neededelse, "field 'tvDuobaoRecordNeededelse'");
		target.progressDuobaoRecord = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress_duobao_record, "field 'progressDuobaoRecord'"),
				R.id.progress_duobao_record, "field 'progressDuobaoRecord'");
		// Unlike the TextView fields around it, this one requires an actual Button under its id,
		// or castView throws.
		target.btnDuobaoRecordAppend = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_duobao_record_append_bid, "field 'btnDuobaoRecordAppend'"),
				R.id.btn_duobao_record_append_bid, "field 'btnDuobaoRecordAppend'");
		target.layoutDuobaoRecordStateWatting = (RelativeLayout) finder.castView(
				(View) finder.findRequiredView(source, R.id.layout_duobao_record_watting, "field 'layoutDuobaoRecordStateWatting'"), R.id.layout_duobao_record_watting,
				"field 'layoutDuobaoRecordStateWatting'");
		target.btnByAgainA = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_duobao_record_by_again_a, "field 'btnByAgainA'"),
				R.id.tv_duobao_record_by_again_a, "field 'btnByAgainA'");
		target.btnByAgainB = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_duobao_record_buy_again, "field 'btnByAgainB'"),
				R.id.btn_duobao_record_buy_again, "field 'btnByAgainB'");
		target.tvDuobaoRecordLuckyUsername = (TextView) finder.castView(
				(View) finder.findRequiredView(source, R.id.tv_duobao_record_lucky_username, "field 'tvDuobaoRecordLuckyUsername'"), R.id.tv_duobao_record_lucky_username,
				"field 'tvDuobaoRecordLuckyUsername'");
		target.tvDuobaoRecordLuckyParticipate = (TextView) finder.castView(
				(View) finder.findRequiredView(source, R.id.tv_duobao_record_lucky_participate, "field 'tvDuobaoRecordLuckyParticipate'"),
				R.id.tv_duobao_record_lucky_participate, "field 'tvDuobaoRecordLuckyParticipate'");
		// These fields and layoutContentView are plain View, so the found view is assigned without
		// a castView check and any widget under the id is accepted.
		target.layoutDuobaoRecordStateOpened = (View) finder.findRequiredView(source, R.id.layout_duobao_record_opened, "field 'layoutDuobaoRecordStateOpened'");
		target.layoutDuobaoRecordStateBetting = (View) finder.findRequiredView(source, R.id.layout_duobao_record_betting, "field 'layoutDuobaoRecordStateBetting'");
		target.ivPrizedMark = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_duobao_record_prized, "field 'ivPrizedMark'"),
				R.id.iv_duobao_record_prized, "field 'ivPrizedMark'");
		target.layoutContentView = (View) finder.findRequiredView(source, R.id.layout_duobao_record_currentgoods, "field 'layoutContentView'");
		target.ivGoodsCateFlag = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_goods_cate_flag, "field 'ivGoodsCateFlag'"),
				R.id.iv_goods_cate_flag, "field 'ivGoodsCateFlag'");
	}

	/**
	 * Dropping every reference lets the row's views be collected once the holder outlives them.
	 * After this call, any use of these fields throws a NullPointerException until bind runs
	 * again.
	 */
	public void unbind(DuoBaoRecordAdapter$ViewHolder target) {
		target.ivGoodsIcon = null;
		target.tvGoodsName = null;
		target.tvDuobaoRecordPeriod = null;
		target.tvDuobaoRecordMyParticipate = null;
		target.btnDuobaoRecordMyMycodes = null;
		target.tvDuobaoRecordNeededall = null;
		target.tvDuobaoRecordNeededelse = null;
		target.progressDuobaoRecord = null;
		target.btnDuobaoRecordAppend = null;
		target.layoutDuobaoRecordStateWatting = null;
		target.btnByAgainA = null;
		target.btnByAgainB = null;
		target.tvDuobaoRecordLuckyUsername = null;
		target.tvDuobaoRecordLuckyParticipate = null;
		target.layoutDuobaoRecordStateOpened = null;
		target.layoutDuobaoRecordStateBetting = null;
		target.ivPrizedMark = null;
		target.layoutContentView = null;
		target.ivGoodsCateFlag = null;
	}
}
