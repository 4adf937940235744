/*
 * Rebuilds PayOrder objects through PayOrder(Parcel) and allocates PayOrder arrays, as
 * Parcelable.Creator requires.
 */
package com.base.paysdk.pay.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class PayOrderCreator implements Parcelable.Creator<PayOrder> {
    @Override
    public final PayOrder createFromParcel(Parcel parcel) {
        return new PayOrder(parcel);
    }

    @Override
    public final PayOrder[] newArray(int i) {
        return new PayOrder[i];
    }
}
