/*
 * Uploads the selected images of FeedPostActivity in order and reports the outcome through
 * uiHandler. For each image path not yet in pendingList, it fills the shared formParams via
 * putImageData plus author, name and description fields, then calls FeedApi.uploadWallpaper. On
 * success the path joins pendingList and the first returned item joins selectedList. The first
 * failure ends the loop with a what=1 message; completing the loop sends what=0.
 */
package com.dalneno.feed.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.vellano.account.login.AccountManager;
import com.dalneno.commonlib.net.ApiResponse;
import com.dalneno.feed.api.FeedApi;
import com.dalneno.feed.model.DiyWallpaperShareItem;

import java.io.File;
import java.util.Map;

/**
 * 图片上传任务
 *
 */
class ImageUploadTask implements Runnable {
    final FeedPostActivity activity;
    final Map formParams;
    final String description;

    ImageUploadTask(FeedPostActivity fragment, Map formData, String desc) {
        this.activity = fragment;
        formParams = formData;
        description = desc;
    }

    public void run() {
        try {
            // 上传图片时,遍历上传载图片
            for (int i = 0; i < activity.selectedImages.size(); i++) {
                DiyWallpaperShareItem item = (DiyWallpaperShareItem) activity.selectedImages
                        .get(i);
                String path = FeedPostActivity.getPathFromUri(activity.context,
                        Uri.parse(item.path));
                // formParams is reused for every image, so it is emptied first to drop the
                // previous image's fields.
                formParams.clear();
                // Paths in pendingList are not sent again. Because this method adds a path only
                // after its upload succeeds, a rerun after a failure continues with the images not
                // yet done.
                if (!activity.pendingList.contains(path)) {
                    File imageFile = new File(path);
                    if (imageFile == null || !imageFile.exists()) {
                        Log.e("csia", "uploading file is not exist!");
                        // arg1 is 1 for a missing file. It is 0 when putImageData fails or an
                        // exception is caught, and otherwise it carries the server result code.
                        activity.uiHandler.obtainMessage(1, 1, 0).sendToTarget();
                        return;
                    }

                    if (!activity.putImageData(path, formParams)) {
                        activity.uiHandler.obtainMessage(1, 0, 0)
                                .sendToTarget();
                        return;
                    } else {
                        item.description = description;
                        formParams.put("FileExt", item.extension);
                        formParams.put("AuthorId", AccountManager.getInstance()
                                .getUserId(activity));
                        formParams.put("AuthorName", AccountManager.getInstance().getUserName());
                        formParams.put("Name", TextUtils.isEmpty(item.name) ? "*"
                                : item.name);
                        formParams.put("Description", item.description.trim());
                        ApiResponse response = FeedApi.uploadWallpaper(formParams);

                        // Success needs both a result code of 0 and isSuccess; failing either
                        // sends the result code back as arg1.
                        if (response.getStatus().getResultCode() == 0
                                && response.getStatus().isSuccess()) {
                            if (response.items != null && response.items.size() > 0 && !activity.pendingList.contains(path)) {
                                activity.pendingList.add(path);
                                activity.selectedList.add(response.items.get(0));
                            }
                        } else {
                            activity.uiHandler
                                    .obtainMessage(1, response.getStatus()
                                            .getResultCode(), 0).sendToTarget();
                            return;
                        }
                    }
                }
            }
            activity.uiHandler.obtainMessage(0).sendToTarget();
        } catch (Exception e) {
            e.printStackTrace();
            activity.uiHandler.obtainMessage(1, 0, 0).sendToTarget();
        }
    }
}
