/*
 * Requests ads for one placement from the ad server and turns the JSON reply into a flat list of
 * AdInfo objects. loadAds builds a request body from the placement, size and device identifiers
 * taken from DeviceInfo and ApiClient, lets ApiClient add headers derived from that body, and
 * posts it. Each AdList entry can expand into several ads, one per "##"-separated image and action
 * pair, and the action's prefix selects how its payload is stored.
 */
package com.solvelia.ad;

import android.content.Context;
import android.graphics.Rect;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import com.solvelia.ad.util.ApiClient;
import com.solvelia.ad.util.ApiResponse;
import com.solvelia.ad.util.DeviceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdFetcher {
	/**
	 * Width and height are sent only when positive. Failure never surfaces to the caller: a failed
	 * post gives an empty list, and an exception returns whatever ads were added before it.
	 */
	public static List loadAds(Context context,String position,int width,int height)
	{
		List<AdInfo> ads = new ArrayList<AdInfo>();
		try
		{
			JSONObject js = new JSONObject();
			js.put("Position", position);
			if (width > 0) {
				js.put("Width", width);
			}
			if (height > 0) {
				js.put("Height", height);
			}              
			
			js.put("AdPolicyVersion", 1);
			js.put("gpid", "");
			// A null identifier is sent as an empty string so the "aid" key is always present.
			String androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			js.put("aid", (androidId != null) ? androidId : "");
			js.put("locale", "zh");
			js.put("ua", ApiClient.getUserAgent(context));
			js.put("orientation", 1);
			js.put("connecttype", 2);
			js.put("carrier",DeviceInfo.getOperatorType(context));
			js.put("mac",DeviceInfo.getMacAddress(context));
			
			String data = js.toString();
			Map<String,String> h = new HashMap<String,String>();
			// Headers are computed from the exact body string that is posted afterwards, so the
			// body must not change between these two calls.
			ApiClient.fillHeaders(h, context.getApplicationContext(), data);
			
			ApiClient client = new ApiClient("http://adapi.example/action.ashx/otheraction/9004");
			ApiResponse result = client.post(h, data);
			if (result.isSuccess())
			{
				data = result.getBody();
				js = new JSONObject(data);
				
				JSONArray jsAds=js.optJSONArray("AdList");
				// A reply without an AdList array is treated as no ads rather than as an error.
				if (jsAds == null) {
					return ads;
				}

				for (int i=0;i<jsAds.length();i++)
				{
					js = jsAds.getJSONObject(i);
					String imgurl=js.optString("ImgUrl");
					String action=js.optString("Action");
					// Splitting an empty string yields one empty element, so an entry with neither
					// ImgUrl nor Action still produces a single ad with empty image and action.
					String[] imgurls=imgurl.split("##");
					String[] actions=action.split("##");

					// Images and actions are paired by index, so an entry with mismatched counts
					// is skipped whole; for example "a.png##b.png" with one action gives 2 against
					// 1 and no ads.
					if (imgurls.length != actions.length) {
						continue;
					}
					
					for (int j=0;j<actions.length;j++)
					{
						AdInfo ainfo = new AdInfo();
						ainfo.adId = js.optInt("AdId");
						// The id combines the ad id with the pair index, so AdId 42 with two pairs
						// gives "42_0" and "42_1".
						ainfo.id = (ainfo.adId) +"_"+j;
						ainfo.uniqueId = (ainfo.adId) +"_"+System.currentTimeMillis();
						
						ainfo.sourceId = js.optInt("SourceID");
						ainfo.position = js.optInt("Position");
						ainfo.title = js.optString("Title");
						ainfo.text = js.optString("Desc");
						ainfo.height = js.optInt("Height");
						ainfo.width = js.optInt("Width");
						ainfo.albumIconUrl = js.optString("AlbumIconUrl");
						ainfo.taskId = js.optString("TaskId");
						ainfo.userBenefit = js.optString("UserBenefit");
						ainfo.adResType = js.optInt("AdResType");
						
						ainfo.imageUrl = imgurls[j];
						if(actions[j].startsWith("h5://"))
						{
							JSONObject jsHtml = new JSONObject(actions[j].replace("h5://", ""));
							ainfo.h5Url = jsHtml.optString("url");
							String data64 = jsHtml.optString("data");
							byte[] strBy = Base64.decode(data64,0);
							ainfo.h5Data = new String(strBy); 
						}
						else if(actions[j].startsWith("jscontextcode://"))
						{
							JSONObject jsHtml = new JSONObject(actions[j].replace("jscontextcode://", ""));
							
							String data64 = jsHtml.optString("js");
							byte[] strBy = Base64.decode(data64,0);
							ainfo.jsCode = new String(strBy); 
							
							ainfo.showAction = jsHtml.optString("showAction");
							ainfo.clickAction = jsHtml.optString("clickAction");
							ainfo.actionUri = js.optString("LinkUrl");
						}
						else
						{
							// A plain action is itself the action URI, with LinkUrl kept
							// separately.
							ainfo.actionUri = actions[j];
							ainfo.linkUrl = js.optString("LinkUrl");
						}
						
						ainfo.duration = js.optInt("ShowTime");
						ainfo.endTime = js.optString("EndTime");
					
						// ActionArea is read as left, top, right, bottom: "10, 20, 300, 400" loses
						// its spaces and becomes Rect(10, 20, 300, 400). Fewer than four values or
						// a non-number is caught here, so the ad is kept without an action area.
						String actionArea = js.optString("ActionArea");
						if (!TextUtils.isEmpty(actionArea))
						{
							try {
								actionArea = actionArea.replaceAll(" ", "");
								String[] areas = actionArea.split(",");
								ainfo.actionArea = new Rect(Integer.valueOf(areas[0]),Integer.valueOf(areas[1]),Integer.valueOf(areas[2]),Integer.valueOf(areas[3]));
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						ainfo.adType = js.optInt("AdType");
						ainfo.showUrl = js.optString("ShowUrl");
						ainfo.clickUrl = js.optString("ClickUrl");
						ainfo.trackUrl = js.optString("TrackUrl");
						ainfo.passBack = js.optString("PassBack");
						ainfo.opt = js.optString("Opt");
						
						ads.add(ainfo);
					}
				}
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		return ads;
	}
}
