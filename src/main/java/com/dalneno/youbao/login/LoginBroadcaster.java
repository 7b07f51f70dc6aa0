/*
 * On a result of 0 from a(), sends a login broadcast that carries the optional action code, then
 * queues a LoginSuccessTask. When PushHelper returns a non-empty channel id, it also queues a
 * PushRegisterTask with that id and the account user id. Any other result does nothing, and the
 * code argument is ignored.
 */
package com.dalneno.youbao.login;

import android.content.Context;
import android.content.Intent;

import com.vellano.account.login.q;
import com.vellano.account.login.AccountManager;
import com.dalneno.commonlib.util.StringUtil;
import com.dalneno.commonlib.util.TaskExecutor;
import com.dalneno.youbao.push.PushHelper;

public class LoginBroadcaster implements q {

    private Context context;
    /**
     * -1 means there is no action code, so sendLoginBroadcast leaves out the ACTION_CODE extra;
     * the one-argument constructor keeps -1.
     */
    private int actionCode = -1;

    public LoginBroadcaster(Context context) {
        this.context = context;
    }

    public LoginBroadcaster(Context context, int actionCode) {
        this.context = context;
        this.actionCode = actionCode;
    }

    @Override
    public void a(int result, int code) {

        switch (result) {
            case 0:
                sendLoginBroadcast(context);

                TaskExecutor.executeCached(new LoginSuccessTask(this));

                // Both ids are read on the calling thread before the task is queued.
                String channelId = PushHelper.getChannelId(context);
                long uid = AccountManager.getInstance().getUserId(context);

                if (!StringUtil.isEmpty(channelId)) {
                    TaskExecutor.executeCached(new PushRegisterTask(this, channelId, uid));
                }
                break;
            default:
                break;
        }
    }

    private void sendLoginBroadcast(Context context) {
        Intent intent = new Intent("com.dalneno.login.receiver");
        if (actionCode != -1) {
            intent.putExtra("ACTION_CODE", actionCode);
        }
        context.sendBroadcast(intent);
    }

}
