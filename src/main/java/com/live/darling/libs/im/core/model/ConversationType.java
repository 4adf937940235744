/*
 * Lists conversation kinds, each with a fixed numeric ID exposed through getPublicId: 0 for
 * UNSUPPORTED, 1 for PRIVATE and 2 for SYSTEM.
 */
package com.live.darling.libs.im.core.model;

public enum ConversationType {
   UNSUPPORTED(0),
   PRIVATE(1),
   SYSTEM(2);

   public static final Companion Companion = new Companion();
   private final int publicId;

   private ConversationType(int publicId) {
      this.publicId = publicId;
   }

   public final int getPublicId() {
      return this.publicId;
   }

   public static final class Companion {
   }
}
