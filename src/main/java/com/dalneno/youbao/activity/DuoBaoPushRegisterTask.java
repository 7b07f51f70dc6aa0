/*
 * When a user is logged in, reads the push channel id and AccountManager's user id and sends both
 * to PushHelper.uploadUserId. A channel id that StringUtil.isEmpty accepts skips the upload, and
 * with no login nothing is read or sent.
 */
package com.dalneno.youbao.activity;

import android.content.Context;

import com.vellano.account.login.AccountManager;
import com.dalneno.commonlib.util.StringUtil;
import com.dalneno.youbao.push.PushHelper;

class DuoBaoPushRegisterTask implements Runnable {
    final Context context;
    final DuoBaoActivity activity;

    DuoBaoPushRegisterTask(DuoBaoActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void run() {
        if (AccountManager.getInstance().isLoggedIn(context)) {
            String channelId = PushHelper.getChannelId(context);
            long userId = AccountManager.getInstance().getUserId(context);
            if (!StringUtil.isEmpty(channelId)) {
                PushHelper.uploadUserId(channelId, userId);
            }
        }
    }
}
