/*
 * Holds one address row's views, the Order shown in it and the adapter that created it; the
 * constructor binds the annotated views to the row and sends the edit button's clicks to the
 * adapter.
 */
package com.dalneno.youbao.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalneno.youbao.R;
import com.dalneno.youbao.model.Order;

class AddressListAdapter$ViewHolder {

	@Bind(R.id.tv_receiver) TextView tvReceiver;
	@Bind(R.id.tv_telephone) TextView tvTelephone;
	@Bind(R.id.tv_detail) TextView tvDetail;
	@Bind(R.id.layout_address) LinearLayout layoutAddress;
	@Bind(R.id.btn_edit) Button btnEdit;
	Order address;
	final AddressListAdapter adapter;
	
	AddressListAdapter$ViewHolder(AddressListAdapter adapter, View view) {
		this.adapter = adapter;
		// Binding has to come before the next line, because btnEdit stays null until ButterKnife
		// fills it.
		ButterKnife.bind(this,view);
		btnEdit.setOnClickListener(adapter);
	}
}
