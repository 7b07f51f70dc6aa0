/*
 * Backs a list of commodities in one category; getView draws each row with a name, image, progress
 * bar and remaining count. The adapter is also the click listener for every row and cart button. A
 * row click opens the goods detail screen. A cart-button click builds a shrinking, fading copy of
 * the row image and hands it, with the cart item, to the owning activity's overlay. addAllToCart
 * pushes every eligible item into the cart manager and announces a cart reload. Loading and paging
 * come from the parent paged adapter, and this class supplies a fallback load task on failure.
 */
package com.dalneno.youbao.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalneno.commonlib.event.EventCenter;
import com.dalneno.commonlib.util.AppUtil;
import com.dalneno.commonlib.util.ScreenUtil;
import com.dalneno.commonlib.util.TaskExecutor;
import com.dalneno.youbao.R;
import com.dalneno.youbao.activity.DuobaoCateActivity;
import com.dalneno.youbao.activity.GoodsDetailActivity;
import com.dalneno.youbao.cart.CartManager;
import com.dalneno.youbao.model.CartItem;
import com.dalneno.youbao.model.Commodity;
import com.dalneno.youbao.push2.HtmlUtil;
import com.dalneno.youbao.push2.ImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Map;

public class DuobaoCateAdapter extends AbstractPagedAdapter implements View.OnClickListener{
    Handler handler = new Handler();
    private LayoutInflater inflater;
    private DuobaoCateActivity activity;
    long periodId;
    int cateId;
    private DisplayImageOptions imageOptions;

