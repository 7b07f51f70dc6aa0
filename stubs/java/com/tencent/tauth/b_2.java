package com.tencent.tauth;

/**
 * Stand-in for the QQ SDK's UiError (named b_2 in the app's code; b is the error message).
 */
public class b_2 {
    public final String b;

    public b_2(String b) {
        this.b = b;
    }
}
