/*
 * Main-thread step that writes a fetched coin count into the fragment's tvCoin label. The count is
 * formatted with R.string.coin_text and rendered through Html.fromHtml.
 */
package com.dalneno.youbao.fragment;

import android.text.Html;
import com.dalneno.youbao.R;

class CoinUpdateRunnable implements Runnable {
    final CoinFetchRunnable fetchTask;
    final int coinCount;

    CoinUpdateRunnable(CoinFetchRunnable fetchTask, int coinCount) {
        this.fetchTask = fetchTask;
        this.coinCount = coinCount;
    }

    @Override
    public void run() {
        if (this.fetchTask.fragmentRef != null) {
            UserinfoFragment frg = (UserinfoFragment) this.fetchTask.fragmentRef.get();
            // Skips the update when the weak reference was cleared or the fragment is no longer
            // added, so a detached fragment's views are not touched.
            if (frg != null && frg.isAdded()) {
                frg.tvCoin.setText(Html.fromHtml(String.format(this.fetchTask.fragment.getString(R.string.coin_text),
                        new Object[]{Integer.valueOf(this.coinCount)})));
            }
        }
    }
}
