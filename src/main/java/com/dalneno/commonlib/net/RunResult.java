/*
 * Holds the outcome of runIfPermitted, starting as SUCCEED.
 */
package com.dalneno.commonlib.net;

public class RunResult {

    public PermissionState status = PermissionState.SUCCEED;
}
