/*
 * Connects a GuessYouLikeAdapter$ViewHolder to its row. bind finds each widget by its R.id inside
 * source, casts it to the field's type and stores it. unbind sets the same three fields back to
 * null so the holder drops its view references.
 */
package com.dalneno.youbao.adapter;

import butterknife.ButterKnife;

import com.dalneno.youbao.R;

public class GuessYouLikeAdapter$ViewHolder$$ViewBinder implements ButterKnife.ViewBinder<GuessYouLikeAdapter$ViewHolder> {
  public void bind(ButterKnife.Finder finder, final GuessYouLikeAdapter$ViewHolder target, Object source) {
    // findRequiredView throws when the id is absent from source; the quoted field name is only the
    // text for that error.
    target.ivGuessyoulikeGoodsicon = finder.castView(finder.findRequiredView(source, R.id.iv_guessyoulike_goodsicon, "field 'ivGuessyoulikeGoodsicon'"), R.id.iv_guessyoulike_goodsicon, "field 'ivGuessyoulikeGoodsicon'");
    target.tvGuessyoulikeGoodsname = finder.castView(finder.findRequiredView(source, R.id.tv_guessyoulike_goodsname, "field 'tvGuessyoulikeGoodsname'"), R.id.tv_guessyoulike_goodsname, "field 'tvGuessyoulikeGoodsname'");
    target.progressParticipate = finder.castView(finder.findRequiredView(source, R.id.progress_participate, "field 'progressParticipate'"), R.id.progress_participate, "field 'progressParticipate'");
  }

  public void unbind(GuessYouLikeAdapter$ViewHolder target) {
    target.ivGuessyoulikeGoodsicon = null;
    target.tvGuessyoulikeGoodsname = null;
    target.progressParticipate = null;
  }
}
