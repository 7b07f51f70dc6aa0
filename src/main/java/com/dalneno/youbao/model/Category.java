package com.dalneno.youbao.model;

import java.util.ArrayList;
import java.util.List;

public class Category {

    /**
     * Starts as an empty raw ArrayList, so it is non-null unless reassigned.
     */
    public List items = new ArrayList<>();

    public int sortOrder;

}
