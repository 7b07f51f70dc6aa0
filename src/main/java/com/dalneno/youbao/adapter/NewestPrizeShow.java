/*
 * Applies a draw lookup result to a goods item and its row on the adapter's handler. The record
 * sets the item's count and, when a winning path is present, its title, media and startTime. When
 * the current user owns that record, the goods id is saved to a comma-separated list in UserPrefs.
 * If the id is new there, a popup event and a notification are raised. The adapter is then
 * refreshed.
 */
package com.dalneno.youbao.adapter;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;

import com.dalneno.commonlib.event.EventCenter;
import com.dalneno.commonlib.net.ApiResponse;
import com.dalneno.commonlib.util.StringUtil;
import com.dalneno.youbao.R;
import com.dalneno.youbao.model.Media;
import com.dalneno.youbao.prefs.UserPrefs;
import com.dalneno.youbao.push2.LogUtil;
import com.dalneno.youbao.push2.NotificationHelper;

/**
 * 显示查询到的结果
 */
class NewestPrizeShow implements Runnable{
    
    final NewestPrizeLoader loader;
    final ApiResponse result;
    
    NewestPrizeShow(NewestPrizeLoader loader, ApiResponse result){
        this.loader = loader;
        this.result = result;
    }
    
    @Override
    public void run() {
        // If the adapter is not attached nothing changes, not even the goods item.
        if (loader.adapter.isAttached()) {
            //获取到数据记录
            Media data = (Media) result.items.get(0);
            LogUtil.error(NewestOpenAdapter.class.getSimpleName(), "newest data is null ?" + (data == null));
            LogUtil.debug(NewestOpenAdapter.class.getSimpleName(), "run: data is null ? " + (data == null));
            // This is assigned before the null check, so a null record also clears the item's
            // media.
            loader.goods.media = data;
            if (data == null) {
                //无记录
                loader.goods.count = 1;
                loader.holder.newestOpenWaitTip.setVisibility(View.VISIBLE);
                loader.holder.newestOpenCountDown.setVisibility(View.GONE);
            } else {
                // The indexOf result is only logged, and a goods item no longer in the list logs
                // -1.
                Log.i(NewestOpenAdapter.class.getSimpleName(), "pos : "
                        + loader.adapter.getItems().indexOf(loader.goods));
                LogUtil.error(NewestOpenAdapter.class.getSimpleName(), "normal : " + data.enabled);
                LogUtil.error(NewestOpenAdapter.class.getSimpleName(), "num : " + data.path);
                LogUtil.debug(NewestOpenAdapter.class.getSimpleName(), "run: isPrizedNormal : "
                        + data.enabled);
                LogUtil.debug(NewestOpenAdapter.class.getSimpleName(),
                        "run: num : " + data.path);
                // enabled is a nullable flag. Null is handled like no record (count 1 and the wait
                // tip). False sets count 5, keeps the wait tip and rebinds the row's status.
                if (data.enabled == null) {
                    loader.goods.count = 1;
                    loader.holder.newestOpenWaitTip.setVisibility(View.VISIBLE);
                    loader.holder.newestOpenCountDown.setVisibility(View.GONE);
                } else {
                    if (!data.enabled) {
                        loader.goods.count = 5;
                        loader.holder.newestOpenWaitTip.setVisibility(View.VISIBLE);
                        loader.holder.newestOpenCountDown.setVisibility(View.GONE);
                        NewestOpenAdapter.callBindStatus(loader.adapter, loader.holder, loader.goods);
                    } else {
                        //没有中奖号码
                        if (StringUtil.isEmpty(data.path)) {
                            loader.goods.count = 1;
                            loader.holder.newestOpenWaitTip.setVisibility(View.VISIBLE);
                            loader.holder.newestOpenCountDown.setVisibility(View.GONE);
                        } else {
                            //否则，标识为正常中奖
                            loader.goods.count = 2;
                            loader.goods.title = "" + data.path;
                            loader.goods.media = data;
                            loader.goods.startTime = data.createTime;
                            NewestOpenAdapter.callBindStatus(loader.adapter, loader.holder, loader.goods);
                            String userId = UserPrefs.getUserId(loader.adapter.getContext());
                            String prizePeriodIds;
                            try {
                                // The check runs only when the stored user id is non-empty and
                                // equals the record image's userId. A null image throws
                                // NullPointerException here, which the catch below only prints.
                                if (!StringUtil.isEmpty(userId)
                                        && userId.equals(loader.goods.media.image.userId)) {
                                    // Stored ids form a list such as "12,345," with a trailing
                                    // comma. Prefixing a comma and searching for ",id," matches
                                    // whole ids only, so id 45 is not found in ",12,345," while
                                    // 345 is.
                                    prizePeriodIds = UserPrefs.getPrizePeriodId(loader.adapter.getContext());
                                    //判断本地记录是否存在已中奖的记录
                                    if (StringUtil.isEmpty(prizePeriodIds)) {
                                        //没有记录，
                                        //保存本次中奖期号到本地
                                        UserPrefs.setPrizePeriodId(loader.adapter.getContext(), loader.goods.id + ",");
                                        //调用窗口显示
                                        Bundle bundle = new Bundle();
                                        bundle.putString("GOODS", loader.goods.product.title);
                                        bundle.putString("ID", loader.goods.id + "");
                                        // The id was saved before this event and the notification,
                                        // so if either throws, the id stays recorded and is not
                                        // announced again.
                                        EventCenter.getInstance().notifyListeners("SHOW_PRIZE_POP_WINDOW", bundle);
                                        
                                        //调用消息提醒封装,
                                        String textMsg = loader.adapter.getContext()
                                                .getString(R.string.prize_notification);
                                        //获取商品名称
                                        String goodsName = loader.goods.product.title;
                                        // fromHtml turns the formatted resource text into plain
                                        // text for the notification body.
                                        textMsg = Html.fromHtml(String.format(textMsg, goodsName, loader.goods.id)).toString();
                                        // The goods id becomes the notification id through
                                        // Integer.parseInt, so an id beyond int range throws
                                        // NumberFormatException, which the catch below handles.
                                        NotificationHelper.showPrizeNotification(loader.adapter.getContext(),
                                                Integer.parseInt(loader.goods.id + ""),
                                                "中奖了",
                                                textMsg);
                                    } else {
                                        //获取到记录，判断当前期号对应记录是否存在
                                        if (!("," + prizePeriodIds).contains("," + loader.goods.id + ",")) {
                                            //不存在,则保存到本地
                                            UserPrefs.setPrizePeriodId(loader.adapter.getContext(), prizePeriodIds + loader.goods.id + ",");
                                            //调用窗口显示
                                            Bundle bundle = new Bundle();
                                            bundle.putString("GOODS", loader.goods.product.title);
                                            bundle.putString("ID", loader.goods.id + "");
                                            // This raises the same popup event and notification as
                                            // for a first record, but only when this id was not
                                            // stored yet.
                                            EventCenter.getInstance().notifyListeners("SHOW_PRIZE_POP_WINDOW", bundle);
    
                                            //调用消息提醒封装,
                                            String textMsg = loader.adapter.getContext()
                                                    .getString(R.string.prize_notification);
                                            //获取商品名称
                                            String goodsName = loader.goods.product.title;
                                            textMsg = Html
                                                    .fromHtml(
                                                            String.format(textMsg,
                                                                    goodsName,
                                                                    loader.goods.id))
                                                    .toString();
                                            NotificationHelper.showPrizeNotification(loader.adapter.getContext(),
                                                    Integer.parseInt(loader.goods.id + ""),
                                                    "中奖了",
                                                    textMsg);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // Any exception in the winner check is printed and skipped,
                                // leaving the count, the title and the rebound row in place.
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            // The rows on screen that show this goods are bound again, not only the lookup's holder.
            loader.adapter.notifyDataSetChanged();
        }
    }

}
