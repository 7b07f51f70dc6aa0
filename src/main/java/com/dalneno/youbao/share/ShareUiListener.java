/*
 * Shows a short toast for each QQ share outcome (completion, error or cancel), using string
 * resources and the Context stored by ShareSdk.register. register must have run first, or that
 * context is null.
 */
package com.dalneno.youbao.share;

import android.widget.Toast;

import com.dalneno.youbao.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.b_2;

class ShareUiListener implements IUiListener {
    final ShareSdk shareSdk;


    ShareUiListener(ShareSdk shareSdk) {
        this.shareSdk = shareSdk;
    }

    @Override
    public void onComplete(Object response) {
        Toast.makeText(shareSdk.context, shareSdk.context.getString(R.string.hx_qq_onComplete), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(b_2 error) {
        Toast.makeText(shareSdk.context, shareSdk.context.getString(R.string.hx_qq_onError), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel() {
        Toast.makeText(shareSdk.context, shareSdk.context.getString(R.string.hx_qq_onCancel), Toast.LENGTH_SHORT).show();
    }
}
