/*
 * Delegates component creation to the wrapped component's own factory inside an android.os.Trace
 * section named by traceName. The section is opened before the call and closed in a finally block.
 */
package app.tracing;

import android.os.Trace;

import vm.c_2;
import vm.e_2;

/** Wraps a component factory so every instantiation runs inside a tracing section. */
public final class TracedComponentFactory implements e_2 {

    public final String traceName;

    public final vm.b_2 component;

    public TracedComponentFactory(String traceName, vm.b_2 component) {
        this.traceName = traceName;
        this.component = component;
    }

    @Override
    public final Object create(c_2 container) {
        String section = traceName;
        vm.b_2 comp = component;
        try {
            Trace.beginSection(section);
            // This uses the factory held by the original component.
            return comp.f.create(container);
        } finally {
            // Runs even if the factory throws, so the section opened above is always closed.
            Trace.endSection();
        }
    }
}
