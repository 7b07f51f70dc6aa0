/*
 * Runnable that performs one update check. When it should report to the user and no network is
 * available, it only posts the network-error toast; otherwise it passes its flags to
 * UpdateChecker.doCheck. UpdateChecker.checkUpdate builds it and runs it through the permission
 * guard.
 */
package com.dalneno.youbao.push.update;

import android.content.Context;
import android.os.Handler;

import com.dalneno.commonlib.util.DeviceInfo;
import com.dalneno.youbao.R;

final class CheckUpdateTask implements Runnable {

        /**
         * Holds the showToast argument: true means results are reported to the user by toast.
         */
        final boolean isSilent;
        final Context context;
        final Handler handler ;
        final boolean forceUpdate;

        CheckUpdateTask(boolean showToast, Context context, Handler delegate, boolean isForceUpdate){
            isSilent = showToast;
            this.context = context;
            this.handler = delegate;
            this.forceUpdate = isForceUpdate;
        }

        @Override
        public void run() {
            if(isSilent && !DeviceInfo.isNetworkAvailable(context)){
                UpdateChecker.showToast(context, handler, R.string.sj_update_network_error);
            }else{
                UpdateChecker.doCheck(context, handler, isSilent, forceUpdate);
            }
        }
    }
