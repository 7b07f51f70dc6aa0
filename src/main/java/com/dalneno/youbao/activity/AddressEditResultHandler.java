/*
 * Turns result codes from the edit screen's background tasks into UI feedback. Codes 0 and 1 are
 * save success and save failure; 2 and 3 are delete success and delete failure. Both success codes
 * broadcast UPDATE_ADDRESS_INFO and finish the activity, while the failure codes only show a toast
 * and keep the screen open.
 */
package com.dalneno.youbao.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.dalneno.commonlib.event.EventCenter;

class AddressEditResultHandler extends Handler {
    final AddressEditActivity activity;

    AddressEditResultHandler(AddressEditActivity activity) {
        super();
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        switch(message.what) {
            case 0:
                Toast.makeText(this.activity.context, "修改成功！", Toast.LENGTH_SHORT).show();
                EventCenter.getInstance().notifyListeners("UPDATE_ADDRESS_INFO", (Bundle) null);
                this.activity.finish();
                break;
            case 1:
                Toast.makeText(this.activity.context, "修改失败！", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(this.activity, "删除成功", Toast.LENGTH_SHORT).show();
                EventCenter.getInstance().notifyListeners("UPDATE_ADDRESS_INFO", (Bundle) null);
                this.activity.finish();
                break;
            case 3:
                Toast.makeText(this.activity, "删除失败！", Toast.LENGTH_SHORT).show();
                break;
            default:
                // Only unknown codes reach the base Handler. Known codes stop at their own break.
                super.handleMessage(message);
                break;
        }
    }
}
