/*
 * Runnable that shows a short toast from a string resource; UpdateChecker.showToast posts it to a
 * Handler, so the toast appears on that handler's thread.
 */
package com.dalneno.youbao.push.update;

import android.content.Context;
import android.widget.Toast;

final class ToastTask implements Runnable {

        final Context context;
        final int resId;

        ToastTask(Context context, int resId){
            this.context = context;
            this.resId = resId;
        }

        @Override
        public void run() {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        }
    }
