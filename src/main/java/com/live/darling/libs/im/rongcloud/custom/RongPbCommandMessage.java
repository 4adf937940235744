/*
 * Defines the RongCloud message type registered as DL:CommandMsg with flag 0, which the SDK
 * neither stores nor counts as unread. It wraps CustomMessageRawData, built directly, from bytes
 * or from a Parcel, and its creator builds instances from a string or from raw data.
 */
package com.live.darling.libs.im.rongcloud.custom;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

@MessageTag(
   flag = 0,
   value = "DL:CommandMsg"
)
public class RongPbCommandMessage extends BasePbMessageContent {
   public static final CommandMessageCreator CREATOR = new CommandMessageCreator(0);

   public RongPbCommandMessage(CustomMessageRawData rawData) {
      super();
      this.setRawData(rawData);
   }

   public RongPbCommandMessage(byte[] data) {
      super(data);
   }

   public RongPbCommandMessage(Parcel in) {
      super(in);
   }

   public static final class CommandMessageCreator extends BasePbMessageContent.BasePbMessageContentCreator {
      public CommandMessageCreator(int marker) {
      }

      @Override
      public final BasePbMessageContent createFromString(String content) {
         // Wraps plain content under the same fixed type name that every creator here uses.
         CustomMessageRawData rawData = new CustomMessageRawData("api.darling.CustomMessageContent", content);
         return new RongPbCommandMessage(rawData);
      }

      @Override
      public final BasePbMessageContent createFromRawData(CustomMessageRawData rawData) {
         return new RongPbCommandMessage(rawData);
      }

      @Override
      public final Object[] newArray(int size) {
         return new RongPbCommandMessage[size];
      }
   }
}
