/*
 * Raw-typed Parcelable.Creator for PayInfo. createFromParcel builds it through PayInfo(Parcel),
 * and newArray returns an array of the given size with null elements.
 */
package com.dalneno.youbao.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MenuCreator implements Parcelable.Creator {

    public PayInfo readMenu(Parcel source) { return new PayInfo(source); }

    public PayInfo[] newMenuArray(int size) { return new PayInfo[size];}

    @Override
    public PayInfo createFromParcel(Parcel source) { return readMenu(source); }

    @Override
    public PayInfo[] newArray(int size) { return newMenuArray(size); }

}
