/*
 * Broadcast receiver that keeps UserinfoFragment in step with the login state. A login broadcast
 * refreshes the user info and the coin count, and it may trigger a follow-up action. A logout
 * broadcast switches the fragment to its logged-out state.
 */
package com.dalneno.youbao.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class LoginStatusReceiver extends BroadcastReceiver {
    final UserinfoFragment fragment;

    LoginStatusReceiver(UserinfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.dalneno.login.receiver".equals(intent.getAction())) {
            this.fragment.updateUserInfo();
            this.fragment.refreshCoin();
            // ACTION_CODE picks the follow-up: 1 shows the reward dialog and 2 opens the recharge
            // record. When the extra is missing the value is -1, which does nothing.
            int actionCode = intent.getIntExtra("ACTION_CODE", -1);
            Log.e("UserinfoFragment", "onReceive: " + actionCode);
            switch (actionCode) {
                case 1:
                    UserinfoFragment.showRewardDialog(this.fragment.getContext());
                    return;
                case 2:
                    this.fragment.openRechargeRecord();
                    return;
                default:
                    return;
            }
        } else if ("com.dalneno.logout.receiver".equals(intent.getAction())) {
            this.fragment.showLoggedOutState();
        }
    }
}
