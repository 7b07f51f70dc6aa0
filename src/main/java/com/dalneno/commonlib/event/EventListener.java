/*
 * Callback that EventCenter invokes with the event name and its Bundle payload.
 */
package com.dalneno.commonlib.event;

import android.os.Bundle;

public interface EventListener {
	public void onEvent(String eventName, Bundle eventData);
}
