/*
 * On click, starts the account login flow from the header's context. The LoginBroadcaster it
 * passes is built on the application context rather than the header's context.
 */
package com.dalneno.youbao.widget.headerview;

import android.view.View;

import com.vellano.account.login.AccountManager;
import com.dalneno.youbao.login.LoginBroadcaster;

class LoginClickListener implements View.OnClickListener {

	LoginClickListener(GoodsDetailHeaderView header){
		this.header = header;
	}
	
final GoodsDetailHeaderView header;
		
	 @Override
	public void onClick(View v) {
		AccountManager.getInstance().login(header.getContext(),
				new LoginBroadcaster(header.getContext().getApplicationContext()));
	}
}
