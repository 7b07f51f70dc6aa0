/*
 * Parcelable wrapper around a CartItem with a quantity and a label. writeToParcel writes product,
 * quantity and label in that order, and the Parcel constructor must read them back in the same
 * order; CREATOR delegates rebuilding to ParcelableItemCreator.
 */
package com.dalneno.youbao.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalneno.youbao.model.CartItem;

public class ParcelableItem implements Parcelable {

    public CartItem product;
    public long quantity;
    public String label;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.product, 0);
        dest.writeLong(quantity);
        dest.writeString(label);
    }

    public ParcelableItem() {
    }

    protected ParcelableItem(Parcel in) {
        this.product = in.readParcelable(CartItem.class.getClassLoader());
        this.quantity = in.readLong();
        this.label = in.readString();
    }

    public final static Creator CREATOR = new ParcelableItemCreator();
}
