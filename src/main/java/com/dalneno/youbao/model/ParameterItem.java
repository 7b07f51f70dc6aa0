/*
 * Holds one order line and serialises it two ways: as a Parcel for passing between screens, and as
 * JSON text from toString. Both forms carry only periodId and count.
 */
package com.dalneno.youbao.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * One line of an order: the goods period and how many units are bought. toString gives the JSON
 * that submitOrder sends in Orders.
 */
public class ParameterItem implements Parcelable {

    public String periodId;
    public int count;

    public ParameterItem(String periodId, int count) {
        this.periodId = periodId;
        this.count = count;
    }

    /**
     * Reads periodId before count, the order writeToParcel writes them.
     */
    protected ParameterItem(Parcel in) {
        this.periodId = in.readString();
        this.count = in.readInt();
    }

    @Override
    public String toString() {
        // Overriding toString means any string concatenation of an item yields this JSON; for
        // example periodId "12" and count 3 give the keys GoodsPeriodId "12" and Count 3. A
        // failing put is printed, and whatever was built is still returned.
        JSONObject json = new JSONObject();
        try {
            json.put("GoodsPeriodId", periodId);
            json.put("Count", count);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(periodId);
        dest.writeInt(count);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ParameterItem> CREATOR = new Parcelable.Creator<ParameterItem>() {
        @Override
        public ParameterItem createFromParcel(Parcel source) { return new ParameterItem(source); }

        @Override
        public ParameterItem[] newArray(int size) { return new ParameterItem[size]; }
    };
}
