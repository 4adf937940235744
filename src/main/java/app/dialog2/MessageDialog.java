package app.dialog2;

import android.widget.TextView;

public final class MessageDialog extends BaseDialog {

    public TextView messageView;

    public String message;

    /**
     * Passes a null context to BaseDialog.
     */
    protected MessageDialog() {
        super(null);
    }

    /** A message dialog shown over the context (AbstractBasePayActivity). */
    public MessageDialog(android.content.Context context) {
        super(context);
    }

}
