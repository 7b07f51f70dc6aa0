package com.dalneno.feed.activity;

/**
 * Starts the post: marks the upload as running, shows the progress dialog and uploads.
 */
class SubmitRunnable implements Runnable {
    final FeedPostActivity activity;

    SubmitRunnable(FeedPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.uploading = true;
        activity.progressDialog.show();
        activity.upload();
    }
}
