/*
 * Pairs an Author-typed icon with an int level; it holds no logic.
 */
package com.dalneno.youbao.model;

import com.dalneno.feed.model.Author;

public class Badge {

    public Author icon;
    public int level;

}
