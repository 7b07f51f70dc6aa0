/*
 * Lists the goods held by a CartManager, lets the user change each item's purchase count, and runs
 * a selection mode for deleting items. getView draws each row and stores either the CartItem or
 * the row's holder as view tags, which lets one set of listeners here tell which row fired. Count
 * changes go through the row's NumberPicker, and the minus and add buttons announce them with
 * CART_UPDATE_STATE. Selection lives in selectedIds, keyed by periodId; long presses and checkbox
 * changes announce it with CART_EDIT_STATE, while selectAll, clearSelection and deleteSelected
 * change it without redrawing.
 */
package com.dalneno.youbao.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import com.dalneno.commonlib.analytics.Analytics;
import com.dalneno.commonlib.event.EventCenter;
import com.dalneno.commonlib.util.StringUtil;
import com.dalneno.youbao.R;
import com.dalneno.youbao.activity.GoodsDetailActivity;
import com.dalneno.youbao.cart.CartManager;
import com.dalneno.youbao.fragment.CartFragment;
import com.dalneno.youbao.model.CartItem;
import com.dalneno.youbao.push2.ImageOptions;
import com.dalneno.youbao.push2.NotificationHelper;
import com.dalneno.youbao.push2.NumberPicker;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * 购物袋商品列表适配器
 */
public class CartGoodsAdapter extends BaseAdapter implements View.OnClickListener, View.OnLongClickListener, CompoundButton.OnCheckedChangeListener {

	private LayoutInflater inflater;
	private Context context;
	private CartManager cart;
	/**
	 * Holds periodId values, so a selection survives row recycling and the set counts distinct ids
	 * rather than rows.
	 */
	private HashSet selectedIds = new HashSet();
	/**
	 * When true, rows show their checkboxes, and tapping a row toggles its selection instead of
	 * opening the goods page.
	 */
	private boolean editMode;

