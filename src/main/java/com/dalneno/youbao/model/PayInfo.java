/*
 * Makes the order reply Parcelable so it can pass between screens, storing it in the batchNo and
 * orderSign fields inherited from OrderInfo.
 */
package com.dalneno.youbao.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The reply of submitOrder: batchNo is the order id handed to the payment, orderSign its sign.
 */
public class PayInfo extends OrderInfo implements Parcelable {

    public PayInfo() {
    }

    /**
     * Reads batchNo and then orderSign, matching writeToParcel; OrderInfo has no Parcel code of
     * its own, so both inherited fields are handled here.
     */
    protected PayInfo(Parcel in) {
        this.batchNo = in.readString();
        this.orderSign = in.readString();
    }

    public void setBatchNo(String batchNo) { this.batchNo = batchNo; }

    public void setOrderSign(String orderSign) { this.orderSign = orderSign; }

    public String getPayType() { return batchNo; }

    public String getPayParams() { return orderSign; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(batchNo);
        dest.writeString(orderSign);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator CREATOR = new MenuCreator();
}
