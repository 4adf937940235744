package app.room.ui4;

// Hilt injector for InjectedSheet.
public interface Injectable {
    /**
     * Called at most once per fragment, from HiltSheetBase's onAttach, under its injected flag.
     */
    void inject();
}