    /**
     * The activity is kept for addOverlay in flyToCart, and the placeholder image options are
     * built once and reused for every row.
     */
    public DuobaoCateAdapter(Context context, DuobaoCateActivity activity, int cateId, long periodId) {
        super(context);
        this.cateId = cateId;
        this.periodId = periodId;
        inflater = LayoutInflater.from(context);
        this.activity = activity;
        imageOptions = ImageOptions.getPlaceholderOptions();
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
        // Ids are positions, so they are not stable when the item list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DuobaoCateAdapter$ViewHolder viewHolder = null;
        // A row is inflated and bound only when no recycled view is offered; otherwise the holder
        // stored in the view's tag is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_duobao_cate, parent, false);

            viewHolder = new DuobaoCateAdapter$ViewHolder(this, convertView);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DuobaoCateAdapter$ViewHolder) convertView.getTag();
        }

        Object obj = getItem(position);
        if(obj instanceof Commodity){
            Commodity item = (Commodity) obj;
            viewHolder.item = item;
            // Tags are reset on every bind so that onClick reads the right objects back. A
            // recycled row's cart button points at its holder, and its layout points at the
            // current commodity.
            viewHolder.btnInputCar.setTag(viewHolder);
            viewHolder.layoutDuobaoCateItem.setTag(item);

            // Name, image and flag are only touched when a product is present.
            if(item.product != null){
                viewHolder.tvGoodsName.setText(item.product.title + "");
                ImageLoader.getInstance().displayImage(item.product.brand, viewHolder.ivGoodsIcon, imageOptions);
                // The other branch sets the flag to GONE so a recycled row does not keep a flag
                // from an earlier item.
                if(item.product.quantity == 10){
                    viewHolder.ivGoodsCateFlag.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.ivGoodsCateFlag.setVisibility(View.GONE);
                }
            }

            //剩余数量
            int lastCoin = item.price - item.discount;
            // The percent is discount over price, floored, then clamped to 0..99. For example,
            // price 200 and discount 50 give 25, with lastCoin 150. With price 0 the float
            // division gives infinity or NaN, which casts to Integer.MAX_VALUE, Integer.MIN_VALUE
            // or 0, and the clamp turns that into 99 or 0.
            int lastPercent = (int)(item.discount / (item.price * 1.0f) * 100.0f);
            lastPercent = lastPercent < 0 ?  0 : lastPercent;
            lastPercent = lastPercent > 99 ? 99 : lastPercent;
            viewHolder.progressParticipate.setProgress(lastPercent);
            viewHolder.tvNeedall.setText("总需" + item.price);
            viewHolder.tvRemainderNum.setText(HtmlUtil.formatHtml(getContext(), R.string.label_duobao_remainder_num, lastCoin));
        }
        return convertView;
    }


    @Override
    protected boolean handleLoadFailure(Map params, DataListener listener) {
        if(!super.handleLoadFailure(params, listener)){
            TaskExecutor.executeCached(new DuobaoCateLoadTask(this, params, listener));
        }
        return true;
    }


    //商品图标飞向购物车的动画
    private void flyToCart(DuobaoCateAdapter$ViewHolder viewHolder){
        // A null holder does nothing. Otherwise the floating copy is built over the row image, and
        // it is handed on only when the holder's item converts to a cart item.
        if(viewHolder == null){
            return;
        }

        int visibleMinPoint[] = new int[2];
        // getLocationInWindow gives window coordinates; topMargin then subtracts the status bar
        // height from the y value.
        viewHolder.ivGoodsIcon.getLocationInWindow(visibleMinPoint);
        int screenHeight = ScreenUtil.getScreenHeight(getContext());
        int screenWidth = ScreenUtil.getScreenWidth(getContext());

        String tag = viewHolder.ivGoodsIcon.getTag() + "";

        ImageView vMoveIcon = new ImageView(getContext());
        vMoveIcon.setTag(tag);
        vMoveIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        Drawable drawable = viewHolder.ivGoodsIcon.getDrawable();
        // Falls back to a bundled icon when the row image has no drawable yet.
        vMoveIcon.setImageDrawable(drawable != null ? drawable : getContext().getResources().getDrawable(R.drawable.icon_home_item));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(viewHolder.ivGoodsIcon.getMeasuredWidth(), viewHolder.ivGoodsIcon.getMeasuredHeight());
        layoutParams.leftMargin = visibleMinPoint[0];
        layoutParams.topMargin = visibleMinPoint[1] - ScreenUtil.getStatusBarHeight(getContext());

        com.nineoldandroids.animation.AnimatorSet animatorSet = new com.nineoldandroids.animation.AnimatorSet();
        // The X move ends with the copy's left edge 20dp short of the screen's right edge. For
        // example, start x 100 on a 1080px-wide screen with 20dp = 60px gives a translation of
        // 920, so the copy ends at 1020.
        com.nineoldandroids.animation.ObjectAnimator posXAnim = com.nineoldandroids.animation.ObjectAnimator.ofFloat(vMoveIcon, "translationX", new float[]{0, - (visibleMinPoint[0] - screenWidth + ScreenUtil.dpToPx(getContext(), 20))});
        // The Y move lifts the copy by its window y value.
        com.nineoldandroids.animation.ObjectAnimator posYAnim = com.nineoldandroids.animation.ObjectAnimator.ofFloat(vMoveIcon, "translationY", new float[]{0, - visibleMinPoint[1]});
        com.nineoldandroids.animation.ObjectAnimator scaleXAnim = com.nineoldandroids.animation.ObjectAnimator.ofFloat(vMoveIcon, "scaleX", new float[]{1, 0.3f});
        com.nineoldandroids.animation.ObjectAnimator scaleY = com.nineoldandroids.animation.ObjectAnimator.ofFloat(vMoveIcon, "scaleY", new float[]{1, 0.3f});
        com.nineoldandroids.animation.ObjectAnimator alphaAnim = com.nineoldandroids.animation.ObjectAnimator.ofFloat(vMoveIcon, "alpha", new float[]{0.8f, 0.0f});
        // All five animations run together over 1000 ms with acceleration, shrinking the copy to
        // 30% and fading it from 0.8 alpha to 0.
        animatorSet.playTogether(posXAnim, posYAnim, scaleXAnim, scaleY, alphaAnim);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.setDuration(1000);
        if(viewHolder.item != null){
            CartItem cartItem = toCartItem(viewHolder.item);
            if(cartItem != null){
                // Nothing is added to the screen here; the overlay view, its params, the cart item
                // and the unstarted animator all go to the activity.
                activity.addOverlay(vMoveIcon, layoutParams, cartItem, animatorSet);
            }
        }
    }

    private CartItem toCartItem(Commodity goods){
        // Only commodities whose discount is below price convert. A null commodity, or one whose
        // discount is at or above price, gives null, which both callers treat as skip.
        if(goods != null && goods.discount < goods.price){
            return goods.toSummary();
        }else{
            return null;
        }
    }

    /**
     * Adds each commodity that toCartItem accepts and counts them. The CART_LOAD_DATA event with
     * RESTORE_NORMAL_STATE true is sent even when the list is empty or nothing was added. Returns
     * true only when at least one item went in.
     */
    public boolean addAllToCart(){
        List<Commodity> list = (List<Commodity>) getItems();

        int totalCount = 0;
        CartItem item = null;
        for(Commodity goods : list){
            item = toCartItem(goods);
            if(item != null){
                CartManager.getInstance().addGoods(item);
                totalCount++;
            }
        }

        Bundle bundle = new Bundle();
        bundle.putBoolean("RESTORE_NORMAL_STATE", true);
        EventCenter.getInstance().notifyListeners("CART_LOAD_DATA", bundle);

        return totalCount > 0;
    }



    @Override
    public void onClick(View view) {
        // Both clickable views share this listener, so the view id decides the action.
        switch (view.getId()){
            case R.id.layout_duobao_cate_item:{
                Object tag = view.getTag();
                // The layout tag is the commodity set in getView, and its id travels as period_id
                // to the detail screen.
                if(tag != null && tag instanceof Commodity){
                    Commodity commodity = (Commodity)tag;
                    Intent intent = new Intent();
                    intent.setClass(getContext(), GoodsDetailActivity.class);
                    intent.putExtra("period_id", commodity.id);
                    AppUtil.startActivity(getContext(), intent);
                }
            }break;

            case R.id.btn_input_car:{
                Object tag = view.getTag();
                // The button tag is the holder, so flyToCart sees the row's current item and
                // image.
                if(tag != null && tag instanceof DuobaoCateAdapter$ViewHolder){
                    DuobaoCateAdapter$ViewHolder viewHolder = (DuobaoCateAdapter$ViewHolder)tag;
                    flyToCart(viewHolder);
                }
            }break;
        }
    }
}
