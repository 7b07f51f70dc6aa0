/*
 * One-shot pre-draw hook: it unregisters itself, asks the text view to update its action view, and
 * returns false to skip that frame.
 */
package com.dalneno.feed.widget;

import android.view.ViewTreeObserver;

class CollapsibleTextPreDraw implements ViewTreeObserver.OnPreDrawListener {

	final CollapsibleTextView textView;
	
	CollapsibleTextPreDraw(CollapsibleTextView ctv) {
		this.textView = ctv;
	}

	@Override
	public boolean onPreDraw() {
		textView.contentView.getViewTreeObserver().removeOnPreDrawListener(this);
        textView.updateActionView();
		return false;
	}
	
}
