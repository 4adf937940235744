package app.privilege.ui;

/**
 * Type HiltPopupFragment casts its component to before first-attach injection.
 */
public interface ContentLoadListener {
    /**
     * Called once by the fragment when it is first attached.
     */
    void onLoaded();
}
