/*
 * Enumerates the connection states an IM client can report, including failure and disconnect
 * outcomes.
 */
package com.live.darling.libs.im.core.model;

public enum IMConnectStatusType {
   UNCONNECTED,
   CONNECTING,
   CONNECTED,
   NETWORK_ERROR,
   TIME_OUT,
   BLOCKED,
   SING_OUT,
   TOKEN_INCORRECT,
   KICKED,
   Other;

   private IMConnectStatusType() {
   }
}
