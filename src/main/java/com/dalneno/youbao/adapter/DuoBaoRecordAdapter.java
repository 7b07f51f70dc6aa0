/*
 * Backs a paged list of purchase records. getView inflates or reuses a row, fills it from a
 * Commodity item and switches its state panels through bindStateViews; onClick turns taps on
 * tagged row views into activity launches, cart additions and analytics events. Each clickable
 * view carries the row's Commodity as its tag, which is how the single shared listener finds its
 * item. Item storage, paging and load failure handling come from AbstractPagedAdapter, and detach
 * clears the items and cancels pending Handler work.
 */
package com.dalneno.youbao.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dalneno.commonlib.analytics.Analytics;
import com.dalneno.commonlib.event.EventCenter;
import com.dalneno.commonlib.util.StringUtil;
import com.dalneno.commonlib.util.TaskExecutor;
import com.dalneno.youbao.R;
import com.dalneno.youbao.activity.DuoBaoDetailActivity;
import com.dalneno.youbao.activity.GoodsDetailActivity;
import com.dalneno.youbao.activity.PersonalCenterActivity;
import com.dalneno.youbao.cart.CartManager;
import com.dalneno.youbao.model.CartItem;
import com.dalneno.youbao.model.Commodity;
import com.dalneno.youbao.prefs.UserPrefs;
import com.dalneno.youbao.push2.HtmlUtil;
import com.dalneno.youbao.push2.ImageOptions;
import com.dalneno.youbao.push2.NotificationHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Map;

public class DuoBaoRecordAdapter extends AbstractPagedAdapter implements View.OnClickListener {
	private LayoutInflater inflater;
	/**
	 * The user whose records are shown; it is compared with the current user and with the winner's
	 * id to choose the own-win look.
	 */
	String userId;
	int mode;
	/**
	 * Created on the constructing thread's looper; detach removes every pending callback and
	 * message on it.
	 */
	Handler handler = new Handler();

	public DuoBaoRecordAdapter(Context context, int mode, String userId) {
		super(context);
		this.inflater = LayoutInflater.from(context);
		this.mode = mode;
		this.userId = userId;
	}

	@Override
	public int getCount() {
		return getItemCount();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions double as ids, so an id follows the slot rather than the item across
		// refreshes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DuoBaoRecordAdapter$ViewHolder holder = null;
		// A new row is inflated without attaching it to the parent, and its holder is stored in
		// the tag. A recycled row gets its holder back from the tag, so every visual property
		// below must be set on each bind, or values from the previous item stay visible.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_record, parent, false);
			holder = new DuoBaoRecordAdapter$ViewHolder(this, convertView);
			convertView.setTag(holder);

		} else {
			holder = (DuoBaoRecordAdapter$ViewHolder) convertView.getTag();
		}

