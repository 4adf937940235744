/*
 * Extends the start and stop contract with a check for whether the component is enabled.
 */
package com.live.darling.libs.gartatia.lifecycle;

public interface ActiveLifecycle extends Lifecycle {
   boolean isEnabled();
}
