/*
 * Keeps one process-wide registry from event name to weakly held listeners and fans each event out
 * to them. notifyListeners delivers at once on the calling thread; post instead wraps the event in
 * a DispatchTask and hands it to CommonApp.postToMainThread. Listeners are reachable only through
 * WeakReference, so a listener that nothing else references can be collected and then silently
 * stops receiving events. Event names that StringUtil.isEmpty rejects, including the text "null",
 * are ignored by every method here.
 */
package com.dalneno.commonlib.event;

import android.os.Bundle;

import com.dalneno.commonlib.CommonApp;
import com.dalneno.commonlib.util.StringUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class EventCenter {

	private static EventCenter instance;

	/**
	 * Maps each event name to a List of WeakReference<EventListener>; adding the same listener
	 * twice gives two entries and two calls per event.
	 */
	private HashMap listeners = new HashMap();

	public static EventCenter getInstance() {
		if (instance == null) {
			instance = new EventCenter();
		}
		return instance;
	}

	private EventCenter() {
	}

	public void addListener(String eventName, EventListener listener) {
		if (StringUtil.isEmpty(eventName) || listener == null) {
			return;
		}
		WeakReference<EventListener> ref = new WeakReference<EventListener>(listener);
		if (listeners.get(eventName) == null) {
			List<WeakReference<EventListener>> list = new ArrayList<WeakReference<EventListener>>();
			list.add(ref);
			listeners.put(eventName, list);
		} else {
			List<WeakReference<EventListener>> list = (List<WeakReference<EventListener>>) listeners.get(eventName);
			list.add(ref);
		}
	}

	public void removeAllListeners(String eventName) {
		if (StringUtil.isEmpty(eventName))
			return;
		listeners.remove(eventName);
	}

	public void removeListener(String eventName, EventListener listener) {
		if (StringUtil.isEmpty(eventName))
			return;
		if (listeners.get(eventName) == null) {
			return;
		}
		List<WeakReference<EventListener>> list = (List<WeakReference<EventListener>>) listeners.get(eventName);

		// Matching is by identity and stops at the first hit, so one call removes one of any
		// duplicate entries; returning right after list.remove keeps the iterator from being used
		// on the changed list.
		for (Iterator<WeakReference<EventListener>> it = list.iterator(); it.hasNext();) {
			WeakReference<EventListener> ref = it.next();
			if (listener == ref.get()) {
				list.remove(ref);
				return;
			}
		}

	}

	public void notifyListeners(String eventName, Bundle eventData) {
		if (StringUtil.isEmpty(eventName))
			return;
		List<WeakReference<EventListener>> list = (List<WeakReference<EventListener>>) listeners.get(eventName);
		if (list != null) {
			// Iterates over a copy so a listener may add or remove listeners inside onEvent;
			// collected entries are skipped but stay in the list, and one listener's exception is
			// printed without stopping the rest.
			for (WeakReference<EventListener> ref : new ArrayList<WeakReference<EventListener>>(list)) {
				EventListener listener = ref.get();
				if (listener != null) {
					try {
						listener.onEvent(eventName, eventData);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} 
	}
	 
	public static void post(String eventName, Bundle eventData){
		DispatchTask task = new  DispatchTask(eventName,eventData);
		CommonApp.postToMainThread(task);
	}

}
