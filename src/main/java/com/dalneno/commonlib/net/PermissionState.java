/*
 * The two outcomes runIfPermitted can record in a RunResult.
 */
package com.dalneno.commonlib.net;

public enum PermissionState {

    NOT_PERMITTED,
    SUCCEED
}
