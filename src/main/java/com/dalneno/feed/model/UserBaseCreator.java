/*
 * Parcelable.Creator for UserBase, whose untyped methods forward to typed helpers. The order in
 * which fields are read from the Parcel is set by UserBase's Parcel constructor.
 */
package com.dalneno.feed.model;

import android.os.Parcel;
import android.os.Parcelable;

final class UserBaseCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createUserBase(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newUserBaseArray(size);
    }

    public UserBase createUserBase(Parcel source) {
        return new UserBase(source);
    }

    public UserBase[] newUserBaseArray(int size) {
        return new UserBase[size];
    }

}
