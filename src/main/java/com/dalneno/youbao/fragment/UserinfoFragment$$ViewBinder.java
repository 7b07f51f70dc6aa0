/*
 * ButterKnife view binder for the user info fragment. bind looks up each required view in the
 * inflated layout, stores it in the matching fragment field where one exists, and gives every view
 * its own click listener built from this binder and the fragment. Fifteen views get listeners. The
 * last five ids (lay_my_prize, feed_back, my_address, my_share, contact_service) have no field and
 * only get a listener. unbind clears the ten fields and leaves the listeners in place.
 */
package com.dalneno.youbao.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalneno.youbao.R;

public class UserinfoFragment$$ViewBinder implements ButterKnife.ViewBinder<UserinfoFragment> {
  /**
   * findRequiredView throws with the given description when an id is missing from source, so every
   * one of these ids must exist in the layout. Here source is the root view passed to
   * ButterKnife.bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final UserinfoFragment target, Object source) {
    // One local variable is reused for each lookup and reassigned before each cast and listener
    // attachment, so each find, cast and setOnClickListener group must stay together.
    View view;
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onClick'");
    // castView casts to the field's declared type, here ImageView, so a layout view of another
    // type fails at this point.
    target.ivSetting = finder.castView(view, R.id.iv_setting, "field 'ivSetting'");
    view.setOnClickListener(
      new UserinfoFragmentViewClick(this, target)
    );
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view.setOnClickListener(
      new UserinfoClickListener5(this, target)
    );
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername' and method 'onClick'");
    target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    view.setOnClickListener(
      new UserinfoClickListener6(this, target)
    );
    view = finder.findRequiredView(source, R.id.tv_coin, "field 'tvCoin' and method 'onClick'");
    target.tvCoin = finder.castView(view, R.id.tv_coin, "field 'tvCoin'");
    view.setOnClickListener(
      new UserinfoClickListener7(this, target)
    );
    view = finder.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onClick'");
    target.btnRecharge = finder.castView(view, R.id.btn_recharge, "field 'btnRecharge'");
    view.setOnClickListener(
      new UserinfoClickListener8(this, target)
    );
    view = finder.findRequiredView(source, R.id.my_duobao_jinxing, "field 'mViewJinxing' and method 'onClick'");
    target.mViewJinxing = finder.castView(view, R.id.my_duobao_jinxing, "field 'mViewJinxing'");
    view.setOnClickListener(
      new UserinfoClickListener9(this, target)
    );
    view = finder.findRequiredView(source, R.id.my_duobao_jiexiao, "field 'mViewJiexiao' and method 'onClick'");
    target.mViewJiexiao = finder.castView(view, R.id.my_duobao_jiexiao, "");
    view.setOnClickListener(
      new UserinfoClickListener10(this, target)
    );
    view = finder.findRequiredView(source, R.id.my_duobao_suoyou, "field 'mViewSuoyou' and method 'onClick'");
    target.mViewSuoyou = finder.castView(view, R.id.my_duobao_suoyou, "");
    view.setOnClickListener(
      new UserinfoClickListener11(this, target)
    );
    view = finder.findRequiredView(source, R.id.my_duobao_zhongjiangrecord, "field 'mViewZhongjiangrecord' and method 'onClick'");
    target.mViewZhongjiangrecord = finder.castView(view, R.id.my_duobao_zhongjiangrecord, "field 'mViewZhongjiangrecord'");
    view.setOnClickListener(
      new UserinfoClickListener12(this, target)
    );
    view = finder.findRequiredView(source, R.id.my_records_chongzhi, "field 'mViewChongzhi' and method 'onClick'");
    target.mViewChongzhi = finder.castView(view, R.id.my_records_chongzhi, "field 'mViewChongzhi'");
    view.setOnClickListener(
      new UserinfoFragmentSecondClick(this, target)
    );
    // From here on the views are looked up only to receive a listener, and their descriptions
    // mention just the onClick method.
    view = finder.findRequiredView(source, R.id.lay_my_prize, "method 'onClick'");
    view.setOnClickListener(
      new UserinfoFragmentThirdClick(this, target)
    );
    view = finder.findRequiredView(source, R.id.feed_back, "method 'onClick'");
    view.setOnClickListener(
      new UserinfoClickListener1(this, target)
    );
    view = finder.findRequiredView(source, R.id.my_address, "method 'onClick'");
    view.setOnClickListener(
      new UserinfoClickListener2(this, target)
    );
    view = finder.findRequiredView(source, R.id.my_share, "method 'onClick'");
    view.setOnClickListener(
      new UserinfoClickListener3(this, target)
    );
    view = finder.findRequiredView(source, R.id.contact_service, "method 'onClick'");
    view.setOnClickListener(
      new UserinfoClickListener4(this, target)
    );
  }

  /**
   * Only the ten fields are nulled; the listeners set in bind are not removed from their views.
   */
  @Override public void unbind(UserinfoFragment target) {
    target.ivSetting = null;
    target.ivAvatar = null;
    target.tvUsername = null;
    target.tvCoin = null;
    target.btnRecharge = null;
    target.mViewJinxing = null;
    target.mViewJiexiao = null;
    target.mViewSuoyou = null;
    target.mViewZhongjiangrecord = null;
    target.mViewChongzhi = null;
  }
}
