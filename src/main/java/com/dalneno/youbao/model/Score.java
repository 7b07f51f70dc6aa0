/*
 * Wraps a single int score value.
 */
package com.dalneno.youbao.model;

public class Score {

    public int value;

}
