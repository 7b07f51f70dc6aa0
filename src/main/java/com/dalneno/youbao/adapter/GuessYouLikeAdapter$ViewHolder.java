/*
 * Holds one RecyclerView row of the guess-you-like list. The constructor fills the three widget
 * fields through ButterKnife and makes the owning adapter the click listener for the whole row.
 */
package com.dalneno.youbao.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalneno.youbao.R;
import com.dalneno.youbao.model.Commodity;

public class GuessYouLikeAdapter$ViewHolder extends RecyclerView.ViewHolder {

    final GuessYouLikeAdapter owner;
    @Bind(R.id.iv_guessyoulike_goodsicon)
    ImageView ivGuessyoulikeGoodsicon;
    @Bind(R.id.tv_guessyoulike_goodsname)
    TextView tvGuessyoulikeGoodsname;
    @Bind(R.id.progress_participate)
    ProgressBar progressParticipate;
    /**
     * Set by GuessYouLikeAdapter.bindHolder and read by its onClick to choose the product to open.
     */
    Commodity item;

    public GuessYouLikeAdapter$ViewHolder(GuessYouLikeAdapter owner, View view) {
        super(view);
        this.owner = owner;
        ButterKnife.bind(this, view);
        view.setOnClickListener(owner);
    }

}
