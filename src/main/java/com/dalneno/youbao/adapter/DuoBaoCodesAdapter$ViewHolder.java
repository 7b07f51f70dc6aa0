/*
 * Holds the single text view of one code row and the adapter that created it; the constructor
 * binds the annotated view to the row.
 */
package com.dalneno.youbao.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalneno.youbao.R;

class DuoBaoCodesAdapter$ViewHolder {

	@Bind(R.id.tv_share_code) TextView tvMyCode;
	final DuoBaoCodesAdapter adapter;
	
	DuoBaoCodesAdapter$ViewHolder(DuoBaoCodesAdapter adapter,View view) {
		this.adapter = adapter;
		ButterKnife.bind(this,view);
	}
}
