/*
 * Holds an object only through a WeakReference exposed by getRef; post hands a Runnable to
 * CommonApp.postToMainThread without touching that reference.
 */
package com.dalneno.commonlib.util;

import com.dalneno.commonlib.CommonApp;

import java.lang.ref.WeakReference;

public class WeakHolder{

	WeakReference ref;

	public WeakHolder(Object obj){
		this.ref = new WeakReference(obj);
	}

	public WeakReference getRef(){
		return ref;
	}

	public void post(Runnable run){
		CommonApp.postToMainThread(run);
	}

}
