package com.dalneno.youbao.model;

/**
 * Same fields as Promotion in a different order; claimed starts false.
 */
public class Reward {

    public int level;
    public int count;
    public String title;
    public long id;
    public long startTime;
    public long endTime;
    public int maxCount;
    public boolean finished;
    public boolean active;
    public boolean claimed = false;

}
