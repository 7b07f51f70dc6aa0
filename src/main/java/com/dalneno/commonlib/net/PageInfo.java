/*
 * Paging metadata carried by ApiResponse, defaulting to page 1 of 1 with no records; toString
 * leaves out pageSize.
 */
package com.dalneno.commonlib.net;

import java.io.Serializable;

public class PageInfo implements Serializable {

    public int currentPageNum = 1;
    public int totalPages = 1;
    public int totalRecordNums = 0;
    public int pageSize = 0;

    @Override
    public String toString() {
        return new StringBuilder()
                .append("currentPageNum=").append(currentPageNum).append(", ")
                .append("totalPages=").append(totalPages).append(", ")
                .append("totalRecordNums=").append(totalRecordNums)
                .toString();
    }
}
