/*
 * Parcelable record of one feed post: its id, post time, description, pictures, publisher, goods
 * period and review status. FeedApi fills it from JSON, and FeedCreator rebuilds it from a Parcel
 * through the protected constructor.
 */
package com.dalneno.feed.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Feed data model
 */
public class Feed implements Parcelable {
    /**
     * FeedCreator's createFromParcel calls the protected Parcel constructor.
     */
    public static final Parcelable.Creator CREATOR = new FeedCreator();
    /**
     * feed id
     */
    public long feedId;
    /**
     * po time
     */
    public long poTime;
    /**
     * description text
     */
    public String description;
    /**
     * image list
     */
    public ArrayList<FeedPicture> pics = new ArrayList<FeedPicture>();

    /**
     * feed publisher
     */
    public UserBase userBase;
    /**
     * goods period object
     */
    public GoodsPeriod period;
    /**
     * this feed review status
     */
    public int checkStatus;

    @Override
    public String toString() {
        // checkStatus is not part of this text.
        return "Feed{" +
                "feedId=" + feedId +
                ", poTime='" + poTime + '\'' +
                ", description='" + description + '\'' +
                ", pics=" + pics +
                ", mUserBase=" + userBase +
                ", mPeriod=" + period +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order feedId, poTime, description, pics, userBase, period,
        // checkStatus, and the Parcel constructor reads them back in the same order. A new field
        // must go at the same position in both.
        dest.writeLong(this.feedId);
        dest.writeLong(this.poTime);
        dest.writeString(this.description);
        dest.writeTypedList(pics);
        dest.writeParcelable(userBase, flags);
        dest.writeParcelable(period, flags);
        dest.writeInt(checkStatus);
    }

    public Feed() {
    }

    protected Feed(Parcel parcel) {
        this.feedId = parcel.readLong();
        this.poTime = parcel.readLong();
        this.description = parcel.readString();
        // The parceled list replaces the default empty pics list.
        pics = parcel.createTypedArrayList(FeedPicture.CREATOR);
        userBase = parcel.readParcelable(UserBase.class.getClassLoader());
        period = parcel.readParcelable(GoodsPeriod.class.getClassLoader());
        this.checkStatus = parcel.readInt();
    }

}
