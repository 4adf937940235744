package app.tabs2;

import animation.core.SpecFactory;
import animation.core.SpringDefaults;
import animation.core.TimedSpec;

public final class TabAnimationSpecs {
    public static final TimedSpec tabAnimationSpec;

    static {
        // Built with the same arguments as TabIndicatorSpecs.tabIndicatorSpec; change both
        // together to keep them matching.
        tabAnimationSpec = SpecFactory.timedSpec(250, 0, SpringDefaults.defaultSpring, 2);
    }
}
