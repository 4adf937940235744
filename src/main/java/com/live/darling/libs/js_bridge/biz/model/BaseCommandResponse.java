/*
 * Empty common base for command responses, which @Keep shields from removal during shrinking.
 */
package com.live.darling.libs.js_bridge.biz.model;

import androidx.annotation.Keep;

@Keep
public class BaseCommandResponse {
}
