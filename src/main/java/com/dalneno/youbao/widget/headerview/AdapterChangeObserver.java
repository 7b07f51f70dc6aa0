/*
 * Keeps the banner's page indicator in step with the banner adapter: each time the adapter reports
 * a change, the dots are shown only when it holds more than one page.
 */
package com.dalneno.youbao.widget.headerview;

import android.database.DataSetObserver;
import android.view.View;

class AdapterChangeObserver extends DataSetObserver {

	AdapterChangeObserver(GoodsDetailHeaderView2 header) {
		this.header = header;
	}

	final GoodsDetailHeaderView2 header;

	@Override
	public void onChanged() {
		super.onChanged();
		// A null adapter leaves visibility as it is; a count of 0 or 1 hides the dots with GONE,
		// so they take no layout space.
		if (header.bannerAdapter != null) {
			if (header.bannerAdapter.getCount() > 1) {
				header.pageIndicator.setVisibility(View.VISIBLE);
			} else {
				header.pageIndicator.setVisibility(View.GONE);
			}
		}
	}

}
