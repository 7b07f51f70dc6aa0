/*
 * Loads one level of the address hierarchy for a LocationListAdapter. It chooses the request by
 * adapter.mode and passes adapter.code and subCode as the parent codes. A successful, non-empty
 * result is posted to the adapter's handler as a LocationListUpdater, which appends it on that
 * handler's thread.
 */
package com.dalneno.youbao.adapter;

import com.dalneno.commonlib.net.ApiResponse;
import com.dalneno.youbao.net.YoubaoApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址列表数据加载 
 */
class LocationListLoader implements Runnable{
    
    final LocationListAdapter adapter;
    
    LocationListLoader(LocationListAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void run() {
        List<Object> list = new ArrayList<Object>();
        ApiResponse response = null;
        switch (adapter.mode) {
        //加载省,编号0
        case 0:
            response = YoubaoApi.getProvinces();
            break;
        //加载市,编号1
        case 1:
            response = YoubaoApi.getCities(adapter.code);
            break;
        //加载区,编号2
        case 2:
            response = YoubaoApi.getDistricts(adapter.code);
            break;
        //加载街区,编号3
        case 3:
            response = YoubaoApi.getTowns(adapter.code, adapter.subCode);
            break;
        }
        //数据加载到了
        if (response != null && response.getStatus().isSuccess()) {
            list.addAll(response.items);
            //列表更新
            if (!response.items.isEmpty()) {
                adapter.handler.post(new LocationListUpdater(this, list));
            }
        }
    }
}
