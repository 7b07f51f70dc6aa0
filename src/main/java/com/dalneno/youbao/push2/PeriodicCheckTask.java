/*
 * Repeating job on PushScheduler's handler thread that reschedules itself every 300 seconds. When
 * the network is up and at least 240 seconds have passed since the last stored query time, it
 * records the current time and starts a FetchPushTask through TaskExecutor.executeCached.
 */
package com.dalneno.youbao.push2;

import com.dalneno.commonlib.CommonApp;
import com.dalneno.commonlib.util.DeviceInfo;
import com.dalneno.commonlib.util.TaskExecutor;
import com.dalneno.youbao.prefs.ConfigPreferences;

class PeriodicCheckTask implements Runnable {

        final PushScheduler owner;


        PeriodicCheckTask(PushScheduler pushScheduler){
            owner = pushScheduler;
        }

        @Override
        public void run() {
            // Removing any pending run first keeps at most one scheduled run on the handler, even
            // if this task is posted again.
            owner.handler.removeCallbacks(owner.refreshTask);
            if(DeviceInfo.isNetworkAvailable(CommonApp.getContext())
                    && System.currentTimeMillis() - ConfigPreferences.getInstance().getLastQueryPrizeTime()  >= 240000){
                try {
                    // The time is stored before the fetch starts, so a failed fetch still waits a
                    // full interval before the next try.
                    ConfigPreferences.getInstance().setLastQueryPrizeTime(System.currentTimeMillis());
                    TaskExecutor.executeCached(new FetchPushTask(this));
                    owner.handler.postDelayed(owner.refreshTask, 300 * 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                owner.handler.postDelayed(owner.refreshTask, 300 * 1000);
            }
        }
    }
