/*
 * Lets a component report whether it is ready.
 */
package com.live.darling.libs.gartatia.lifecycle;

public interface Readiness {
   boolean isReady();
}
