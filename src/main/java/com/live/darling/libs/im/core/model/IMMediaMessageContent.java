/*
 * Marks message content as media without adding any methods.
 */
package com.live.darling.libs.im.core.model;

public interface IMMediaMessageContent extends IMMessageContent {
}
