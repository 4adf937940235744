package app.tabs2;

import animation.core.SpecFactory;
import animation.core.SpringDefaults;
import animation.core.TimedSpec;

public final class TabIndicatorSpecs {
    public static final TimedSpec tabIndicatorSpec;

    static {
        // Built with the same arguments as TabAnimationSpecs.tabAnimationSpec; change both
        // together to keep them matching.
        tabIndicatorSpec = SpecFactory.timedSpec(250, 0, SpringDefaults.defaultSpring, 2);
    }
}
