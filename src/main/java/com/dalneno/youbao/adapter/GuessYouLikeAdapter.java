/*
 * Shows commodities in a RecyclerView as item_guess_you_like rows with title, image and a progress
 * bar, and opens GoodsDetailActivity when a row is tapped. createHolder stores each holder as its
 * view's tag, and onClick reads that tag back to reach the bound Commodity. loadData hands loading
 * to a GuessYouLikeLoader on TaskExecutor's cached executor. release clears the lock, the
 * handler's pending work and the list.
 */
package com.dalneno.youbao.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dalneno.commonlib.util.TaskExecutor;
import com.dalneno.youbao.R;
import com.dalneno.youbao.activity.GoodsDetailActivity;
import com.dalneno.youbao.model.Commodity;
import com.dalneno.youbao.push2.ImageOptions;
import com.dalneno.youbao.push2.NotificationHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GuessYouLikeAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;

    /**
     * Backing list read by bindHolder and getItemCount; release sets it to null.
     */
    List<Commodity> items = new ArrayList<>();
    private LayoutInflater inflater;
    Handler handler = new GuessYouLikeHandler(this);
    Object lock;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always goes through createHolder.
        bindHolder((GuessYouLikeAdapter$ViewHolder) holder, position);
    }

    public GuessYouLikeAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        lock = new Object();
    }

    public GuessYouLikeAdapter$ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_guess_you_like, parent, false);
        GuessYouLikeAdapter$ViewHolder holder = new GuessYouLikeAdapter$ViewHolder(this, view);
        // onClick depends on this tag, and the holder's constructor has already made this adapter
        // the view's click listener.
        view.setTag(holder);
        return holder;
    }

    public void bindHolder(final GuessYouLikeAdapter$ViewHolder viewHolder, int position) {
        Commodity item = items.get(position);
        if (item != null) {
            viewHolder.item = item;
            if (item.product == null) {
                viewHolder.tvGuessyoulikeGoodsname.setText(null);
                // With no product the title is cleared and the image is requested with a null URI
                // and the placeholder options.
                ImageLoader.getInstance().displayImage(null, viewHolder.ivGuessyoulikeGoodsicon, ImageOptions.getPlaceholderOptions());
            } else {
                viewHolder.tvGuessyoulikeGoodsname.setText(item.product.title);
                String uri = null;
                if (item.product.brand != null) {
                    viewHolder.tvGuessyoulikeGoodsname.setTag(item.product.brand);
                    // The brand string serves as the image URI and is also kept as the title
                    // view's tag.
                    uri = item.product.brand;
                }
                ImageLoader.getInstance().displayImage(uri, viewHolder.ivGuessyoulikeGoodsicon, ImageOptions.getPlaceholderOptions());
            }

            // Float division, then truncation: discount 30 and price 120 give 0.25 * 100 = 25.
            viewHolder.progressParticipate.setProgress((int) (item.discount / (item.price * 1f) * 100));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag instanceof GuessYouLikeAdapter$ViewHolder) {
            GuessYouLikeAdapter$ViewHolder viewHolder = (GuessYouLikeAdapter$ViewHolder) tag;
            if (viewHolder.item != null) {
                Intent intent = new Intent();
                intent.setClass(context, GoodsDetailActivity.class);
                // GoodsDetailActivity receives the commodity's id under the key period_id.
                intent.putExtra("period_id", viewHolder.item.id);
                NotificationHelper.startActivity(context, intent);
            }
        }
    }

    public void loadData() {
        TaskExecutor.executeCached(new GuessYouLikeLoader(this));
    }

    public void release() {
        this.lock = null;
        ButterKnife.unbind(this);
        // A null token removes every pending callback and message from this handler.
        handler.removeCallbacksAndMessages(null);
        // After this items is null, so the adapter must not be counted or bound again.
        items = null;
    }
}
