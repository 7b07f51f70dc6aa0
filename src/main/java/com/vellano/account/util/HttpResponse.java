/*
 * Holds one request's outcome as three final values: whether it succeeded, the body (null on
 * non-200 answers or exceptions) and the error or server message.
 */
package com.vellano.account.util;

/**
 * The answer to an HttpClient2 request.
 */
public class HttpResponse {

    private final boolean success;
    private final String body;
    private final String errorMessage;

    public HttpResponse(boolean success, String body, String errorMessage) {
        this.success = success;
        this.body = body;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getBody() {
        return body;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
