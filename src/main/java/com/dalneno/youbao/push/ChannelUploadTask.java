/*
 * Background job that sends a logged-in user's id together with the push channel id to the server.
 * It builds a JSON body, passes an empty map and that body to FeedAdapter.sign, then posts the map
 * and body through HttpClientHelper.postJson. Only the result code is logged.
 */
package com.dalneno.youbao.push;

import android.util.Log;

import com.dalneno.commonlib.net.HttpClientHelper;
import com.dalneno.commonlib.net.ResultStatus;
import com.dalneno.youbao.net.feed.FeedAdapter;

import java.util.HashMap;

import org.json.JSONObject;

final class ChannelUploadTask implements Runnable {
    final long userId;
    final String channelId;

    ChannelUploadTask(long userId, String channelId) {
        this.userId = userId;
        this.channelId = channelId;
    }

    public void run() {
        String params = "";
        JSONObject ob = new JSONObject();
        try {
            // The key names UserId and ChannelId, with their exact capitalisation, form the
            // request body.
            ob.put("UserId", userId);
            ob.put("ChannelId", channelId);
            // If building the JSON fails, params stays an empty string and is still signed and
            // sent.
            params = ob.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        HashMap map = new HashMap();
        // The same params string is passed to both sign and postJson, so the signature is made
        // over exactly the body that is posted.
        FeedAdapter.sign(map, params);

        String address = "http://api.example/action.ashx/userinfoaction/6010";
        HttpClientHelper client = new HttpClientHelper(address);
        ResultStatus status = client.postJson(map, params);

        // A null status is skipped without a retry, and a non-success code is logged the same way
        // as success.
        if (status != null)
            Log.e("BaiduPushUtil", "" + status.getResultCode());
    }
}
