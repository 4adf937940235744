/*
 * Holds one page of recommended users together with two second counts and optional paging data,
 * and moves it between Android components through a Parcel. writeToParcel writes the list size,
 * each user, the two ints, and then a 0/1 flag before the optional Page. Creator.createFromParcel
 * reads everything back in exactly that order, so any change to one side must be mirrored in the
 * other.
 */
package com.live.darling.data.model.recommend;

import android.os.Parcel;
import android.os.Parcelable;

import com.live.darling.data.model.Page;

import java.util.ArrayList;
import java.util.List;

public final class BusyRecommendListResp implements Parcelable {

    public static final Parcelable.Creator<BusyRecommendListResp> CREATOR = new BusyRecommendListResp.Creator();
    private final List<RecommendUser> list;
    private final int countdownSeconds;
    private final int autoSwitchToBusySeconds;
    private final Page page;

    public BusyRecommendListResp(List<RecommendUser> list, int countdownSeconds, int autoSwitchToBusySeconds, Page page) {
        super();
        this.list = list;
        this.countdownSeconds = countdownSeconds;
        this.autoSwitchToBusySeconds = autoSwitchToBusySeconds;
        this.page = page;
    }

    public final int getAutoSwitchToBusySeconds() {
        return this.autoSwitchToBusySeconds;
    }

    public final int getCountdownSeconds() {
        return this.countdownSeconds;
    }

    public final List<RecommendUser> getList() {
        return this.list;
    }

    public final Page getPage() {
        return this.page;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        List<RecommendUser> list = this.list;
        // The size goes first so the reader knows how many users follow and can size its list. The
        // list must not be null, because size() is called on it.
        parcel.writeInt(list.size());
        for (RecommendUser it : list) {
            it.writeToParcel(parcel, i);
        }
        parcel.writeInt(this.countdownSeconds);
        parcel.writeInt(this.autoSwitchToBusySeconds);
        Page page = this.page;
        // The 0/1 marker lets createFromParcel tell a missing Page from a present one. For
        // example, a null Page writes only 0, with nothing after it.
        if (page == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            page.writeToParcel(parcel, i);
        }
    }

    public static final class Creator implements Parcelable.Creator<BusyRecommendListResp> {
        @Override
        public final BusyRecommendListResp createFromParcel(Parcel in) {
            int size = in.readInt();
            List<RecommendUser> list = new ArrayList<>(size);
            // The loop ends when i reaches size, so a stored size of 0 gives an empty list.
            for (int i = 0; i != size; ++i) {
                list.add(RecommendUser.CREATOR.createFromParcel(in));
            }
            // Java evaluates arguments left to right, so the first readInt becomes
            // countdownSeconds and the second becomes autoSwitchToBusySeconds. This matches the
            // write order; reordering these arguments would swap the values.
            return new BusyRecommendListResp(
                    list,
                    in.readInt(),
                    in.readInt(),
                    in.readInt() != 0 ? (Page) Page.CREATOR.createFromParcel(in) : null);
        }

        @Override
        public final BusyRecommendListResp[] newArray(int size) {
            return new BusyRecommendListResp[size];
        }
    }
}
