/*
 * Defines the RongCloud message type registered as DL:SignalMsg with flag 16, a status message the
 * SDK does not store. Instances are built from raw data, bytes or a Parcel, with a creator that
 * wraps a string or raw data.
 */
package com.live.darling.libs.im.rongcloud.custom;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

@MessageTag(
   flag = 16,
   value = "DL:SignalMsg"
)
public final class RongPbSignalMessage extends BasePbMessageContent {
   public static final SignalMessageCreator CREATOR = new SignalMessageCreator(0);

   public RongPbSignalMessage(CustomMessageRawData rawData) {
      super();
      this.setRawData(rawData);
   }

   public RongPbSignalMessage(byte[] data) {
      super(data);
   }

   public RongPbSignalMessage(Parcel in) {
      super(in);
   }

   @Override
   public boolean offlineEnable() {
      return false;
   }

   public static final class SignalMessageCreator extends BasePbMessageContent.BasePbMessageContentCreator {
      public SignalMessageCreator(int marker) {
      }

      @Override
      public final BasePbMessageContent createFromString(String content) {
         CustomMessageRawData rawData = new CustomMessageRawData("api.darling.CustomMessageContent", content);
         // Uses the same fixed type name as the other creators.
         return new RongPbSignalMessage(rawData);
      }

      @Override
      public final BasePbMessageContent createFromRawData(CustomMessageRawData rawData) {
         return new RongPbSignalMessage(rawData);
      }

      @Override
      public final Object[] newArray(int size) {
         return new RongPbSignalMessage[size];
      }
   }
}
