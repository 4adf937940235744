/*
 * Rebuilds a registrar's component list so that each component with a non-null name gets its
 * factory wrapped by TracedComponentFactory, which brackets instantiation in an Android trace
 * section named after the component. Components without a name are added unchanged, and list order
 * is kept.
 */
package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import vm.f_2;

/** Returns a registrar's components, wrapping the factory of each named component with tracing. */
public final class ComponentTracingRegistrar implements f_2 {

    @Override
    public final List<vm.b_2<?>> b(ComponentRegistrar registrar) {
        ArrayList result = new ArrayList();
        for (vm.b_2 component : registrar.getComponents()) {
            String name = component.a;
            // Unnamed components have no label for a trace section, so they pass through as they
            // are.
            if (name != null) {
                // The wrapper gets the original component, not this copy, so it delegates to the
                // original factory rather than to itself.
                component = new vm.b_2(name, component.b, component.c, component.d, component.e,
                        new TracedComponentFactory(name, component), component.g);
            }
            result.add(component);
        }
        return result;
    }
}
