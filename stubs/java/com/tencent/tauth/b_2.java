package com.tencent.tauth;

/**
 * Stand-in for the QQ Open SDK's UiError (not available here), under the name the app calls:
 * a = errorCode, b = errorMessage, c = errorDetail.
 */
public class b_2 {

    public int a;
    public String b;
    public String c;

    public b_2(int errorCode, String errorMessage, String errorDetail) {
        this.a = errorCode;
        this.b = errorMessage;
        this.c = errorDetail;
    }
}
