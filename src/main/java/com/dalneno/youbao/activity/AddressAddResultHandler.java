/*
 * Receives the add-address result on the thread this handler was created on. Message 0 shows a
 * success toast, broadcasts UPDATE_ADDRESS_INFO so listeners can refresh, and closes the form.
 * Message 1 shows a failure toast and leaves the form open for another try.
 */
package com.dalneno.youbao.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.dalneno.commonlib.event.EventCenter;

class AddressAddResultHandler extends Handler {
    final AddressAddActivity activity;

    AddressAddResultHandler(AddressAddActivity activity) {
        super();
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        switch(message.what) {
            case 0:
                Toast.makeText(this.activity.context, "保存成功！", Toast.LENGTH_SHORT).show();
                EventCenter.getInstance().notifyListeners("UPDATE_ADDRESS_INFO", (Bundle) null);
                this.activity.finish();
                break;
            case 1:
                Toast.makeText(this.activity.context, "保存失败！", Toast.LENGTH_SHORT).show();
                break;
        }
        // This runs after every message, including codes the switch does not match.
        super.handleMessage(message);
    }
}
