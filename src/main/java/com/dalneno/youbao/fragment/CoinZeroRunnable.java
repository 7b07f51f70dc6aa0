/*
 * Main-thread step used when the coin request succeeds with no items. It shows a count of 0 in
 * tvCoin, using the same coin_text format as CoinUpdateRunnable.
 */
package com.dalneno.youbao.fragment;

import android.text.Html;
import com.dalneno.youbao.R;

class CoinZeroRunnable implements Runnable {
    final CoinFetchRunnable fetchTask;

    CoinZeroRunnable(CoinFetchRunnable fetchTask) {
        this.fetchTask = fetchTask;
    }

    @Override
    public void run() {
        if (this.fetchTask.fragmentRef != null) {
            UserinfoFragment frg = (UserinfoFragment) this.fetchTask.fragmentRef.get();
            // Same guard as the update path: nothing happens once the fragment is gone or
            // detached.
            if (frg != null && frg.isAdded()) {
                frg.tvCoin.setText(
                        Html.fromHtml(String.format(this.fetchTask.fragment.getString(R.string.coin_text), new Object[]{Integer.valueOf(0)})));
            }
        }
    }
}
