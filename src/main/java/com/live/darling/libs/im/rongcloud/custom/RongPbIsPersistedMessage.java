/*
 * Defines the RongCloud message type registered as DL:IncountedCustomMsg with flag 1, which the
 * SDK stores but does not count as unread. Its creator turns a string or CustomMessageRawData into
 * an instance, and the constructors also accept bytes or a Parcel.
 */
package com.live.darling.libs.im.rongcloud.custom;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

@MessageTag(
   flag = 1,
   value = "DL:IncountedCustomMsg"
)
public final class RongPbIsPersistedMessage extends BasePbMessageContent {
   public static final IsPersistedMessageCreator CREATOR = new IsPersistedMessageCreator(0);

   public RongPbIsPersistedMessage(CustomMessageRawData rawData) {
      super();
      this.setRawData(rawData);
   }

   public RongPbIsPersistedMessage(byte[] data) {
      super(data);
   }

   public RongPbIsPersistedMessage(Parcel in) {
      super(in);
   }

   public static final class IsPersistedMessageCreator extends BasePbMessageContent.BasePbMessageContentCreator {
      public IsPersistedMessageCreator(int marker) {
      }

      @Override
      public final BasePbMessageContent createFromString(String content) {
         // The string becomes the content of raw data tagged with the shared fixed type name.
         CustomMessageRawData rawData = new CustomMessageRawData("api.darling.CustomMessageContent", content);
         return new RongPbIsPersistedMessage(rawData);
      }

      @Override
      public final BasePbMessageContent createFromRawData(CustomMessageRawData rawData) {
         return new RongPbIsPersistedMessage(rawData);
      }

      @Override
      public final Object[] newArray(int size) {
         return new RongPbIsPersistedMessage[size];
      }
   }
}
