/*
 * Runnable that carries one event's name and Bundle and, when run, passes them to
 * EventCenter.notifyListeners for the listeners registered under that name.
 */
package com.dalneno.commonlib.event;

import android.os.Bundle;

final class DispatchTask implements Runnable{
	final String  eventName;
	final Bundle eventData;
	
	DispatchTask(String eventName,Bundle eventData){
		this.eventName = eventName;
		this.eventData = eventData;
	}
		
	@Override
	public void run() {	
		 EventCenter.getInstance().notifyListeners(eventName, eventData);
	}
}
