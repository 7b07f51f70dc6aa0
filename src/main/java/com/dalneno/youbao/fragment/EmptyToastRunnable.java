/*
 * Shows a short toast when run, built on the stored context's application context rather than on
 * the context itself.
 */
package com.dalneno.youbao.fragment;

import android.content.Context;
import android.widget.Toast;

final class EmptyToastRunnable implements Runnable {
    final Context context;

    EmptyToastRunnable(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        Toast.makeText(this.context.getApplicationContext(), "", Toast.LENGTH_SHORT).show();
    }
}
