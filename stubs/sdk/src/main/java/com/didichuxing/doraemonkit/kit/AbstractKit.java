// Stand-in for the DoKit debug toolkit's com.didichuxing.doraemonkit.kit.AbstractKit (no served
// package).
package com.didichuxing.doraemonkit.kit;

import android.content.Context;

public abstract class AbstractKit {
    public abstract int getName();

    public abstract int getIcon();

    public abstract void onAppInit(Context context);

    public abstract int getCategory();
}
