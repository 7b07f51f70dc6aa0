/*
 * Lazily creates one shared guard under a class lock and runs a task through it, reporting the
 * outcome as a RunResult.
 */
package com.dalneno.commonlib.net;

public class PermissionGuard {

    private static PermissionGuard instance;

    public synchronized static PermissionGuard getInstance() {
        if (instance == null) {
            instance = new PermissionGuard();
        }
        return instance;
    }

    private PermissionGuard() {
    }

    /**
     * hasPermission returns true, so a non-null task runs and SUCCEED is returned; an exception
     * from the task propagates and no result is returned.
     */
    public RunResult runIfPermitted(Runnable runnable) {
        RunResult result = new RunResult();

        if (!hasPermission()) {
            result.status = PermissionState.NOT_PERMITTED;
        } else {
            if (runnable != null) runnable.run();
            result.status = PermissionState.SUCCEED;
        }

        return result;
    }

    private static boolean hasPermission() {
        return true;
    }
}
