// Stand-in for the DoKit debug toolkit's com.didichuxing.doraemonkit.DoKit (no served package): the
// builder hands each custom kit the app once, as the toolkit's start does.
package com.didichuxing.doraemonkit;

import android.app.Application;

import com.didichuxing.doraemonkit.kit.AbstractKit;

import java.util.ArrayList;
import java.util.List;

public final class DoKit {
    private DoKit() {
    }

    public static final class Builder {
        private final Application app;
        private final List<AbstractKit> kits = new ArrayList<>();

        public Builder(Application app) {
            this.app = app;
        }

        public Builder customKits(List<? extends AbstractKit> kits) {
            this.kits.addAll(kits);
            return this;
        }

        public void build() {
            for (AbstractKit kit : kits) {
                kit.onAppInit(app);
            }
        }
    }
}
