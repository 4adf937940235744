/*
 * Declares the start and stop calls that managed components implement.
 */
package com.live.darling.libs.gartatia.lifecycle;

public interface Lifecycle {
   void start();

   void stop();
}
