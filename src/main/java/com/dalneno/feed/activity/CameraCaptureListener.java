/*
 * Handles the picker's camera button. When the selection is full it shows a limit toast. Otherwise
 * it starts the system camera so that the photo is written to a new JPEG in
 * MediaUtils.picturesDir. The file name is stored in the static PicPickerActivity.capturedFileName
 * before the camera is launched with PicPickerActivity.requestCode.
 */
package com.dalneno.feed.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.dalneno.feed.R;
import com.dalneno.feed.util.MediaUtils;

import java.io.File;

class CameraCaptureListener implements View.OnClickListener {
    final PicPickerActivity activity;

    CameraCaptureListener(PicPickerActivity picpickeractivity) {
        activity = picpickeractivity;
    }

    public void onClick(View view) {
        // Picked paths plus preselectedCount are compared with maxCount. For example, with
        // maxCount 9, 7 picked and 2 preselected, the total is 9 and the toast shows, but only
        // while busy is false.
        if ((activity.selectedPaths.size() + activity.preselectedCount) >= PicPickerActivity.maxCount
                && !activity.busy) {
            Toast.makeText(
                    activity.getApplicationContext(),
                    (new StringBuilder()).append("最多选择")
                            .append(PicPickerActivity.maxCount).append("张图片")
                            .toString(), 1).show();
            return;
        }
        String s = Environment.getExternalStorageState();
        // Capture goes ahead only when external storage reports the mounted state; any other state
        // shows the no-SD-card hint instead.
        if (s.equals("mounted")) {
            File file = new File(MediaUtils.picturesDir);
            // mkdirs also creates any missing parent folders, so the camera has a directory to
            // write into.
            if (!file.exists()) {
                file.mkdirs();
            }
            // The current time in milliseconds becomes the file name, so captures made at
            // different moments get different files.
            PicPickerActivity.capturedFileName = (new StringBuilder())
                    .append(System.currentTimeMillis()).append(".jpg")
                    .toString();
            Intent intent = new Intent(
                    "android.media.action.IMAGE_CAPTURE");
            // The output extra asks the camera app to save the full picture at this path rather
            // than only returning a thumbnail.
            intent.putExtra(
                    "output",
                    Uri.fromFile(new File(
                            (new StringBuilder())
                                    .append(MediaUtils.picturesDir).append("/")
                                    .append(PicPickerActivity.capturedFileName)
                                    .toString())));
            intent.putExtra("android.intent.extra.videoQuality", 1);
            intent.setAction("android.media.action.IMAGE_CAPTURE");
            activity.startActivityForResult(intent, PicPickerActivity.requestCode);
        } else {
            Toast.makeText(activity.getApplicationContext(),
                    activity.getString(R.string.in_hint_no_sdcard), 1).show();
        }
    }
}
