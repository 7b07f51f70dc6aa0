package com.dalneno.feed.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Raw Parcelable.Creator that builds Author through its Parcel constructor.
 */
final class AuthorCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return new Author(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new Author[size];
    }
}
