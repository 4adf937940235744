/*
 * Injection hook that HiltBaseFragment calls once through its generated component.
 */
package gift.panel;

public interface FragmentInjector {
    void inject();
}
