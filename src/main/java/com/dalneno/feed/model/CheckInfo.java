/*
 * Plain holder for the review fields that FeedApi.parseCheckInfo fills.
 */
package com.dalneno.feed.model;

public class CheckInfo {
    public int checkLimitTime;
    public int checkStatus;
    public long recordId;
}
