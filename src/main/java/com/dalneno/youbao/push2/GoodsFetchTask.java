/*
 * Prepares an order for the given cart items. It loads the user's coin balance, sums the items'
 * buy counts, builds order parameters and posts an OrderStartTask to the main thread. Result code
 * 8 posts a LoginTask instead, and any exception posts a network-error toast. OrderLauncher runs
 * it from a LoadingDialog, and the posted tasks read userId, context and goods back from this
 * object.
 */
package com.dalneno.youbao.push2;

import android.content.Context;
import android.widget.Toast;

import com.dalneno.commonlib.CommonApp;
import com.dalneno.commonlib.net.ApiResponse;
import com.dalneno.youbao.R;
import com.dalneno.youbao.model.CartItem;
import com.dalneno.youbao.model.ParameterItem;
import com.dalneno.youbao.model.Score;
import com.dalneno.youbao.net.GoodsOrderApi;
import com.dalneno.youbao.parcel.ParcelableItem;

import java.util.ArrayList;

 final class GoodsFetchTask implements Runnable {

        final String userId;
        final Context context;
        /**
         * Raw list that run casts to ArrayList<CartItem>; null entries are skipped both when
         * summing and when building parameters.
         */
        final ArrayList goods;

        GoodsFetchTask(String userId, Context context, ArrayList goods) {
            this.userId = userId;
            this.context = context;
            this.goods = goods;
        }

        @Override
        public void run() {
            try {
                ApiResponse response = GoodsOrderApi.loadUserCoin(userId, null);
                // status 8: the user must log in first
                if (response.getStatus().getResultCode() == 8) {
                   CommonApp.postToMainThread(new LoginTask(this));
                } else {
                    int coin = 0;

                    // coin stays 0 when the call fails or returns no items; only the first item is
                    // read, as a Score.
                    if (response.getStatus().isSuccess()) {
                        if (response.items.size() > 0)
                            coin = ((Score) response.items.get(0)).value;
                    }
                    int amount = 0;
                    // amount is the total buy count: items with counts 2 and 3 give 5, which
                    // becomes both needCoin and the number in productName.
                    for (CartItem good : (ArrayList<CartItem>) goods) {
                        if (good != null)
                            amount += good.buyCount;
                    }

                    ArrayList goodsList = new ArrayList();
                    ArrayList itemList = new ArrayList();
                    for (CartItem good : (ArrayList<CartItem>) goods) {
                        if (good != null)
                        {
                            ParcelableItem item = new ParcelableItem();
                            goodsList.add(item);
                            item.product = good;
                            // Each non-null item adds one ParameterItem of its period id and buy
                            // count; OrderStartTask sends this list as PARAMETERS.
                            itemList.add(new ParameterItem(good.periodId, good.buyCount));
                        }
                    }

                    String productName = amount + "夺宝币";

                    CommonApp.postToMainThread(new OrderStartTask(this, productName, itemList, coin, amount));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The toast is posted to the main thread because Toast needs a Looper thread, and
                // run may execute elsewhere.
                CommonApp.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, R.string.net_error, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }
