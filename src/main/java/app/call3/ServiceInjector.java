package app.call3;

/**
 * Implemented by the generated component; injects the fragment built on {@link BaseBindingSheetFragment}.
 */
public interface ServiceInjector {
    /**
     * Called at most once per instance, from the first onAttach of BaseBindingSheetFragment.
     */
    void injectService();
}