	public CartGoodsAdapter(Context context, CartManager cart) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.cart = cart;
	}

	@Override
	public int getCount() {
		// Count and items are read from cart.getGoods() on every call rather than cached here.
		return cart.getGoods().size();
	}

	@Override
	public Object getItem(int position) {
		return cart.getGoods().get(position);
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		CartGoodsAdapter$ViewHolder viewHolder = null;
		if (convertView == null) {
			// A new row gets its holder and a NumberPicker set up once; setIdAndListen receives
			// CartFragment's class name.
			convertView = inflater.inflate(R.layout.item_cart_goods, arg2,
					false);
			viewHolder = new CartGoodsAdapter$ViewHolder(convertView);
			convertView.setTag(viewHolder);
			viewHolder.actionHelper = new NumberPicker();
			viewHolder.actionHelper.setIdAndListen(CartFragment.class.getName());
		} else {
			viewHolder = (CartGoodsAdapter$ViewHolder) convertView.getTag();
		}

		CartItem cartItem = cart.getGoodsAt(position);
		if (viewHolder.actionHelper == null) {
			viewHolder.actionHelper = new NumberPicker();
		}
		// The picker is rebound on every call, because a recycled row may now show a different
		// item.
		viewHolder.actionHelper.bind(viewHolder.etNum, cartItem);
		viewHolder.actionHelper.registerBundle(
				"CART_UPDATE_STATE", null);
		if (cartItem != null) {
			// The checkbox carries the CartItem itself, which onCheckedChanged reads, while the
			// minus, add and buy-all views carry the holder, which onClick reads.
			viewHolder.ckbRadius.setTag(cartItem);
			viewHolder.ivMinus.setTag(viewHolder);
			viewHolder.ivAdd.setTag(viewHolder);
			viewHolder.etNum.setTag(cartItem);
			if (editMode) {
				viewHolder.ckbRadius.setVisibility(View.VISIBLE);
				// The checkbox tag was already updated above, so if this setChecked fires the
				// listener left from an earlier bind, onCheckedChanged writes the same periodId
				// state back into selectedIds.
				viewHolder.ckbRadius.setChecked(selectedIds
						.contains(cartItem.periodId));
			} else {
				viewHolder.ckbRadius.setVisibility(View.GONE);
			}
			viewHolder.goods = cartItem;
			viewHolder.btnINeedAll.setTag(viewHolder);
			ImageLoader.getInstance().displayImage(cartItem.imageUrl,
					viewHolder.ivGoodsIcon,
					ImageOptions.getPlaceholderOptions());

			viewHolder.tvGoodsName.setText(cartItem.goodsName);

			viewHolder.tvGoodsNumDesc.setText(cartItem.totalCount + "");
			viewHolder.etNum.setText(cartItem.buyCount + "");
			viewHolder.ckbRadius.setOnCheckedChangeListener(this);
			viewHolder.ivAdd.setOnClickListener(this);
			viewHolder.ivMinus.setOnClickListener(this);
			viewHolder.btnINeedAll.setOnClickListener(this);
			// The extra label appears only when the item's minimum purchase count is exactly 10.
			if (cartItem.minBuyCount == 10) {
				viewHolder.ivTenLabel.setVisibility(View.VISIBLE);
			} else {
				viewHolder.ivTenLabel.setVisibility(View.GONE);
			}
			// Clicks on the row itself are handled by the layout_goods case of onClick, which
			// reads the holder stored as the row's tag.
			convertView.setOnClickListener(this);
			convertView.setOnLongClickListener(this);
		}
		return convertView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_minus:
				Analytics.logEvent(context,
						10000210, "");
				Object minusTag = v.getTag();
				if (minusTag instanceof CartGoodsAdapter$ViewHolder) {
					CartGoodsAdapter$ViewHolder holder = (CartGoodsAdapter$ViewHolder) minusTag;
					// Minus acts only while the count is above 1, so this button never takes it
					// below 1. For example, at a count of 1 the tap is logged, but nothing changes
					// and no update event is sent.
					if (holder.goods.buyCount > 1) {
						holder.actionHelper.decrease();
						EventCenter.getInstance().notifyListeners(
								"CART_UPDATE_STATE",
								(Bundle) null);
					}
				}
				break;
			case R.id.btn_add:
				Analytics.logEvent(context, 10000210,
						"");
				Object addTag = v.getTag();
				if (addTag instanceof CartGoodsAdapter$ViewHolder) {
					CartGoodsAdapter$ViewHolder holder = (CartGoodsAdapter$ViewHolder) addTag;
					CartItem cartItem = holder.goods;
					// No upper bound is checked in this method before increase is called.
					holder.actionHelper.increase();

					EventCenter.getInstance().notifyListeners(
							"CART_UPDATE_STATE", (Bundle) null);
				}

				break;

			case R.id.layout_goods:
				Object layoutGoodsTag = v.getTag();
				if (layoutGoodsTag instanceof CartGoodsAdapter$ViewHolder) {
					CartGoodsAdapter$ViewHolder holder = (CartGoodsAdapter$ViewHolder) layoutGoodsTag;
					if (isEditMode()) {
						// Toggling the checkbox fires onCheckedChanged, which updates selectedIds
						// and sends CART_EDIT_STATE.
						holder.ckbRadius.setChecked(!holder.ckbRadius
								.isChecked());
					} else {
						CartItem cartItem = holder.goods;
						if (cartItem != null) {
							Intent intent = new Intent();
							intent.setClass(context, GoodsDetailActivity.class);
							// A non-numeric periodId is sent as 0; for example, "1024" gives 1024L
							// and "p-7" gives 0L.
							intent.putExtra("period_id",
									StringUtil.isNumeric(cartItem.periodId) ? Long
											.valueOf(cartItem.periodId).longValue() : 0L);
							NotificationHelper.startActivity(context, intent);
						}
					}
				}
				break;
			case R.id.btn_i_need_all:
				Object needTag = v.getTag();
				if (needTag instanceof CartGoodsAdapter$ViewHolder) {
					CartGoodsAdapter$ViewHolder holder = (CartGoodsAdapter$ViewHolder) needTag;
					if (holder.goods != null) {
						// Unlike the add and minus paths, this path sends no CART_UPDATE_STATE
						// event.
						holder.actionHelper.resetToMultiple();

					}

				}
				break;
			default:
				break;
		}
	}

	@Override
	public boolean onLongClick(View v) {
		// A long press acts only outside edit mode: it turns edit mode on, preselects the pressed
		// row's item, redraws so the checkboxes appear and announces CART_EDIT_STATE. It returns
		// true either way, so the press is consumed.
		if (!editMode) {
			editMode = true;
			if (v.getTag() instanceof CartGoodsAdapter$ViewHolder) {
				selectedIds
						.add(((CartGoodsAdapter$ViewHolder) v.getTag()).goods.periodId);
			}
			this.notifyDataSetChanged();
			EventCenter.getInstance().notifyListeners(
					"CART_EDIT_STATE", (Bundle) null);
		}
		return true;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only checkboxes tagged with a CartItem count. Checking adds the periodId and unchecking
		// removes it; because it is a set, a repeated add has no effect.
		if (buttonView.getTag() instanceof CartItem) {
			CartItem goods = (CartItem) buttonView.getTag();
			if (isChecked) {
				selectedIds.add(goods.periodId);
			} else {
				selectedIds.remove(goods.periodId);
			}
			EventCenter.getInstance().notifyListeners(
					"CART_EDIT_STATE", (Bundle) null);
		}
	}

	public int getSelectedCount() {
		return selectedIds.size();
	}

	/**
	 * Only flips the flag; the selection is kept, and rows change at the next redraw.
	 */
	public void setEditMode(boolean edit) {
		this.editMode = edit;
	}

	public boolean isEditMode() {
		return editMode;
	}

	public boolean isAllSelected() {
		// Compares the number of selected ids with the row count from getCount.
		return selectedIds.size() == getCount();
	}

	/**
	 * Rebuilds the selection from the cart's non-null items; neither this nor clearSelection
	 * redraws the list or sends an event.
	 */
	public void selectAll() {
		selectedIds.clear();
		for (CartItem cartItem : (List<CartItem>) cart.getGoods()) {

			if (cartItem != null) {
				selectedIds.add(cartItem.periodId);
			}
		}
	}

	public void clearSelection() {
		selectedIds.clear();
	}

	/**
	 * Removes matching items through the iterator of the list from cart.getGoods(), which allows
	 * removal during the loop without a ConcurrentModificationException. Each id is dropped from
	 * the selection at its first match, so only the first item carrying a given periodId is
	 * removed. Nothing is redrawn here.
	 */
	public void deleteSelected() {
		List<CartItem> goods = cart.getGoods();
		Iterator<CartItem> iterator = goods.iterator();
		while (iterator.hasNext()) {
			CartItem goods2 = iterator.next();
			if (selectedIds.contains(goods2.periodId)) {
				selectedIds.remove(goods2.periodId);
				iterator.remove();
			}
		}
	}

}
