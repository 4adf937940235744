package com.live.darling.data.model.localmodel.live;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 房间基础信息
 */
public class BaseEnterInfo implements Parcelable {

    public static final Parcelable.Creator<BaseEnterInfo> CREATOR = new Creator();

    // 房间id
    private final long roomId;
    // 入房来源
    private String enterSource;
    // 进房凭证
    private String inviteToken;

    /**
     * Only roomId is final; source and token can be changed later through setters.
     */
    public BaseEnterInfo(long roomId, String enterSource, String inviteToken) {
        this.roomId = roomId;
        this.enterSource = enterSource;
        this.inviteToken = inviteToken;
    }

    public String getEnterSource() {
        return enterSource;
    }

    public String getInviteToken() {
        return inviteToken;
    }

    public long getRoomId() {
        return roomId;
    }

    /**
     * The base version accepts any data; subclasses may override it.
     */
    public boolean isDataValid() {
        return true;
    }

    /**
     * Compares roomId only; source and token are ignored. A null argument throws
     * NullPointerException.
     */
    public boolean isSame(BaseEnterInfo enterInfo) {
        return this.getRoomId() == enterInfo.getRoomId();
    }

    public void setEnterSource(String enterSource) {
        this.enterSource = enterSource;
    }

    public void setInviteToken(String inviteToken) {
        this.inviteToken = inviteToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the reads in createFromParcel: a long, then two strings.
        dest.writeLong(this.roomId);
        dest.writeString(this.enterSource);
        dest.writeString(this.inviteToken);

    }

    public static final class Creator implements Parcelable.Creator<BaseEnterInfo> {
        @Override
        public BaseEnterInfo createFromParcel(Parcel in) {
            return new BaseEnterInfo(
                    in.readLong(),
                    in.readString(),
                    in.readString());

        }

        @Override
        public BaseEnterInfo[] newArray(int size) {
            return new BaseEnterInfo[size];
        }
    }
}
