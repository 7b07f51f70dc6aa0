/*
 * Wraps the QQ and WeChat SDKs behind one process-wide instance. register creates the static
 * Tencent and IWXAPI handles from a Context, and the share methods build requests and hand them to
 * those handles. register must run before any share call, since the handles and the Context used
 * for toasts stay null until then. QQ results come back through the host activity's
 * onActivityResult, which must forward to this class so that ShareUiListener can show its toast.
 */
package com.dalneno.youbao.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class ShareSdk {

    private ShareSdk() {
    }

    /**
     * The instance is created eagerly when the class loads, so getInstance normally returns it
     * directly.
     */
    private static ShareSdk instance = new ShareSdk();

    public static ShareSdk getInstance() {
        if (instance == null) {
            instance = new ShareSdk();
        }
        return instance;
    }

    private static Tencent tencent; //tencent分享钩子对象
    private static IWXAPI wxApi; // 微信分享钩子
    /**
     * This field is static and package-visible so ShareUiListener can read it for its toasts;
     * assigning it through this still writes the shared static.
     */
    static Context context;

    public void register(Context context) {
        this.context = context;
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
    }

    /**
     * 分享到qq
     * @param activity
     * @param title      图片title
     * @param s          图片描述
     * @param targetUrl  图片查看url
     * @param imageUrl   图片url
     * @param appName    分享产生的应用名称例如什么地方分享的
     * @param uiListener 未使用，分享结果由内部监听处理
     */
    public void shareToQQ(Activity activity, String title, String s, String targetUrl, String imageUrl, String appName, IUiListener uiListener) {
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);// 标题
        params.putString("summary", s);// 摘要
        params.putString("targetUrl", targetUrl);// 内容地址
        params.putString("imageUrl", imageUrl);// 网络图片地址;（图片存在才会有图）
        params.putString("appName", appName);
        // Results are reported to this instance's ShareUiListener, the same listener that
        // onActivityResult hands to the SDK.
        tencent.shareToQQ(activity, params, this.uiListener);
    }

    /**
     * @param isMomentsTimeline true为朋友圈，false为朋友
     * @param title             标题
     * @param descrption        描述
     * @param url               目标地址
     * @param imageUrl          本地图片路径
     */
    public void shareToWeChatUrl(boolean isMomentsTimeline, final String title, final String descrption, String url, String imageUrl) {
        // If WeChat is not installed, only a toast is shown and no request is sent.
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(context, "您还未安装微信！", Toast.LENGTH_SHORT).show();
        } else {
            //初始化一个对象，填写url
            WXWebpageObject webpageObject = new WXWebpageObject();
            webpageObject.webpageUrl = url;
            //用该对象初始化消息，title为标题
            WXMediaMessage mediaMessage = new WXMediaMessage(webpageObject);
            mediaMessage.title = title;
            mediaMessage.description = descrption;
            // The thumbnail is decoded from a file path; decodeFile returns null for a missing or
            // undecodable file.
            mediaMessage.setThumbImage(BitmapFactory.decodeFile(imageUrl));
            //构造一个Req；
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction id is the prefix followed by the current millisecond count, so a
            // call at millis 1234 gives youbao1234.
            req.transaction = "youbao" + String.valueOf(System.currentTimeMillis());// 唯一标识
            req.message = mediaMessage;// 分享的消息对象
            req.scene = isMomentsTimeline ? 1 : 0; // 1为朋友圈，0为朋友
            wxApi.sendReq(req);
        }
    }

    /**
     * Works the same as shareToWeChatUrl, except the thumbnail is decoded from a drawable resource
     * id using the registered context's resources.
     */
    public void shareToWeChatImage(boolean isMomentsTimeline, final String title, final String descrption, String url, int resourceId) {
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(context, "您还未安装微信！", Toast.LENGTH_SHORT).show();
        } else {
            //初始化一个对象，填写url
            WXWebpageObject webpageObject = new WXWebpageObject();
            webpageObject.webpageUrl = url;
            //用该对象初始化消息，title为标题
            WXMediaMessage mediaMessage = new WXMediaMessage(webpageObject);
            mediaMessage.title = title;
            mediaMessage.description = descrption;
            mediaMessage.setThumbImage(BitmapFactory.decodeResource(context.getResources(), resourceId));
            //构造一个Req；
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "youbao" + String.valueOf(System.currentTimeMillis());// 唯一标识
            req.message = mediaMessage;// 分享的消息对象
            req.scene = isMomentsTimeline ? 1 : 0; // 1为朋友圈，0为朋友
            wxApi.sendReq(req);
        }
    }

    /**
     * Built when the instance is constructed, so the single ShareSdk owns exactly one result
     * listener.
     */
    private IUiListener uiListener = new ShareUiListener(this);

    /**
     * Must be called from the activity that started the QQ share, forwarding its result so the SDK
     * can call uiListener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, uiListener);
    }
}
