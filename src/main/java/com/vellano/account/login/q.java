package com.vellano.account.login;

/**
 * The login callback: {@code a(result, code)}, result 0 on success.
 */
public interface q {
    void a(int result, int code);
}
