/*
 * Carries one feed picture across a Parcel so it can be put in an Intent or Bundle. The Parcel
 * constructor and writeToParcel handle the same five fields in the same order, and CREATOR is the
 * static field Android uses to rebuild instances and arrays.
 */
package com.dalneno.feed.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture of a feed: the full picture's url, its thumbnail and its size.
 */
public class FeedPicture implements Parcelable {

    public long resId;
    public String url;
    public String thumbUrl;
    public int width;
    public int height;

    public FeedPicture() {
    }

    /**
     * Reads a long, two strings and two ints in exactly the order writeToParcel writes them; a
     * field added to one side only would shift every later read.
     */
    protected FeedPicture(Parcel in) {
        this.resId = in.readLong();
        this.url = in.readString();
        this.thumbUrl = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(resId);
        dest.writeString(url);
        dest.writeString(thumbUrl);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FeedPicture> CREATOR = new Parcelable.Creator<FeedPicture>() {
        @Override
        public FeedPicture createFromParcel(Parcel source) { return new FeedPicture(source); }

        @Override
        public FeedPicture[] newArray(int size) { return new FeedPicture[size]; }
    };
}
