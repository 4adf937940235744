/*
 * Tells whether a message was sent or received.
 */
package com.live.darling.libs.im.core.model;

public enum IMMsgDirection {
   SEND(1),
   RECEIVE(2);

   private IMMsgDirection(int value) {
   }
}
