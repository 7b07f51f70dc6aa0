/*
 * Fetches user info for the activity's user id. When the call succeeds with at least one item, it
 * posts the first item as a parcelable USER_BASE in a bundle on the UPDATE_PERSONAL_INFO event.
 */
package com.dalneno.youbao.activity;

import android.os.Bundle;

import com.dalneno.commonlib.event.EventCenter;
import com.dalneno.commonlib.net.ApiResponse;
import com.dalneno.feed.api.FeedApi;
import com.dalneno.feed.model.UserBase;

class PersonalInfoRefreshTask implements Runnable {

    final PersonalCenterActivity activity;

    PersonalInfoRefreshTask(final PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ApiResponse response = FeedApi.fetchUserInfos(activity.userInfo.userId + "");
        // A failed status or an empty item list posts nothing, so listeners keep their old data.
        if (response.getStatus().isSuccess() && response.items.size() > 0) {
            UserBase userBase = (UserBase) response.items.get(0);
            Bundle data = new Bundle();
            data.putParcelable("USER_BASE", userBase);
            EventCenter.post("UPDATE_PERSONAL_INFO", data);
        }
    }

}
