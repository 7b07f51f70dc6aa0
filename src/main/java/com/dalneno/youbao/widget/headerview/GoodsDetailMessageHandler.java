/*
 * Main-thread side of the goods detail header's background loads. Message 3 carries the media
 * fetched by PeriodLoadTask and sets the period's count from the media's enabled flag. Message 4,
 * posted by RefreshTask, redraws the user's codes.
 */
package com.dalneno.youbao.widget.headerview;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.dalneno.youbao.model.Media;
import com.dalneno.youbao.push2.LogUtil;

	class GoodsDetailMessageHandler extends Handler {

		GoodsDetailMessageHandler(GoodsDetailHeaderView header){
			this.header = header;
		}
		
		final GoodsDetailHeaderView header;
		
		@Override
		public void handleMessage(Message msg) {
			LogUtil.debug("GoodsDetailHeaderView", "handleMessage: goods detail header");
			switch (msg.what) {
				case 3:
					Object obj = msg.obj;
					if (header.period != null) {
						if (obj instanceof Media) {
							header.period.media = (Media) msg.obj;
							// enabled is a boxed Boolean: false gives count 5 and true gives count
							// 2, and only these two cases call updatePeriodState. A null flag, or
							// a non-Media object, only sets count 1.
							if (null != header.period.media.enabled) {
								if (!header.period.media.enabled) {
									header.period.count = 5;
								} else {
									header.period.count = 2;
								}
								header.updatePeriodState(header.period);
							} else {
								header.period.count = 1;
							}
						} else {
							header.period.count = 1;
						}
					} else {
						// Without a period, a short toast is shown and nothing is stored.
						Toast.makeText(header.getContext(), "本期信息缺失~", Toast.LENGTH_SHORT).show();
					}
					break;
				case 4:
					header.showMyCodes(header.myCodes);
					break;
			}
		}
	}
