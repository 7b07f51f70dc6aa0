/*
 * Fills paged goods rows through AbstractPagedAdapter. getView picks item_main_goods_one or
 * item_main_goods_two by viewType and reuses a recycled row only when its holder was built for the
 * same type. It then shows title, image, a percentage, a progress bar and a small remaining count.
 * Tapping a row's cart text builds a shrinking, fading copy of the product image aimed at the
 * lower screen edge. For an item still below its price, that copy goes to MainFragment with a
 * CartItem. refresh and handleLoadFailure start a MainGoodsLoader on TaskExecutor's cached
 * executor when the base class returns false.
 */
package com.dalneno.youbao.adapter;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalneno.commonlib.analytics.Analytics;
import com.dalneno.commonlib.util.ScreenUtil;
import com.dalneno.commonlib.util.TaskExecutor;
import com.dalneno.youbao.R;
import com.dalneno.youbao.fragment.MainFragment;
import com.dalneno.youbao.model.CartItem;
import com.dalneno.youbao.model.Commodity;
import com.dalneno.youbao.push2.HtmlUtil;
import com.dalneno.youbao.push2.ImageOptions;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Map;

public class MainGoodsAdapter extends AbstractPagedAdapter implements View.OnClickListener {


    private LayoutInflater inflater;
    /**
     * Layout selector read by getView: 1 picks item_main_goods_one, 2 picks item_main_goods_two.
     */
    int viewType = 2;
    Handler handler = new Handler();
    int offsetX = 0;
    int offsetY = 0;
    GridView gridView;
    private MainFragment fragment;

