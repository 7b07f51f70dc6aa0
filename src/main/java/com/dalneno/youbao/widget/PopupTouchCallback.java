package com.dalneno.youbao.widget;

import android.support.v4.view.ea;

/**
 * Declares no members of its own; every method comes from the extended interface.
 */
public interface PopupTouchCallback extends ea {
}
