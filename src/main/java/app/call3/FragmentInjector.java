package app.call3;

/**
 * Implemented by the generated component; injects the fragment built on {@link BaseBindingFragment}.
 */
public interface FragmentInjector {
    /**
     * Called at most once per fragment instance, from the first onAttach of BaseBindingFragment.
     */
    void injectFragment();
}