    public MainGoodsAdapter(MainFragment fragment, GridView gridView) {
        super(fragment.getContext());
        this.fragment = fragment;
        inflater = LayoutInflater.from(getContext());
        this.gridView = gridView;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        MainGoodsAdapter$ViewHolder holder;
        // Fresh row: inflate the layout for the current viewType and keep the new holder as its
        // tag.
        if (convertView == null) {
            if (viewType == 1) {
                view = inflater.inflate(R.layout.item_main_goods_one, parent, false);
            } else if (viewType == 2) {
                view = inflater.inflate(R.layout.item_main_goods_two, parent, false);
            }
            holder = new MainGoodsAdapter$ViewHolder(this,view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (MainGoodsAdapter$ViewHolder) convertView.getTag();
            // A recycled row built for the other layout is discarded and a new one inflated, so
            // the holder's fields refer to views of the current layout.
            if (viewType != holder.viewType) {
                if (viewType == 1) {
                    view = inflater.inflate(R.layout.item_main_goods_one, parent, false);
                } else if (viewType == 2) {
                    view = inflater.inflate(R.layout.item_main_goods_two, parent, false);
                }
                holder = new MainGoodsAdapter$ViewHolder(this,view);
                view.setTag(holder);
            }
        }
        // Recorded so the next recycling of this row can compare layout types.
        holder.viewType = viewType;
        Commodity item = (Commodity) getItem(position);
        if (item != null) {
            holder.goodsItem = item;
            if (item.product != null) {
                // The image URI is kept as the icon's tag so onClick can copy it onto the flying
                // view.
                holder.mainGoodsItemIcon.setTag(item.product.brand);
                ImageLoader.getInstance().displayImage(item.product.brand, holder.mainGoodsItemIcon, ImageOptions.getPlaceholderOptions());
                holder.mainGoodsItemName.setText(item.product.title);
                // The category flag is visible only when the product's quantity is exactly 10.
                if(item.product.quantity == 10) {
                    holder.mainGoodsItemCateFlag.setVisibility(View.VISIBLE);
                }else{
                    holder.mainGoodsItemCateFlag.setVisibility(View.GONE);
                }
            } else {
                ImageLoader.getInstance().displayImage(null, holder.mainGoodsItemIcon, ImageOptions.getPlaceholderOptions());
                holder.mainGoodsItemName.setText(null);
            }
            int progress = 0;
            // The price check avoids dividing by a zero price; otherwise progress stays 0 and the
            // cart text is cleared.
            if (item.price > 0) {
                progress = (int) (item.discount / (item.price * 1f) * 100);
                // Example: discount 45 and price 50 give progress 90 and remainOne 5, which is
                // shown. A remainder of 0 or less, or of 10 or more, shows an empty text.
                int remainOne = item.price - item.discount;
                if(remainOne<10 && remainOne>0){
                    holder.mainGoodsItemInputCart.setText(remainOne+"");
                }else{
                    holder.mainGoodsItemInputCart.setText("");
                }
            }else{
                holder.mainGoodsItemInputCart.setText("");
            }
            holder.mainGoodsItemProgressPercent.setText(HtmlUtil.colorText(progress + "%",""));
            holder.mainGoodsItemProgress.setProgress(progress);
            // With the holder as its tag, the tapped button lets onClick reach the row's icon and
            // commodity.
            holder.mainGoodsItemInputCart.setTag(holder);
            holder.mainGoodsItemInputCart.setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void refresh(PageListener pageListener) {
        startPaging();
        // No load-more while page 1 is on its way: the loader reads the page when it runs.
        setLoading(true);
        // The null params and this MainGoodsListener reach handleLoadFailure, which starts the
        // loader when the base class returns false.
        handleLoadFailure(null, new MainGoodsListener(this,pageListener));
    }

    @Override
    public void loadMore(PageListener listener) {
        super.loadMore(listener);
    }


    @Override
    public void reload() {
        super.reload();
        // Observers are notified after the base reload so the grid redraws from the new state.
        notifyDataSetChanged();
    }

    @Override
    public void disableAutoLoad() {
    }

    @Override
    public void enableAutoLoad() {
    }

    /**
     * Clears items after the base detach, then removes every pending message and callback from
     * handler.
     */
    @Override
    public void detach() {
        super.detach();
        clearItems();
        ButterKnife.unbind(this);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected boolean handleLoadFailure(Map params, DataListener listener) {
        if (!super.handleLoadFailure(params, listener)) {
            TaskExecutor.executeCached(new MainGoodsLoader(this, params, listener));
        }
        return true;
    }


    @Override
    public void onClick(View v) {
        // The event is recorded for every click, before the tag is checked.
        Analytics.recordEvent(getContext(),10000202,"");
        Object tag = v.getTag();
        if(tag instanceof MainGoodsAdapter$ViewHolder){
            MainGoodsAdapter$ViewHolder viewHolder = (MainGoodsAdapter$ViewHolder)tag;
            int[] mGoodsLocation = new int[2];
            // Window coordinates of the icon's top-left corner; they place the copy and set the
            // flight distances.
            viewHolder.mainGoodsItemIcon.getLocationInWindow(mGoodsLocation);

            int heigetht = ScreenUtil.getScreenHeight(getContext());
            int width = ScreenUtil.getScreenWidth(getContext());
            // String concatenation turns a null tag into the text null.
            String tag1 = "" + viewHolder.mainGoodsItemIcon.getTag();
            ImageView goodsIconView = new ImageView(getContext());
            goodsIconView.setTag(tag1);
            goodsIconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            Drawable drawable = viewHolder.mainGoodsItemIcon.getDrawable();
            if (drawable == null) {
                // A bundled drawable stands in when the icon has no image yet.
                drawable = getContext().getResources().getDrawable(R.drawable.icon_home_item);
            }
            goodsIconView.setImageDrawable(drawable);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    viewHolder.mainGoodsItemIcon.getMeasuredWidth(),
                    viewHolder.mainGoodsItemIcon.getMeasuredHeight()
            );
            params.leftMargin = mGoodsLocation[0];

            // Window y includes the status bar, so its height is subtracted to get the top margin.
            params.topMargin =  mGoodsLocation[1]-ScreenUtil.getStatusBarHeight(getContext());




            AnimatorSet animatorSet = new AnimatorSet();
            // The translations move the copy's centre to 70% of the screen width and down to the
            // screen height. With width 1080, icon x 100 and icon width 200, translationX ends at
            // 756 - 200 = 556.
            ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(goodsIconView, "translationX", 0, width*0.7F - (mGoodsLocation[0] + viewHolder.mainGoodsItemIcon.getMeasuredWidth()/2));
            ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(goodsIconView, "translationY", 0, heigetht - (mGoodsLocation[1] + viewHolder.mainGoodsItemIcon.getMeasuredHeight()/2));
            ObjectAnimator objectAnimatorScaleX = ObjectAnimator.ofFloat(goodsIconView, "scaleX", 1, 0.3F);
            ObjectAnimator objectAnimatorScaleY = ObjectAnimator.ofFloat(goodsIconView, "scaleY", 1, 0.3F);
            // All five animations run together for 800 ms on an accelerating curve. They shrink
            // the copy to 30% and fade it from 0.8 to 0.
            ObjectAnimator objectAnimatorAlpha = ObjectAnimator.ofFloat(goodsIconView, "alpha", 0.8F, 0F);

            animatorSet.playTogether(objectAnimatorX,objectAnimatorY,objectAnimatorScaleX,objectAnimatorScaleY,objectAnimatorAlpha);
            animatorSet.setInterpolator(new AccelerateInterpolator());
            animatorSet.setDuration(800);


            // The animation is built on every click but handed to the fragment only for a known
            // commodity whose discount is still below its price.
            if (viewHolder.goodsItem != null) {
                Commodity commodity = viewHolder.goodsItem;
                if (commodity.discount < commodity.price) {
                    CartItem goodsItem = viewHolder.goodsItem.toSummary();
                    fragment.showFloatingView(goodsIconView, params, goodsItem,animatorSet);
                }
            }
        }
    }

    /**
     * Returns the horizontal offset last passed to setOffset, or 0 before any call.
     */
    public int getOffsetX() {
        return offsetX;
    }

    public void setOffset(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }
}
