package com.dalneno.youbao.model;

/**
 * Promotion progress holder with count limits and a time window; claimed starts false.
 */
public class Promotion {

    public long id;
    public int count;
    public int maxCount;
    public int level;
    public long startTime;
    public long endTime;
    public boolean finished;
    public boolean active;
    public boolean claimed = false;
    public String title;

}
