/*
 * Carries a goods period across Parcels and lets collections treat two instances with the same
 * periodId as one item. equals and hashCode both look at periodId alone, so differing counts,
 * status or names never split a set or map entry.
 */
package com.dalneno.feed.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One period of a goods: how many of its units are sold out of the total, and its draw state.
 * Equal by periodId.
 */
public class GoodsPeriod implements Parcelable {

    public long periodId;
    public int soldCount;
    public int totalCount;
    public int prizeStatus;
    public String goodsName;
    public String goodsDesc;

    public GoodsPeriod() {
    }

    /**
     * Reads periodId, the three ints and then the two strings, mirroring writeToParcel; the two
     * methods must change together.
     */
    protected GoodsPeriod(Parcel in) {
        this.periodId = in.readLong();
        this.soldCount = in.readInt();
        this.totalCount = in.readInt();
        this.prizeStatus = in.readInt();
        this.goodsName = in.readString();
        this.goodsDesc = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(periodId);
        dest.writeInt(soldCount);
        dest.writeInt(totalCount);
        dest.writeInt(prizeStatus);
        dest.writeString(goodsName);
        dest.writeString(goodsDesc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GoodsPeriod)) return false;
        return periodId == ((GoodsPeriod) o).periodId;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by xoring its high and low halves, so equal ids always
        // give equal hashes; for periodId 5 the high half is 0 and the hash is 5.
        return (int) (periodId ^ (periodId >>> 32));
    }

    public static final Parcelable.Creator<GoodsPeriod> CREATOR = new Parcelable.Creator<GoodsPeriod>() {
        @Override
        public GoodsPeriod createFromParcel(Parcel source) { return new GoodsPeriod(source); }

        @Override
        public GoodsPeriod[] newArray(int size) { return new GoodsPeriod[size]; }
    };
}
