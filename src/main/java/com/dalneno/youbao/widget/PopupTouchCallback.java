/*
 * Marker interface that adds nothing to ViewPager's page-change callbacks.
 */
package com.dalneno.youbao.widget;

import android.support.v4.view.ViewPager;

public interface PopupTouchCallback extends ViewPager.OnPageChangeListener {
}
