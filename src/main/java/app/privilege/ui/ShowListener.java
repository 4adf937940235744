package app.privilege.ui;

/**
 * Type HiltSheetFragment casts its component to before first-attach injection.
 */
public interface ShowListener {
    /**
     * Called once by the fragment when it is first attached.
     */
    void onShow();
}
