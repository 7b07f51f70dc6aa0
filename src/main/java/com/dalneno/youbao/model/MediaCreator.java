/*
 * Rebuilds Media objects through Media's Parcel constructor and allocates Media arrays of the
 * requested size.
 */
package com.dalneno.youbao.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds Media from a Parcel.
 */
final class MediaCreator implements Parcelable.Creator {

    @Override
    public Media createFromParcel(Parcel source) { return new Media(source); }

    @Override
    public Media[] newArray(int size) { return new Media[size]; }

}
