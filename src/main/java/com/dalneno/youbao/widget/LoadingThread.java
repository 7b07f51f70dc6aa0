/*
 * Runs the task off the UI thread; whether the task finishes or throws, it then asks the dialog to
 * dismiss. Errors from either step are printed and swallowed.
 */
package com.dalneno.youbao.widget;

class LoadingThread extends Thread {

    private Runnable task;
    final LoadingDialog dialog;

    public LoadingThread(LoadingDialog dialog, Runnable task) {
        this.dialog = dialog;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (Throwable t){
            t.printStackTrace();
        }finally {
            try{
                dialog.dismissDialog();
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }
}
