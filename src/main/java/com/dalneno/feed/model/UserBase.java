/*
 * Parcelable user record whose identity is its userId string alone. Two instances with the same id
 * are equal even when the nickname or avatar differ, and a null id equals only another null id.
 */
package com.dalneno.feed.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user as the feed and shop show them: id, nickname and avatar. Equal by id.
 */
public class UserBase implements Parcelable {

    public String userId;
    public String nickName;
    public String avatarUrl;

    public UserBase() {
    }

    protected UserBase(Parcel in) {
        this.userId = in.readString();
        this.nickName = in.readString();
        this.avatarUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(nickName);
        dest.writeString(avatarUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserBase)) return false;
        UserBase other = (UserBase) o;
        return userId != null ? userId.equals(other.userId) : other.userId == null;
    }

    @Override
    public int hashCode() {
        // A null userId hashes to 0, which keeps hashCode consistent with equals treating two null
        // ids as the same user.
        return userId != null ? userId.hashCode() : 0;
    }

    public static final Parcelable.Creator CREATOR = new UserBaseCreator();
}
