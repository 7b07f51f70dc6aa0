/*
 * Bundles one API result: a ResultStatus, paging data, a raw list of items, a map of extras and a
 * hasMore flag, all starting as non-null empty defaults so callers can fill them without null
 * checks.
 */
package com.dalneno.commonlib.net;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * api数据层返回数据封装类。
 *
 */
public class ApiResponse implements Serializable {

    public Map extras = new HashMap();
    private ResultStatus status = new ResultStatus();
    private PageInfo pageInfo = new PageInfo();
    public ArrayList items = new ArrayList();
    public boolean hasMore = false;

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public ResultStatus getStatus() {
        return status;
    }

    public void copyStatus(ResultStatus status) {
        // Each field is copied into the owned status instead of swapping the reference, so later
        // changes to the source leave this object untouched; a null source is ignored.
        if(status != null){
            this.status.setError(status.isError());
            this.status.setResultCode(status.getResultCode());
            this.status.setResultMessage(status.getResultMessage());
            this.status.setBodyEncryptType(status.getBodyEncryptType());
            this.status.setResponseJson(status.getResponseJson());
        }
    }

    @Override
    public String toString() {
        return status.toString();
    }
}
