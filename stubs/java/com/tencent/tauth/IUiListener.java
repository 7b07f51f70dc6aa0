package com.tencent.tauth;

/**
 * Stand-in for the QQ SDK's IUiListener (the QQ SDK is not served by any registry here): how a
 * QQ sign-in or share answers the app.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(b_2 error);

    void onCancel();
}
