/*
 * Announces each prize period id once by keeping a comma-terminated list of already-announced ids
 * in UserPrefs. A new id is appended first, then a SHOW_PRIZE_POP_WINDOW event hands the product
 * title and id to listeners; an id already in the list produces no event.
 */
package com.dalneno.youbao.activity;

import android.os.Bundle;

import com.dalneno.commonlib.event.EventCenter;
import com.dalneno.commonlib.util.StringUtil;
import com.dalneno.youbao.model.Commodity;
import com.dalneno.youbao.prefs.UserPrefs;

class DuoBaoPrizePopupTask implements Runnable {
    final Commodity prize;
    final DuoBaoPrizeFetchTask parentTask;

    DuoBaoPrizePopupTask(DuoBaoPrizeFetchTask parentTask, Commodity prize) {
        this.parentTask = parentTask;
        this.prize = prize;
    }

    @Override
    public void run() {
        String prizePeriodId = UserPrefs.getPrizePeriodId(parentTask.context);
        // With no stored list, the id starts one, e.g. id 42 is saved as "42,".
        if (StringUtil.isEmpty(prizePeriodId)) {
            UserPrefs.setPrizePeriodId(parentTask.context, prize.id + ",");
            Bundle bundle = new Bundle();
            bundle.putString("GOODS", prize.product.title);
            bundle.putString("ID", prize.id + "");
            EventCenter.getInstance().notifyListeners("SHOW_PRIZE_POP_WINDOW", bundle);
        } else {
            // ids are stored comma-terminated; match whole entries only
            if (!("," + prizePeriodId).contains("," + prize.id + ",")) {
                UserPrefs.setPrizePeriodId(parentTask.context, prizePeriodId + prize.id + ",");
                Bundle bundle = new Bundle();
                bundle.putString("GOODS", prize.product.title);
                bundle.putString("ID", prize.id + "");
                EventCenter.getInstance().notifyListeners("SHOW_PRIZE_POP_WINDOW", bundle);
            }
        }
    }
}
