/*
 * Finishes album loading in the picker: it dismisses any progress dialog, sets albumsReady, then
 * builds a PicAdapter and attaches it to the grid.
 */
package com.dalneno.feed.activity;

class AdapterSetupTask implements Runnable {
    final PicPickerActivity activity;

    AdapterSetupTask(PicPickerActivity picpickeractivity) {
        activity = picpickeractivity;
    }

    public void run() {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        activity.albumsReady = true;
        activity.picAdapter = new PicAdapter(activity);
        activity.gridView.setAdapter(activity.picAdapter);
    }
}
