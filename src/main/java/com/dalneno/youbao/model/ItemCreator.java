/*
 * Raw-typed Parcelable.Creator for CartItem. createFromParcel builds it through CartItem(Parcel),
 * and newArray returns an array of the given size with null elements.
 */
package com.dalneno.youbao.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ItemCreator implements Parcelable.Creator {

    public CartItem readItem(Parcel source) { return new CartItem(source); }

    public CartItem[] newItemArray(int size) { return new CartItem[size];}

    @Override
    public CartItem createFromParcel(Parcel source) { return readItem(source); }

    @Override
    public CartItem[] newArray(int size) { return newItemArray(size); }

}
