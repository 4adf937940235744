package app.call3;

/**
 * Implemented by the generated component; injects the fragment built on {@link BaseBindingDialogFragment}.
 */
public interface ViewInjector {
    /**
     * Called at most once per instance, from the first onAttach of BaseBindingDialogFragment.
     */
    void injectView();
}
