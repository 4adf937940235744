/*
 * A single injection callback, which HiltBaseFragment invokes on its generated component.
 */
package app.fragment2;

public interface FragmentInjector {
    void inject();
}
