/*
 * Connects the order-confirmation activity to its layout: bind finds each required view by
 * resource id, casts it into the matching field of the target, and gives four clickable views
 * their listeners; unbind sets the seven view fields back to null.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalneno.youbao.R;

/**
 * 确认订单
 */
public class OrderConfimActivity$$ViewBinder implements ButterKnife.ViewBinder<OrderConfimActivity> {
	
    @Override
    public void bind(ButterKnife.Finder finder, final OrderConfimActivity target, Object source) {
        // One scratch variable is reused for every lookup; findRequiredView throws when an id is
        // absent from the layout, and the quoted text names the field or method in that error.
        View view;
		view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
		target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
		
		view = (View) finder.findRequiredView(source, R.id.activity_order_lv_goods, "field 'mLvGoods'");
		target.mLvGoods = finder.castView(view, R.id.activity_order_lv_goods, "field 'mLvGoods'");
		
		view = (View) finder.findRequiredView(source, R.id.activity_order_tv_coin, "field 'mTvCoin'");
		target.mTvCoin = finder.castView(view, R.id.activity_order_tv_coin, "field 'mTvCoin'");
		
		view = (View) finder.findRequiredView(source, R.id.activity_order_tv_pay_num, "field 'mTvPayNum'");
		target.mTvPayNum = finder.castView(view, R.id.activity_order_tv_pay_num, "field 'mTvPayNum'");
		
		view = (View) finder.findRequiredView(source, R.id.activity_order_tv_goods_num, "field 'mTvGoodsNum'");
		target.mTvGoodsNum = finder.castView(view, R.id.activity_order_tv_goods_num, "field 'mTvGoodsNum'");
		
		view = (View) finder.findRequiredView(source, R.id.activity_order_confirm_cb_account_balance, "field 'mCbUseAccountBalance'");
		target.mCbUseAccountBalance = finder.castView(view, R.id.activity_order_confirm_cb_account_balance, "field 'mCbUseAccountBalance'");
		
		view = (View) finder.findRequiredView(source, R.id.activity_order_confirm_tv_hongbao, "field 'mTvHongbaoNum'");
		target.mTvHongbaoNum = finder.castView(view, R.id.activity_order_confirm_tv_hongbao, "field 'mTvHongbaoNum'");
		
		// Each listener is built with both this binder and the target activity; these four ids are
		// the same four listed in the activity's onClick annotation.
		view = (View) finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
		view.setOnClickListener(new OrderConfirmClickListener(this, target));
		
		view = (View) finder.findRequiredView(source, R.id.activity_order_ll_goods, "method 'onClick'");
		view.setOnClickListener(new OrderConfirmClickListenerB(this, target));
		
		view = (View) finder.findRequiredView(source, R.id.activity_order_btn_pay, "method 'onClick'");
		view.setOnClickListener(new OrderConfirmClickListenerC(this, target));
		
		view = (View) finder.findRequiredView(source, R.id.activity_order_confirm_rl_hongbao, "method 'onClick'");
		view.setOnClickListener(new OrderConfirmClickListenerD(this, target));
		
	}

	/**
	 * Only the view fields are cleared; the click listeners attached in bind stay on their views.
	 */
	public void unbind(OrderConfimActivity target) {
		target.mTvTitle = null;
		target.mLvGoods = null;
		target.mTvCoin = null;
		target.mTvPayNum = null;
		target.mTvGoodsNum = null;
		target.mCbUseAccountBalance = null;
		target.mTvHongbaoNum = null;
	}
}
