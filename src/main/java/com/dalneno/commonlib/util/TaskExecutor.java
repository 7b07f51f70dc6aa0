/*
 * Runs Runnables on two lazily created shared pools. executeCached uses a cached pool that grows
 * to run tasks in parallel, while executeSerial uses a single-thread pool, so its tasks run one at
 * a time in submission order.
 */
package com.dalneno.commonlib.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池
 */
public class TaskExecutor {

	private static ExecutorService cachedPool;
	private static ExecutorService singlePool;

	public static void executeCached(Runnable command) {
		if (cachedPool == null) {
			cachedPool = Executors.newCachedThreadPool();
		}
		cachedPool.execute(command);
	}

	public static void executeSerial(Runnable command) {
		if (singlePool == null) {
			singlePool = Executors.newFixedThreadPool(1);
		}
		singlePool.execute(command);
	}
}
