/*
 * Models a cart entry that travels between screens as a Parcel and is identified by periodId, so
 * lookups in a list or set find one entry per period. getDefaultBetCount derives a purchase count
 * from minBuyCount, and buildExtra turns the ids and counts into JSON text of the kind the extra
 * field holds.
 */
package com.dalneno.youbao.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * One goods period in the cart (a row of cart_goods in duobao.db). Two items are equal when they
 * are for the same period.
 */
public class CartItem implements Parcelable {

    public String periodId;
    public String goodsId;
    public String goodsName;
    public String imageUrl;
    public int totalCount;
    public int remainCount;
    public int minBuyCount;
    public int goodsParticipantNum;
    public int buyCount;
    public String extra;

    public CartItem() {
    }

    /**
     * Reads four strings, five ints, then extra, the same order writeToParcel uses; both must be
     * kept in step.
     */
    protected CartItem(Parcel in) {
        this.periodId = in.readString();
        this.goodsId = in.readString();
        this.goodsName = in.readString();
        this.imageUrl = in.readString();
        this.totalCount = in.readInt();
        this.remainCount = in.readInt();
        this.minBuyCount = in.readInt();
        this.goodsParticipantNum = in.readInt();
        this.buyCount = in.readInt();
        this.extra = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.periodId);
        dest.writeString(this.goodsId);
        dest.writeString(this.goodsName);
        dest.writeString(this.imageUrl);
        dest.writeInt(this.totalCount);
        dest.writeInt(this.remainCount);
        dest.writeInt(this.minBuyCount);
        dest.writeInt(this.goodsParticipantNum);
        dest.writeInt(this.buyCount);
        dest.writeString(this.extra);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The units bought when none are chosen: the goods' multiple, at least 1. */
    public int getDefaultBetCount() {
        // Clamps to at least one unit: a minBuyCount of 0 or a negative value gives 1, while 10
        // gives 10.
        return minBuyCount < 1 ? 1 : minBuyCount;
    }

    /** The item's ids and counts as a JSON string. */
    public String buildExtra() {
        // Holds the ids and the three stock counts only; buyCount, goodsName and imageUrl are left
        // out. If a put throws, the trace is printed and the keys added so far are still returned
        // as text.
        JSONObject json = new JSONObject();
        try {
            json.put("GoodsPeriodId", periodId);
            json.put("GoodsId", goodsId);
            json.put("TotalCount", totalCount);
            json.put("RemainCount", remainCount);
            json.put("MinBuyCount", minBuyCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CartItem)) return false;
        CartItem other = (CartItem) o;
        return periodId == null ? other.periodId == null : periodId.equals(other.periodId);
    }

    @Override
    public int hashCode() {
        // Uses only periodId, with 0 for null, so items that equals treats as the same period
        // share a hash.
        return periodId == null ? 0 : periodId.hashCode();
    }

    public static final Parcelable.Creator CREATOR = new ItemCreator();
}
