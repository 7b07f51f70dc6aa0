/*
 * Opens the detail activity for the header's current period, with the period id, user id, goods
 * title, a join count and the period title as intent extras. Each value read through the header's
 * period is null-guarded, so a missing period or product still launches with fallback values.
 */
package com.dalneno.youbao.widget.headerview;

import android.content.Intent;
import android.view.View;

import com.dalneno.youbao.activity.DuoBaoDetailActivity;
import com.dalneno.youbao.prefs.UserPrefs;
import com.dalneno.youbao.push2.NotificationHelper;

import java.io.Serializable;

class DetailOpenClickListener implements View.OnClickListener {

		DetailOpenClickListener(GoodsDetailHeaderView header){
			this.header = header;
		}
		
		final GoodsDetailHeaderView header;
	  
	  @Override
	  public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(header.getContext(), DuoBaoDetailActivity.class);
			intent.putExtra("key_periodid", header.periodId);
			intent.putExtra("key_userid", UserPrefs.getUserId(header.getContext()));
			intent.putExtra("key_goodsname",
					(header.period != null && header.period.product != null) ? header.period.product.title : "");
			// The join count prefers the period's tagInfo level. Only when that is absent does it
			// use the number of the user's codes, and it stays 0 if both are missing.
			int joinCount = 0;
			if (header.period != null && header.period.tagInfo != null) {
				joinCount = header.period.tagInfo.level;
			} else if (header.myCodes != null) {
				joinCount = header.myCodes.size();
			}
			intent.putExtra("key_totalbid", joinCount);
			// Without a period, the Integer 0 is sent instead. Both casts make the conditional's
			// type Serializable, so the putExtra(String, Serializable) overload is chosen.
			intent.putExtra("key_prizednum", (header.period != null) ? (Serializable) header.period.title : (Serializable) Integer.valueOf(0));
			NotificationHelper.startActivity(header.getContext(), intent);
		}
	}
