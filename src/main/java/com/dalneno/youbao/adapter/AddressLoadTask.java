/*
 * Runs on a worker thread and fetches the address list in one blocking call. It holds the
 * AddressListAdapter class lock so such loads run one at a time, then posts either the items or
 * the failed response to the adapter's handler.
 */
package com.dalneno.youbao.adapter;

import com.dalneno.commonlib.net.ApiResponse;
import com.dalneno.youbao.net.YoubaoApi;

import java.util.ArrayList;
import java.util.List;

class AddressLoadTask implements Runnable {
	final AddressListAdapter adapter;
	final DataListener callback;

	AddressLoadTask(AddressListAdapter adapter, DataListener callback) {
		this.adapter = adapter;
		this.callback = callback;
	}

	@Override
	public void run() {
		synchronized (AddressListAdapter.class) {
			List items = new ArrayList();
			ApiResponse rsp = YoubaoApi.getAddressList();
			if (rsp.getStatus().isSuccess()) {
				if (!rsp.items.isEmpty())
					items.addAll(rsp.items);
				adapter.handler.post(new DataDeliverer(this, items));
			} else {
				adapter.handler.post(new NetLoadFailTask(this,rsp));
			}
		}

	}
}
