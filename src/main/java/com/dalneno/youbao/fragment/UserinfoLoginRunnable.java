/*
 * Calls AccountManager's login with the fragment's context, which is fetched when the runnable
 * runs rather than when it is built.
 */
package com.dalneno.youbao.fragment;

import com.vellano.account.login.AccountManager;

class UserinfoLoginRunnable implements Runnable {
    final UserinfoFragment fragment;

    UserinfoLoginRunnable(UserinfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        AccountManager.getInstance().login(this.fragment.getContext());
    }
}
