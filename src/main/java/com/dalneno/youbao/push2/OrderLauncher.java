/*
 * Entry points for placing an order: they check their input, read the user id from UserPrefs, set
 * DuoBaoActivity.isRunning, and run a GoodsFetchTask behind a LoadingDialog.
 */
package com.dalneno.youbao.push2;

import android.content.Context;

import com.dalneno.youbao.activity.DuoBaoActivity;
import com.dalneno.youbao.model.CartItem;
import com.dalneno.youbao.prefs.UserPrefs;
import com.dalneno.youbao.widget.LoadingDialog;

import java.util.ArrayList;

public class OrderLauncher {

    /**
     * 启动下单
     */
    public static void launchOrder(Context acticity, ArrayList goods) {
        // A null context or a null or empty list returns before isRunning is set.
        if (acticity == null || goods == null || goods.isEmpty())
            return;

        String userId = UserPrefs.getUserId(acticity);
        DuoBaoActivity.isRunning = true;
        LoadingDialog loading = new LoadingDialog(acticity, new GoodsFetchTask(
                userId, acticity, goods));
        loading.showAndRun();
    }

    /**
     * Wraps one item in a list; a null item still passes the emptiness check and is later skipped
     * by GoodsFetchTask, giving an amount of 0.
     */
    public static void launchOrderForGoods(Context activity, CartItem goods) {
        ArrayList items = new ArrayList();
        items.add(goods);
        launchOrder(activity, items);
    }
}
