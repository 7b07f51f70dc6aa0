/*
 * Holds one ad's size, media urls, actions, timing and tracking urls, and carries it across
 * Parcels so the screens that show it can receive it. The Parcel constructor and writeToParcel
 * list all thirty fields in one shared order, and CREATOR rebuilds instances on the receiving
 * side.
 */
package com.solvelia.ad;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One ad of the ad server's AdList, as AdFetcher reads it and the splash and banner show it.
 */
public class AdInfo implements Parcelable {

	/**
	 * Android finds this static field by name whenever it unparcels an AdInfo, so it must stay
	 * public, static and named CREATOR.
	 */
	public static final Parcelable.Creator<AdInfo> CREATOR = new AdCreator();

	public int adId;
	public String id;
	public String uniqueId;
	public int sourceId;
	public int position;
	public String title;
	/** The ad's text (Desc). */
	public String text;
	public int height;
	public int width;
	public String albumIconUrl;
	public String taskId;
	public String userBenefit;
	public int adResType;
	public String imageUrl;
	public String h5Url;
	public String h5Data;
	public String jsCode;
	public String showAction;
	public String clickAction;
	/** What a tap opens: an intent URI. */
	public String actionUri;
	public String linkUrl;
	/** How long the ad is shown, in milliseconds (ShowTime). */
	public int duration;
	public String endTime;
	public Rect actionArea;
	public int adType;
	public String showUrl;
	public String clickUrl;
	public String trackUrl;
	public String passBack;
	public String opt;

	public AdInfo() {
	}

	/**
	 * Reads every field in exactly the order writeToParcel writes them; a field added at different
	 * positions on the two sides would shift each later value, so strings would land in ints and
	 * the read would fail or give wrong data.
	 */
	AdInfo(Parcel p) {
		adId = p.readInt();
		id = p.readString();
		uniqueId = p.readString();
		sourceId = p.readInt();
		position = p.readInt();
		title = p.readString();
		text = p.readString();
		height = p.readInt();
		width = p.readInt();
		albumIconUrl = p.readString();
		taskId = p.readString();
		userBenefit = p.readString();
		adResType = p.readInt();
		imageUrl = p.readString();
		h5Url = p.readString();
		h5Data = p.readString();
		jsCode = p.readString();
		showAction = p.readString();
		clickAction = p.readString();
		actionUri = p.readString();
		linkUrl = p.readString();
		duration = p.readInt();
		endTime = p.readString();
		// The Rect is read as a nested Parcelable, which needs a class loader that can find Rect;
		// a null actionArea written on the other side comes back as null.
		actionArea = p.readParcelable(Rect.class.getClassLoader());
		adType = p.readInt();
		showUrl = p.readString();
		clickUrl = p.readString();
		trackUrl = p.readString();
		passBack = p.readString();
		opt = p.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel p, int flags) {
		p.writeInt(adId);
		p.writeString(id);
		p.writeString(uniqueId);
		p.writeInt(sourceId);
		p.writeInt(position);
		p.writeString(title);
		p.writeString(text);
		p.writeInt(height);
		p.writeInt(width);
		p.writeString(albumIconUrl);
		p.writeString(taskId);
		p.writeString(userBenefit);
		p.writeInt(adResType);
		p.writeString(imageUrl);
		p.writeString(h5Url);
		p.writeString(h5Data);
		p.writeString(jsCode);
		p.writeString(showAction);
		p.writeString(clickAction);
		p.writeString(actionUri);
		p.writeString(linkUrl);
		p.writeInt(duration);
		p.writeString(endTime);
		// Passes the ad's own write flags on to the nested Rect, which is written at the same
		// position the constructor reads it from.
		p.writeParcelable(actionArea, flags);
		p.writeInt(adType);
		p.writeString(showUrl);
		p.writeString(clickUrl);
		p.writeString(trackUrl);
		p.writeString(passBack);
		p.writeString(opt);
	}
}
