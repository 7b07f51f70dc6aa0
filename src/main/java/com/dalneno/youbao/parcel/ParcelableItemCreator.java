/*
 * Creator behind ParcelableItem.CREATOR: the untyped Parcelable.Creator methods forward to typed
 * createItem and createArray, which call the Parcel constructor or allocate an array of nulls.
 */
package com.dalneno.youbao.parcel;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableItemCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createItem(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public ParcelableItem createItem(Parcel parcel) {
        return new ParcelableItem(parcel);
    }

    public ParcelableItem[] createArray(int size) {
        return new ParcelableItem[size];
    }
}
