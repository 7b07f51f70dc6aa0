package com.dalneno.youbao.push2;

import com.vellano.account.login.s;
import com.dalneno.youbao.login.LoginBroadcaster;

class LoginTask implements Runnable {

        final GoodsFetchTask owner;

        LoginTask(GoodsFetchTask gft){
            owner = gft;
        }

        @Override
        public void run() {
            s acct = s
                    .a();
            LoginBroadcaster lb = new LoginBroadcaster(owner.context
                    .getApplicationContext());

            acct.a(owner.context, lb);
        }
    }
