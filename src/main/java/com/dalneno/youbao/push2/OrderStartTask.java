/*
 * Main-thread step that opens OrderConfimActivity with the order data collected by GoodsFetchTask,
 * reading the goods, user id and context from its owner.
 */
package com.dalneno.youbao.push2;

import android.content.Intent;

import com.dalneno.commonlib.util.AppUtil;

import com.dalneno.youbao.activity.OrderConfimActivity;

import java.util.ArrayList;

 class OrderStartTask implements Runnable {
        final GoodsFetchTask owner;
        final String productName;
        /**
         * Holds the ParameterItem list, sent as PARAMETERS; the GOODS extra comes from the owner's
         * original item list.
         */
        final ArrayList goodsList;
        final int coin;
        /**
         * Total buy count of the order, sent as NEEDCOIN next to the COIN balance.
         */
        final int needCoin;

        OrderStartTask(GoodsFetchTask task, String productName, ArrayList itemList, int coin, int needCoin){
            owner = task;
            this.productName = productName;
            this.goodsList = itemList;
            this.coin = coin;
            this.needCoin = needCoin;
        }

        @Override
        public void run() {
            Intent intent = new Intent();
            // Each element of owner.goods must be Parcelable for the intent's extras to be written
            // when it is sent.
            intent.putParcelableArrayListExtra("GOODS", owner.goods);
            intent.putExtra("USERID", owner.userId);
            intent.putExtra("PRODUCTNAME", productName);
            intent.putParcelableArrayListExtra("PARAMETERS", goodsList);
            intent.putExtra("COIN", coin);
            intent.putExtra("NEEDCOIN", needCoin);
            intent.setClass(owner.context, OrderConfimActivity.class);
            AppUtil.startActivity(owner.context, intent);
        }
    }
