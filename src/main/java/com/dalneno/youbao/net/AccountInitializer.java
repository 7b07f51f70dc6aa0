/*
 * Eagerly created singleton. initSession wraps the Context in an AccountInitTask and hands it to
 * TaskExecutor.executeCached instead of initializing AccountManager directly.
 */
package com.dalneno.youbao.net;

import android.content.Context;

import com.dalneno.commonlib.util.TaskExecutor;

public class AccountInitializer {

    private static AccountInitializer instance = new AccountInitializer();

    public static AccountInitializer getInstance() {
        return instance;
    }

    public void initSession(final Context context) {
        TaskExecutor.executeCached(new AccountInitTask(this, context));
    }

}
