package com.dalneno.youbao.adapter;

import android.os.Handler;
import android.os.Message;

import java.util.List;

/**
 * 猜你喜欢适配器消息处理
 */
class GuessYouLikeHandler extends Handler {
    
    final GuessYouLikeAdapter adapter;
    
    GuessYouLikeHandler(GuessYouLikeAdapter adapter){
        this.adapter = adapter;
    }
    
    @Override
    public void handleMessage(Message msg) {
        // What 0 carries the loader's result list; a null or empty payload, or one that arrives
        // after release, leaves the current items untouched.
        switch (msg.what) {
        //显示数据
        case 0:
            Object obj = msg.obj;
            if (obj instanceof List<?>) {
                List list = (List) obj;
                if (list.size() > 0 && adapter.lock != null) {
                    // Items are replaced as a whole, not appended, before the refresh.
                    adapter.items.clear();
                    adapter.items.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }
            break;
        //其他事件交由父类处理
        default:
            super.handleMessage(msg);
            break;
        }
    }
    
}
