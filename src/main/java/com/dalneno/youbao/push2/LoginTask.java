/*
 * Main-thread task posted by GoodsFetchTask when the coin call returns code 8. It starts
 * AccountManager's login with that task's context and a LoginBroadcaster built on the application
 * context.
 */
package com.dalneno.youbao.push2;

import com.vellano.account.login.AccountManager;
import com.dalneno.youbao.login.LoginBroadcaster;

class LoginTask implements Runnable {

        final GoodsFetchTask owner;

        LoginTask(GoodsFetchTask gft){
            owner = gft;
        }

        @Override
        public void run() {
            AccountManager acct = AccountManager
                    .getInstance();
            LoginBroadcaster lb = new LoginBroadcaster(owner.context
                    .getApplicationContext());

            acct.login(owner.context, lb);
        }
    }
