/*
 * Main-thread step of the prize push. It fills the prize string resource with the product title
 * and the record id. It then removes any HTML markup by passing the result through Html.fromHtml,
 * and shows the prize notification.
 */
package com.dalneno.youbao.push;

import android.text.Html;
import android.text.Spanned;

import com.dalneno.commonlib.CommonApp;
import com.dalneno.youbao.R;
import com.dalneno.youbao.model.Commodity;
import com.dalneno.youbao.push2.NotificationHelper;

class PrizeNotifyTask implements Runnable {
    final PrizeFetchTask fetchTask;
    final Commodity prize;

    PrizeNotifyTask(PrizeFetchTask task, Commodity prize) {
        this.fetchTask = task;
        this.prize = prize;
    }

    public void run() {
        String message = String.format(CommonApp.getContext().getString(R.string.text_push_content_prize), prize.product.title, prize.id + "");
        Spanned spannedMessage = Html.fromHtml(message);
        // The record id is also used as the notification id. It is converted to a string and
        // parsed back as an int, so an id above the int range throws NumberFormatException.
        NotificationHelper.showPrizeNotification(CommonApp.getContext(), Integer.parseInt(prize.id + ""), "中奖了", spannedMessage.toString());
    }
}
