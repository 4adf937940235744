package app.live.gift;

/**
 * The component returned by P() in HiltValbeVikFragment must implement this interface.
 */
public interface ValbeVikFragmentInjector {
    void injectValbeVikFragment();
}
