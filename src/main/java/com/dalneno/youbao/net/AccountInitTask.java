/*
 * Runnable that, when run, passes its stored Context to the AccountManager singleton's init;
 * AccountInitializer queues it through TaskExecutor.executeCached.
 */
package com.dalneno.youbao.net;

import android.content.Context;

import com.vellano.account.login.AccountManager;

class AccountInitTask implements Runnable {

    final AccountInitializer owner;

    final Context context;

    AccountInitTask(AccountInitializer owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void run() {
        AccountManager.getInstance().init(context);
    }
}
