/*
 * Main-thread handler for the post screen's upload messages. A what of 0 starts the background
 * submit; 1 is a failure whose arg1 code chooses the toast; 3 is success and moves to the user
 * feed screen; 4 is a generic failure. Cases 1, 3 and 4 first reset the upload state, and other
 * values are ignored.
 */
package com.dalneno.feed.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.dalneno.feed.R;

class PostResultHandler extends Handler {
    final FeedPostActivity activity;

    PostResultHandler(FeedPostActivity activity) {
        this.activity = activity;
    }

    //处理提交数据返回更新UI
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch(msg.what) {
            case 0:
                activity.submitInBackground();
                break;
            case 1:
                activity.resetUploadState();
                // arg1 of -1 means no network and 1 a missing file; the two seven-digit codes map
                // to file size and format messages, and any other code shows the unknown-failure
                // text.
                switch (msg.arg1) {
                    case -1:
                        activity.showToast(R.string.upload_network_disavilable);
                        break;
                    case 1:
                        activity.showToast(R.string.upload_file_unexists);
                        break;
                    case 7025002:
                        activity.showToast(R.string.upload_filesize_disavilable);
                        break;
                    case 7025003:
                        activity.showToast(R.string.upload_fileformat_disavilable);
                        break;
                    default:
                        activity.showToast(R.string.upload_failure_unknown);
                        break;
                }
                break;
            case 3:
                activity.resetUploadState();
                final int photoId = msg.arg1;
                activity.showToast(R.string.in_save_contribute_finish_tip);
                Intent intent=new Intent();
                // The feed screen is started by class name with tab index 1, and this screen
                // finishes right after.
                intent.setClassName(activity, "com.dalneno.youbao.activity.UserFeedAcivity");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("TAB_INDEX", 1);
                activity.startActivity(intent);
                activity.finish();
                break;
            case 4:
                activity.resetUploadState();
                activity.showToast(R.string.upload_failure_unknown);
                break;
        }
    }    
}
