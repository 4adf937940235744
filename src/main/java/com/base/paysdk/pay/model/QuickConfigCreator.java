/*
 * Rebuilds QuickConfig objects through QuickConfig(Parcel) and allocates QuickConfig arrays, as
 * Parcelable.Creator requires.
 */
package com.base.paysdk.pay.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class QuickConfigCreator implements Parcelable.Creator<QuickConfig> {
    @Override
    public final QuickConfig createFromParcel(Parcel parcel) {
        return new QuickConfig(parcel);
    }

    @Override
    public final QuickConfig[] newArray(int i) {
        return new QuickConfig[i];
    }
}
