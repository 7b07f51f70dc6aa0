/*
 * Hands a loaded list to its owner's callback, calling onData with hasData true and then onFinish,
 * but only when a callback is set and the owner's adapter reports attached.
 */
package com.dalneno.youbao.adapter;

import java.util.List;

/**
 * 列表更新
 */
class DataDeliverer implements Runnable{
    
    final AddressLoadTask owner; 
    final List list;
    
    DataDeliverer(AddressLoadTask owner, List list){
        this.owner = owner;
        this.list = list;
    }
    
    @Override
    public void run() {
        //更新数据
        if (owner.callback != null && owner.adapter.isAttached()) {
            owner.callback.onData(list, true);
            owner.callback.onFinish();
        }
    }

}
