/*
 * Mutable outcome of one HTTP call, filled by HttpClientHelper from response headers and body and
 * copied into ApiResponse by copyStatus.
 */
package com.dalneno.commonlib.net;

import java.io.Serializable;

public class ResultStatus implements Serializable {

    private boolean error = false;
    /**
     * Starts at -1, so a status counts as successful only once a ResultCode of 0 has been set.
     */
    private int resultCode = -1;
    private String resultMessage;
    /**
     * In postJson, 0 means a plain body and 1 a body that may be gzip; any other value leaves the
     * body null.
     */
    private int bodyEncryptType = 0;
    private String responseJson;   //http请求返回的原始json


    public boolean isSuccess() {
        // Both conditions are needed, so a transport error with a stale resultCode of 0 still
        // fails.
        return (!error && resultCode == 0);
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public int getBodyEncryptType() {
        return bodyEncryptType;
    }

    public void setBodyEncryptType(int bodyEncryptType) {
        this.bodyEncryptType = bodyEncryptType;
    }

    public String getResponseJson() {
        return responseJson;
    }

    public void setResponseJson(String responseJson) {
        this.responseJson = responseJson;
    }

    @Override
    public String toString() {
        // error and bodyEncryptType are left out.
        StringBuffer buffer = new StringBuffer();
        buffer.append("resultCode=" + resultCode + ";")
            .append("resultMessage=" + resultMessage + ";");
        buffer.append("responseJson=" + responseJson + ";");
        return buffer.toString();
    }
}
