/*
 * Submits the post through FeedApi.fetchCheckInfo, sending the resource ids in selectedList, the
 * author details, the prize id and the trimmed comment. On success it sends uiHandler message 3,
 * whose arg1 is the first returned recordId cast to int. It then confirms the prize and posts a
 * PostSuccessNotifier to the main thread; otherwise it sends message 4.
 */
package com.dalneno.feed.activity;

import android.os.Message;

import com.vellano.account.login.AccountManager;
import com.dalneno.commonlib.CommonApp;
import com.dalneno.commonlib.net.ApiResponse;
import com.dalneno.feed.api.FeedApi;
import com.dalneno.feed.model.CheckInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * 晒图上传任务
 *
 */
class SubmitPostTask implements Runnable {
    final FeedPostActivity activity;

    SubmitPostTask(FeedPostActivity activity) {
        this.activity = activity;
    }

    public void run() {
        Map params = new HashMap();
        try {
            JSONArray jsonArray = new JSONArray();
            // selectedList is read as Integer ids, and null entries are skipped, so ResIds holds
            // only real ids, for example [12,15].
            for (Integer resId : (List<Integer>) activity.selectedList) {
                if (resId != null)
                    jsonArray.put(resId);
            }
            params.put("AuthorId", AccountManager.getInstance().getUserId(activity));
            params.put("AuthorName", AccountManager.getInstance().getUserName());
            params.put("ResIds", jsonArray.toString());
            // TagName gets the prize id as text, while TagId carries goodsId.
            params.put("TagName", activity.prizeInfo.id + "");
            params.put("TagId", activity.prizeInfo.goodsId);
            params.put("Description", activity.commentEdit.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiResponse response = FeedApi.fetchCheckInfo(params);
        if (response.getStatus().isSuccess() && response.getStatus().getResultCode() == 0) {
            Message message = activity.uiHandler.obtainMessage(3);
            // With no returned items, arg1 keeps the 0 that obtainMessage gives it.
            if (response.items.size() > 0)
                message.arg1 = (int) ((CheckInfo) response.items.get(0)).recordId;
            message.sendToTarget();
            // The prize is confirmed with the code of the first returned CheckInfo, when there is one.
            if (response.items.size() > 0)
                FeedApi.confirmPrize(activity.prizeInfo.id, ((CheckInfo) response.items.get(0)).recordId);

            //通知大奖列表
            CommonApp.postToMainThread(new PostSuccessNotifier(this));
        } else
            activity.uiHandler.obtainMessage(4).sendToTarget();
    }
}
