/*
 * Implements both Parcelable and Serializable but has no fields; describeContents returns 0 and
 * writeToParcel writes nothing.
 */
package com.eldero.android.product.components.independent.smartbus.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ClassifyInfoEntity implements Parcelable, Serializable{

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

	}
}
