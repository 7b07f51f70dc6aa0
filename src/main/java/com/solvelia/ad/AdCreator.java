/*
 * Parcelable creator for AdInfo: createFromParcel and newArray delegate to createAd and
 * newAdArray, which call the Parcel constructor or allocate an empty array.
 */
package com.solvelia.ad;

import android.os.Parcel;
import android.os.Parcelable;

class AdCreator implements Parcelable.Creator<AdInfo> {
	public AdInfo createFromParcel(Parcel in) {
		return createAd(in);
	}

	public AdInfo[] newArray(int size) {
		return newAdArray(size);
	}
	
	public AdInfo createAd(Parcel p)
	{
		return new AdInfo(p);
	}
	
	public AdInfo[] newAdArray(int size)
	{
		return new AdInfo[size];
	}
}
