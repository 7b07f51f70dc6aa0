package com.tencent.tauth;

/**
 * Stand-in for the QQ Open SDK's result listener (not available here).
 */
public interface IUiListener {

    void onComplete(Object response);

    void onError(b_2 error);

    void onCancel();
}