		Object obj = getItem(position);
		// Items that are not a Commodity, or that have no product, return the row untouched,
		// possibly still showing the previous item's content.
		if (obj instanceof Commodity) {
			Commodity gasp = (Commodity) obj;
			if (gasp == null || gasp.product == null) {
				return convertView;
			}

			// Tags are refreshed on each bind, so onClick reads the item now shown rather than the
			// one the recycled row held before.
			holder.layoutContentView.setTag(gasp);
			holder.btnDuobaoRecordMyMycodes.setTag(gasp);
			holder.btnDuobaoRecordAppend.setTag(gasp);
			holder.btnByAgainA.setTag(gasp);
			holder.btnByAgainB.setTag(gasp);

			if (gasp.product.quantity == 10) {
				holder.ivGoodsCateFlag.setVisibility(View.VISIBLE);
			} else {
				holder.ivGoodsCateFlag.setVisibility(View.GONE);
			}

			if (UserPrefs.isCurrentUser(getContext(), userId)) {
				holder.btnDuobaoRecordAppend.setText("");
				holder.btnDuobaoRecordMyMycodes.setText("");
				holder.tvDuobaoRecordMyParticipate.setText("");
				holder.tvDuobaoRecordMyParticipate
						.append(HtmlUtil.formatHtml(getContext(), R.string.record_participated, gasp.tagInfo == null ? 0 : gasp.tagInfo.level));

			} else {
				holder.btnDuobaoRecordAppend.setText("");
				holder.btnDuobaoRecordMyMycodes.setText("");
				holder.tvDuobaoRecordMyParticipate.setText("");// 参与次数
				holder.tvDuobaoRecordMyParticipate
						.append(HtmlUtil.formatHtml(getContext(), R.string.record_participated, gasp.tagInfo == null ? 0 : gasp.tagInfo.level));
			}

			holder.tvGoodsName.setText("" + gasp.product.title);// 商品名称
			holder.tvDuobaoRecordPeriod.setText("" + gasp.id);// 商品期数
			holder.tvDuobaoRecordNeededelse.setText("");
			// The remaining amount is price minus discount; for example, a price of 120 and a
			// discount of 30 show 90.
			holder.tvDuobaoRecordNeededelse.append(HtmlUtil.colorText((gasp.price - gasp.discount), ""));// 还需参与金额
			// A null brand still goes through displayImage so that the placeholder replaces an
			// older image on a recycled row, and the tag tracks the current URL.
			if (gasp.product.brand != null) {
				holder.ivGoodsIcon.setTag(gasp.product.brand);
				ImageLoader.getInstance().displayImage(gasp.product.brand, holder.ivGoodsIcon, ImageOptions.getPlaceholderOptions());
			} else {
				holder.ivGoodsIcon.setTag(null);
				ImageLoader.getInstance().displayImage(null, holder.ivGoodsIcon, ImageOptions.getPlaceholderOptions());
			}

			// These are reset before bindStateViews because state 2 may apply the own-win
			// background, mark and row color; without the reset, a recycled row would keep that
			// look for an item the user did not win.
			holder.btnByAgainB.setBackgroundResource(R.drawable.bg_buy_again);
			holder.ivPrizedMark.setVisibility(View.GONE);
			holder.itemView.setBackgroundResource(R.color.bg_item_normal);
			// When sortOrder is not positive, both buy-again views become INVISIBLE rather than
			// GONE, so they keep their space in the layout.
			if (gasp.sortOrder > 0) {
				holder.btnByAgainB.setVisibility(View.VISIBLE);
				holder.btnByAgainA.setVisibility(View.VISIBLE);

			} else {
				holder.btnByAgainB.setVisibility(View.INVISIBLE);
				holder.btnByAgainA.setVisibility(View.INVISIBLE);
			}

			bindStateViews(gasp, holder);

		}
		return convertView;
	}

	/**
	 * Each listed state sets the visibility of the progress bar, append button, remaining label
	 * and all three state layouts, so a recycled row shows only the panels of its new state. A
	 * count outside 0, 1, 2 and 5 changes none of these and keeps whatever the row showed last.
	 */
	private void bindStateViews(Commodity obj, DuoBaoRecordAdapter$ViewHolder holder) {
		switch (obj.count) {// 宝贝状态 0:进行中 1、5:等待公布结果 2:已公布获奖者
			case 0:
				holder.progressDuobaoRecord.setVisibility(View.VISIBLE);
				holder.btnDuobaoRecordAppend.setVisibility(View.VISIBLE);
				holder.tvDuobaoRecordNeededelse.setVisibility(View.VISIBLE);
				holder.layoutDuobaoRecordStateOpened.setVisibility(View.GONE);
				holder.layoutDuobaoRecordStateWatting.setVisibility(View.GONE);
				holder.layoutDuobaoRecordStateBetting.setVisibility(View.VISIBLE);
				// Float division keeps the fraction: a discount of 30 on a price of 120 gives
				// 0.25, times 100, a progress of 25; integer division would give 0.
				holder.progressDuobaoRecord.setProgress((int) (obj.discount / (obj.price * 1.0f) * 100));
				holder.btnDuobaoRecordAppend.setOnClickListener(this);
				holder.tvDuobaoRecordNeededall.setText("" + obj.price);
				break;
			case 1:
			case 5:
				holder.progressDuobaoRecord.setVisibility(View.GONE);
				holder.btnDuobaoRecordAppend.setVisibility(View.GONE);
				holder.tvDuobaoRecordNeededelse.setVisibility(View.VISIBLE);
				holder.layoutDuobaoRecordStateBetting.setVisibility(View.GONE);
				holder.layoutDuobaoRecordStateOpened.setVisibility(View.GONE);
				holder.layoutDuobaoRecordStateWatting.setVisibility(View.VISIBLE);
				holder.tvDuobaoRecordNeededall.setText("" + obj.price);
				// The net result for the waiting states is a visible, full bar and a remaining
				// amount of 0.
				holder.progressDuobaoRecord.setVisibility(View.VISIBLE);
				holder.progressDuobaoRecord.setProgress(100);
				holder.tvDuobaoRecordNeededelse.setText("");
				holder.tvDuobaoRecordNeededelse.append(HtmlUtil.colorText(0, ""));
				break;
			case 2:
				holder.progressDuobaoRecord.setVisibility(View.GONE);
				holder.btnDuobaoRecordAppend.setVisibility(View.GONE);
				holder.tvDuobaoRecordNeededelse.setVisibility(View.GONE);
				holder.layoutDuobaoRecordStateOpened.setVisibility(View.VISIBLE);
				holder.layoutDuobaoRecordStateWatting.setVisibility(View.GONE);
				holder.layoutDuobaoRecordStateBetting.setVisibility(View.GONE);
				holder.tvDuobaoRecordLuckyUsername.setTag(obj);

				if (obj != null && obj.media != null && obj.media.image != null && obj.media.image.user != null) {
					holder.tvDuobaoRecordLuckyUsername.setText("" + obj.media.image.user.nickName);
					// The winner look applies only when the winner id is non-empty and equals
					// userId. Nothing here undoes it; only the reset in getView does.
					if (!StringUtil.isEmpty(obj.media.image.userId) && obj.media.image.userId.equals(userId)) {
						holder.btnByAgainB.setBackgroundResource(R.drawable.bg_buy_again_own_win);
						holder.ivPrizedMark.setVisibility(View.VISIBLE);
						holder.itemView.setBackgroundResource(R.color.bg_record_own_win);
					}
				}
				// With no media the label is blank; otherwise media.mediaType is shown as colored
				// text.
				holder.tvDuobaoRecordLuckyParticipate.setText(obj.media == null ? "" : HtmlUtil.colorText(obj.media.mediaType, ""));
				holder.tvDuobaoRecordLuckyParticipate.append("");
				holder.tvDuobaoRecordNeededall.setText("" + obj.price);
				break;
		}
	}

	@Override
	public void refresh(PageListener listener) {
		super.refresh(listener);
	}

	@Override
	public void loadMore(PageListener listener) {
		super.loadMore(listener);
	}

	@Override
	public void reload() {
	}

	@Override
	public void disableAutoLoad() {
	}

	@Override
	public void enableAutoLoad() {
	}

	/**
	 * After this, runnables already posted to the handler never run, and the list holds no items.
	 */
	@Override
	public void detach() {
		super.detach();
		clearItems();
		ButterKnife.unbind(this);
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * Returns true on both paths. When the parent does not handle the failure, a
	 * DuoBaoRecordLoadTask with the same params and listener is run on the cached executor.
	 */
	@Override
	protected boolean handleLoadFailure(Map params, DataListener listener) {
		if (!super.handleLoadFailure(params, listener)) {
			TaskExecutor.executeCached(new DuoBaoRecordLoadTask(this, params, listener));
		}
		return true;
	}

	/**
	 * The branches dispatch by view id and differ when the tag holds no Commodity. The goods,
	 * append and buy-again branches then skip their item work. The codes and winner branches still
	 * start their activity, just without item extras.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.layout_duobao_record_currentgoods: {// 我参与的商品
				Object obj = view.getTag();
				if (obj instanceof Commodity) {
					Commodity gasp = (Commodity) obj;
					Intent intent = new Intent();
					intent.setClass(getContext(), GoodsDetailActivity.class);
					intent.putExtra("period_id", gasp.id);
					NotificationHelper.startActivity(getContext(), intent);
					// The event is recorded only for states 0 and 2; the waiting states 1 and 5
					// record nothing.
					if (gasp.count == 0) {
						Analytics.recordEvent(getContext(), 10000603, "");
					} else if (gasp.count == 2) {
						Analytics.recordEvent(getContext(), 10000603, "");
					}
				}
				break;
			}
			case R.id.btn_duobao_record_append_bid: {// 我要追号
				Object obj = view.getTag();
				if (obj instanceof Commodity) {
					// Adds a cart summary of the item, then broadcasts CART_LOAD_DATA with no
					// bundle before navigating with argument 2.
					CartItem item = ((Commodity) obj).toSummary();
					CartManager.getInstance().addGoods(item);

					EventCenter.getInstance().notifyListeners("CART_LOAD_DATA", (Bundle) null);
					NotificationHelper.gotoDuoBao(2, getContext());
				}
				// Recorded only when viewing another user's records, and even when the tag held no
				// Commodity.
				if (!UserPrefs.isCurrentUser(getContext(), userId)) {
					Analytics.recordEvent(getContext(), 10000208, "");
				}
				break;
			}
			case R.id.tv_duobao_record_by_again_a:
			case R.id.btn_duobao_record_buy_again: {// 再次购买
				Analytics.recordEvent(getContext(), 10000603, "");
				Object obj = view.getTag();
				if (obj instanceof Commodity) {
					Commodity gasp = (Commodity) obj;
					if (gasp.product != null) {
						Intent intent = new Intent();
						intent.setClass(getContext(), GoodsDetailActivity.class);
						// Opens goods detail by product id, while a tap on the row body passes the
						// period id instead.
						intent.putExtra("key_goodsid", gasp.product.productId);
						NotificationHelper.startActivity(getContext(), intent);
					}
				}
				break;
			}
			case R.id.btn_duobao_record_my_mycodes: {// 我的购买码
				Intent intent = new Intent();
				intent.setClass(getContext(), DuoBaoDetailActivity.class);
				Object obj = view.getTag();
				if (obj instanceof Commodity) {
					Commodity gasp = (Commodity) obj;
					intent.putExtra("key_periodid", gasp.id);
					// key_prizednum first gets the title. When the title is empty and media
					// exists, it is overwritten with media.path; for example, an empty title with
					// media present sends the path.
					intent.putExtra("key_prizednum", gasp.title);
					if (gasp.tagInfo != null) {
						intent.putExtra("key_totalbid", gasp.tagInfo.level);
						intent.putExtra("key_userid", gasp.tagInfo.icon.userId);
					}
					if (gasp.media != null && (StringUtil.isEmpty(gasp.title))) {

						intent.putExtra("key_prizednum", gasp.media.path);
					}

					if (gasp.product != null) {
						intent.putExtra("key_goodsname", gasp.product.title);
					}
				}
				NotificationHelper.startActivity(getContext(), intent);
				Analytics.recordEvent(getContext(), 10000208, "");
				break;
			}
			case R.id.tv_duobao_record_lucky_username: {// 获奖名称
				Intent intent = new Intent();
				intent.setClass(getContext(), PersonalCenterActivity.class);
				Object obj = view.getTag();
				if (obj instanceof Commodity) {
					Commodity gasp = (Commodity) obj;
					// The user id is sent whenever media.image exists, while the name and avatar
					// also need image.user.
					if (gasp.media != null && gasp.media.image != null) {
						intent.putExtra("key_userid", gasp.media.image.userId);
						if (gasp.media.image.user != null) {
							intent.putExtra("key_username", gasp.media.image.user.nickName);
							intent.putExtra("key_userface", gasp.media.image.user.avatarUrl);

						}
					}
				}
				NotificationHelper.startActivity(getContext(), intent);
			}
		}
	}
}
