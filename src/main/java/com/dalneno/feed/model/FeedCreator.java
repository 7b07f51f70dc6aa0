/*
 * Parcelable.Creator for Feed, used as Feed.CREATOR. Its untyped interface methods forward to
 * typed ones, which call Feed's protected Parcel constructor or allocate a Feed array.
 */
package com.dalneno.feed.model;

import android.os.Parcel;
import android.os.Parcelable;

final class FeedCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createFeed(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newFeedArray(size);
    }

    public Feed createFeed(Parcel source) {
        return new Feed(source);
    }

    public Feed[] newFeedArray(int size) {
        return new Feed[size];
    }
}
