/*
 * Holds an integer enable value, two channel strings and a list of recommended strings. Gson fills
 * them from JSON, and the object moves between Android components as a Parcelable through
 * QuickConfigCreator.
 */
package com.base.paysdk.pay.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class QuickConfig implements Parcelable {
    @com.google.gson.annotations.SerializedName("enable")
    private int enable;
    @com.google.gson.annotations.SerializedName("quick_pay_channel")
    private String quickPayChannel;
    @com.google.gson.annotations.SerializedName("quick_pay_channel_detail")
    private String quickPayChannelDetail;
    @com.google.gson.annotations.SerializedName("recommend_upi_list")
    private List<String> recommendUpiList;


    /**
     * Returns the raw integer; unlike the other models here, no boolean conversion is applied.
     */
    public final int getEnable() {
        return enable;
    }

    public final String getQuickPayChannel() {
        return quickPayChannel;
    }

    public final String getQuickPayChannelDetail() {
        return quickPayChannelDetail;
    }

    public final  List<String> getRecommendUpiList() {return recommendUpiList; }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // QuickConfig(Parcel) must read the values in this same order: the int, the two strings,
        // then the list.
        dest.writeInt(enable);
        dest.writeString(quickPayChannel);
        dest.writeString(quickPayChannelDetail);
        dest.writeStringList(recommendUpiList);
    }

    public static final Parcelable.Creator<QuickConfig> CREATOR = new QuickConfigCreator();

    public QuickConfig(Parcel parcel) {
        enable = parcel.readInt();
        quickPayChannel = parcel.readString();
        quickPayChannelDetail = parcel.readString();
        // Returns null when a null list was written, so getRecommendUpiList can return null after
        // unparcelling.
        recommendUpiList = parcel.createStringArrayList();
    }

}
