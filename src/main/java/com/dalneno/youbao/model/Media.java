/*
 * Carries one media record and makes it Parcelable. writeToParcel writes each field in a fixed
 * order, and the Parcel constructor reads them back in that same order, so adding, removing or
 * reordering a field means changing both methods together, or every later field shifts. The
 * Boolean enabled field is packed into one byte to keep its null state, and the nested image goes
 * through writeParcelable.
 */
package com.dalneno.youbao.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalneno.feed.model.Author;

public class Media implements Parcelable {

    public long id;
    public long duration;
    public Author image;
    public long createTime;
    public String url;
    public String path;
    public String thumbnailUrl;
    public int mediaType;
    public String name;
    public String mimeType;
    public Boolean enabled;
    public String extra;
    public String hash;
    public String md5;
    public String description;
    public long goodsId;
    public String ip;
    public String ipArea;
    public String errorMessage;
    public String poId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.duration);
        dest.writeParcelable(this.image, flags);
        dest.writeLong(this.createTime);
        dest.writeString(this.url);
        dest.writeString(this.path);
        dest.writeString(this.thumbnailUrl);
        dest.writeInt(this.mediaType);
        dest.writeString(this.name);
        dest.writeString(this.mimeType);
        // Stored as one byte, 1 for true, 0 for false and -1 when unset.
        dest.writeByte(this.enabled == null ? (byte) -1 : this.enabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.extra);
        dest.writeString(this.hash);
        dest.writeString(this.md5);
        dest.writeString(this.description);
        dest.writeLong(this.goodsId);
        dest.writeString(this.ip);
        dest.writeString(this.ipArea);
        dest.writeString(this.errorMessage);
        dest.writeString(this.poId);
    }

    /**
     * Empty instance for code that fills the public fields directly; the Parcel constructor below
     * is the reading counterpart.
     */
    public Media() {
    }

    protected Media(Parcel in) {
        this.id = in.readLong();
        this.duration = in.readLong();
        // Author's class loader resolves the class that writeParcelable recorded for image.
        this.image = in.readParcelable(Author.class.getClassLoader());
        this.createTime = in.readLong();
        this.url = in.readString();
        this.path = in.readString();
        this.thumbnailUrl = in.readString();
        this.mediaType = in.readInt();
        this.name = in.readString();
        this.mimeType = in.readString();
        // -1 reads back as null; any other nonzero byte reads back as true.
        byte enabledByte = in.readByte();
        this.enabled = enabledByte == -1 ? null : enabledByte != 0;
        this.extra = in.readString();
        this.hash = in.readString();
        this.md5 = in.readString();
        this.description = in.readString();
        this.goodsId = in.readLong();
        this.ip = in.readString();
        this.ipArea = in.readString();
        this.errorMessage = in.readString();
        this.poId = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field to rebuild Media from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new MediaCreator();

}
