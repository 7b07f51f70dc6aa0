/*
 * Debounced click handler created with the view binder. Every accepted click is forwarded to
 * NewestFragment.onClick, whichever view was clicked.
 */
package com.dalneno.youbao.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewestClickListener extends DebouncingOnClickListener
{
	final NewestFragment$$ViewBinder binder;
	final NewestFragment fragment;
	NewestClickListener(NewestFragment$$ViewBinder binder, NewestFragment fragment)
	{
		super();
		this.binder = binder;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view)
	{
		this.fragment.onClick();
	}
}
