/*
 * Handles a tap on a share grid cell. It reads the entry at the tapped position from the popup's
 * adapter and picks a share call by that entry's itemId. It then passes in the title, summary, URL
 * and image fields stored on the popup, and finally closes the popup. An id that matches no
 * branch, or an entry that is not a ShareItem, shares nothing but still dismisses.
 */
package com.dalneno.youbao.share;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;

import com.dalneno.youbao.R;

class ShareItemClickListener implements AdapterView.OnItemClickListener {
        final SharePopupView popupView;

        ShareItemClickListener(SharePopupView popupView) {
            this.popupView = popupView;
        }

        @Override
        public void onItemClick(AdapterView parent, View view, int position, long id) {
                Object item = popupView.adapter.getItem(position);
                if (item instanceof ShareItem) {
                    ShareItem shareItem = (ShareItem) item;
                    if (shareItem != null) {
                        // 分享
                        String itemId = shareItem.getItemId();
                        // Friends chat (false): with a positive imageResId the thumbnail comes
                        // from that drawable resource, otherwise from the imageUrl file path.
                        // Exceptions are printed and swallowed, so the popup still closes.
                        if ("com.tencent.mm1".equals(itemId)) {
                            try {
                                if (popupView.imageResId > 0) {
                                    Drawable bitmap = popupView.activity.getResources().getDrawable(popupView.imageResId);
                                    ShareSdk.getInstance().shareToWeChatImage(false, popupView.title, popupView.summary, popupView.targetUrl, popupView.imageResId);
                                } else {
                                    ShareSdk.getInstance().shareToWeChatUrl(false, popupView.title, popupView.summary, popupView.targetUrl, popupView.imageUrl);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if ("com.tencent.mobileqq".equals(itemId)) {
                            // The QQ share uses the string resource app_logo_qq_url as its image
                            // instead of imageUrl or imageResId, and passes null as the listener.
                            ShareSdk.getInstance().shareToQQ(popupView.activity, popupView.title, popupView.summary, popupView.targetUrl, popupView.activity.getResources().getString(R.string.app_logo_qq_url), popupView.appName, null);
                        }
                        else if ("com.tencent.mm2".equals(itemId)) {
                            try {
                                if (popupView.imageResId > 0) {
                                    Drawable bitmap = popupView.activity.getResources().getDrawable(popupView.imageResId);
                                    // The Moments (true) variant passes summary as both the title
                                    // and the description.
                                    ShareSdk.getInstance().shareToWeChatImage(true, popupView.summary, popupView.summary, popupView.targetUrl, popupView.imageResId);
                                } else {
                                    ShareSdk.getInstance().shareToWeChatUrl(true, popupView.summary, popupView.summary, popupView.targetUrl, popupView.imageUrl);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            // This runs for every tap, matched or not, and fires PopupDismissListener, which
            // restores the window alpha.
            popupView.popupWindow.dismiss();
        }
}
