package app.privilege.ui;

/**
 * Type HiltListFragment casts its component to before first-attach injection.
 */
public interface ReadyListener {
    /**
     * Called once by the fragment when it is first attached.
     */
    void onReady();
}
