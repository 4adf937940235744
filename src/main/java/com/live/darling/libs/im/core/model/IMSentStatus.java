/*
 * Lists the delivery states a sent message can have.
 */
package com.live.darling.libs.im.core.model;

public enum IMSentStatus {
   SENDING,
   SENT,
   FAILED,
   RECEIVED,
   READ,
   DESTROYED,
   CANCELED;

   private IMSentStatus() {
   }
}
