/*
 * Maps notification settings to numeric codes through getCode: 0 for DO_NOT_DISTURB and 1 for
 * NOTIFY.
 */
package com.live.darling.libs.im.core.model;

public enum NotificationStatus {
   DO_NOT_DISTURB(0),
   NOTIFY(1);

   public static final Companion Companion = new Companion();
   private final int code;

   private NotificationStatus(int code) {
      this.code = code;
   }

   public final int getCode() {
      return this.code;
   }

   public static final class Companion {
   }
}
