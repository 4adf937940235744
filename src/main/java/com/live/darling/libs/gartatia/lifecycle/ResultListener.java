/*
 * Callback that receives a single true-or-false outcome.
 */
package com.live.darling.libs.gartatia.lifecycle;

public interface ResultListener {
   void onResult(boolean result);
}
