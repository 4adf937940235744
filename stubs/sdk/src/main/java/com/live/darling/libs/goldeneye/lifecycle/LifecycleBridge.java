// Stand-in for the GoldenEye (GartaTia) monitor library's LifecycleBridge (no served package): what
// the lifecycle.*LifecycleBridge singletons implement to attach a start/stop lifecycle to a
// monitored component kind. Its Lifecycle is the tree's gartatia Lifecycle.
package com.live.darling.libs.goldeneye.lifecycle;

import com.live.darling.libs.gartatia.lifecycle.Lifecycle;

public interface LifecycleBridge {
    void attach(Lifecycle lifecycle);

    void detach(Lifecycle lifecycle);

    boolean isAttached();
}
