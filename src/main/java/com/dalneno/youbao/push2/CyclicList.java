/*
 * Raw ArrayList whose next() walks its elements in a loop, returning the first after the last and
 * null while empty; with three elements, calls return indexes 0, 1, 2, 0.
 */
package com.dalneno.youbao.push2;

import java.util.ArrayList;

public class CyclicList extends ArrayList {
    /**
     * Starts at -1 so the first next() returns element 0.
     */
    private int index = -1;

    public Object next(){
        Object object = null;
        if(size() > 0){
            if(index + 1 < size()){
                index += 1;
            }else if(index + 1 == size()){
                index = 0;
            }
            object = get(index);
        }
        return object;
    }
}
