/*
 * Rebuilds Card objects through Card(Parcel) and allocates Card arrays, as Parcelable.Creator
 * requires.
 */
package com.base.paysdk.pay.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class CardCreator implements Parcelable.Creator<Card> {
    @Override
    public final Card createFromParcel(Parcel parcel) {
        return new Card(parcel);
    }

    @Override
    public final Card[] newArray(int i) {
        return new Card[i];
    }
}
