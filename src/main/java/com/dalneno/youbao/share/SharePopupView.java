/*
 * Builds and shows a bottom share sheet. The constructor inflates the popup layout, binds its
 * views, configures a focusable full-width PopupWindow and fills the grid from a ShareAdapter.
 * Callers should call setShareContent before the user taps a target, because
 * ShareItemClickListener reads title, summary, targetUrl, imageUrl, appName and imageResId
 * directly from these package-private fields. Showing the popup dims the host activity window to
 * 0.7 alpha, and PopupDismissListener resets it to 1 when the popup closes.
 */
package com.dalneno.youbao.share;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalneno.commonlib.widget.NotScrollGridView;
import com.dalneno.youbao.R;
import com.dalneno.youbao.adapter.ShareAdapter;

/**
 * 功能: 分享弹出view
 */
public class SharePopupView {

    @Bind(R.id.grid_shared)
    NotScrollGridView gridShared;
    @Bind(R.id.btn_shared_cancel)
    TextView btnSharedCancel;

    PopupWindow popupWindow;
    ShareAdapter adapter;
    Activity activity;
    int imageResId;
    String title;
    String summary;
    String targetUrl;
    String appName;
    String imageUrl;


    public SharePopupView(Activity activity) {
        this.activity = activity;
        initView();

    }

    private void initView() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_share, null);
        // Binding must happen before gridShared is used below; until then the grid field is null.
        ButterKnife.bind(this, contentView);

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);
        //设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.PopupAnimationFade);
        // The listener is registered here so both the cancel button and an item tap, which each
        // call dismiss, undo the dimming.
        popupWindow.setOnDismissListener(new PopupDismissListener(this));

        adapter = new ShareAdapter(activity);
        gridShared.setAdapter(adapter);
        gridShared.setOnItemClickListener(new ShareItemClickListener(this));
    }

    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    //设置菜单显示的位置
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The window is dimmed before the popup is shown; alpha 0.7 draws the activity at 70%
        // opacity behind the popup.
        setBackgroundAlpha(0.7f);
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    @OnClick(R.id.btn_shared_cancel)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_shared_cancel:
                popupWindow.dismiss();
                break;
        }
    }

    /**
     * These values stay on the instance until the next call. An imageResId of 0 or less makes the
     * WeChat targets take their thumbnail from the imageUrl file path instead of a resource.
     */
    public void setShareContent(String title, String summary, String targetUrl,String imageUrl, String appName,int imageResId) {
        this.title = title;
        this.summary = summary;
        this.targetUrl = targetUrl;
        this.imageUrl = imageUrl;
        this.imageResId = imageResId;
        this.appName = appName;
    }
}
