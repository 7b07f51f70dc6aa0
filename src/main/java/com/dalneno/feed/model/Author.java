/*
 * Parcelable reference to a user by id, with optional tags, a note and a UserBase. Two Authors are
 * equal exactly when their userId values are equal.
 */
package com.dalneno.feed.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class Author implements Parcelable {
    public String userId;
    public List tags;
    public String note;
    public UserBase user;

    public static String joinUserIds(Collection authors) {
        String joinedIds = "";
        // Ids "4" and "9" give "4,9". A null or empty collection gives the empty string, and a
        // null userId is appended as "null".
        if (authors != null && authors.size() >= 1) {
            StringBuffer sb = new StringBuffer();
            Iterator<Author> it = authors.iterator();
            while (it.hasNext()) {
                Author a = it.next();
                sb.append(a.userId).append(",");
            }
            sb.deleteCharAt(sb.length() - 1);
            joinedIds = sb.toString();
        }
        return joinedIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is userId, user, tags, note, and it must match the Parcel constructor
        // below, or the fields come back shifted.
        dest.writeString(this.userId);
        dest.writeParcelable(this.user, flags);
        dest.writeStringList(this.tags);
        dest.writeString(this.note);
    }

    public Author() {
    }

    protected Author(Parcel in) {
        this.userId = in.readString();
        this.user = in.readParcelable(UserBase.class.getClassLoader());
        this.tags = in.createStringArrayList();
        this.note = in.readString();
    }

    public static final Creator CREATOR = new AuthorCreator();

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Author author = (Author) o;

        // Two Authors whose userId values are both null count as equal, and hashCode gives 0 for
        // them.
        return userId != null ? userId.equals(author.userId) : author.userId == null;

    }

    @Override
    public int hashCode() {
        return userId != null ? userId.hashCode() : 0;
    }
}
