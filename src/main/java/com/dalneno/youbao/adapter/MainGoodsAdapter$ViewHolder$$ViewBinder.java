/*
 * Connects a MainGoodsAdapter$ViewHolder to its row. bind finds six views by id inside source,
 * casts each to its field's type and stores it, and unbind sets all six back to null. Both
 * item_main_goods_one and item_main_goods_two can be bound this way only if each layout contains
 * all six ids, since findRequiredView throws on a missing one.
 */
package com.dalneno.youbao.adapter;

import butterknife.ButterKnife;

import com.dalneno.youbao.R;

public class MainGoodsAdapter$ViewHolder$$ViewBinder implements ButterKnife.ViewBinder<MainGoodsAdapter$ViewHolder> {
  public void bind(ButterKnife.Finder finder, final MainGoodsAdapter$ViewHolder target, Object source) {
    target.mainGoodsItemCateFlag = finder.castView(finder.findRequiredView(source, R.id.main_goods_item_cateFlag, "field 'mainGoodsItemCateFlag'"), R.id.main_goods_item_cateFlag, "field 'mainGoodsItemCateFlag'");
    target.mainGoodsItemIcon = finder.castView(finder.findRequiredView(source, R.id.main_goods_item_icon, "field 'mainGoodsItemIcon'"), R.id.main_goods_item_icon, "field 'mainGoodsItemIcon'");
    target.mainGoodsItemName = finder.castView(finder.findRequiredView(source, R.id.main_goods_item_name, "field 'mainGoodsItemName'"), R.id.main_goods_item_name, "field 'mainGoodsItemName'");
    // The id main_goods_item_progress_participate goes to the percent TextView, while
    // main_goods_item_progress on the next line is the ProgressBar.
    target.mainGoodsItemProgressPercent = finder.castView(finder.findRequiredView(source, R.id.main_goods_item_progress_participate, "field 'mainGoodsItemProgressPercent'"), R.id.main_goods_item_progress_participate, "field 'mainGoodsItemProgressPercent'");
    target.mainGoodsItemProgress = finder.castView(finder.findRequiredView(source, R.id.main_goods_item_progress, "field 'mainGoodsItemProgress'"), R.id.main_goods_item_progress, "field 'mainGoodsItemProgress'");
    // The shop-cart id maps to a TextView, which getView uses as the row's tappable cart button.
    target.mainGoodsItemInputCart = finder.castView(finder.findRequiredView(source, R.id.main_goods_item_input_shopcart, "field 'mainGoodsItemInputCart'"), R.id.main_goods_item_input_shopcart, "field 'mainGoodsItemInputCart'");
  }

  public void unbind(MainGoodsAdapter$ViewHolder target) {
    target.mainGoodsItemCateFlag = null;
    target.mainGoodsItemIcon = null;
    target.mainGoodsItemName = null;
    target.mainGoodsItemProgressPercent = null;
    target.mainGoodsItemProgress = null;
    target.mainGoodsItemInputCart = null;
  }
}
