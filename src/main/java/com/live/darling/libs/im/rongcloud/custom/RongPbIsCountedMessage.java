/*
 * Defines the RongCloud message type registered as DL:CustomMsg with flag 3, which the SDK stores
 * and counts toward the unread total. Instances hold CustomMessageRawData and can be built from
 * raw data, bytes or a Parcel.
 */
package com.live.darling.libs.im.rongcloud.custom;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

@MessageTag(
   flag = 3,
   value = "DL:CustomMsg"
)
public final class RongPbIsCountedMessage extends BasePbMessageContent {
   public static final IsCountedMessageCreator CREATOR = new IsCountedMessageCreator(0);

   public RongPbIsCountedMessage(CustomMessageRawData rawData) {
      super();
      // The raw-data form builds an empty base object first, then attaches the data.
      this.setRawData(rawData);
   }

   public RongPbIsCountedMessage(byte[] data) {
      super(data);
   }

   public RongPbIsCountedMessage(Parcel in) {
      super(in);
   }

   public static final class IsCountedMessageCreator extends BasePbMessageContent.BasePbMessageContentCreator {
      public IsCountedMessageCreator(int marker) {
      }

      @Override
      public final BasePbMessageContent createFromString(String content) {
         CustomMessageRawData rawData = new CustomMessageRawData("api.darling.CustomMessageContent", content);
         return new RongPbIsCountedMessage(rawData);
      }

      @Override
      public final BasePbMessageContent createFromRawData(CustomMessageRawData rawData) {
         return new RongPbIsCountedMessage(rawData);
      }

      @Override
      public final Object[] newArray(int size) {
         // Returns a typed array, so the result can be cast to RongPbIsCountedMessage[].
         return new RongPbIsCountedMessage[size];
      }
   }
}
