/*
 * Builds a centred, full-screen Dialog without a title around a context. The constructor treats
 * the instance as a MessageDialog: it inflates the message layout, fills the layout's text view
 * and wires its button to an ActionClickListener with action 0, which later calls isContextValid
 * before dismissing. The window size comes from the display size, which _width and _height cache
 * in CommonHelper's static fields.
 */
package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import app.helpers.CommonHelper;

import com.live.darling.R;

import app.logging.Logger2;

public abstract class BaseDialog {

    public final Context context;

    public final Dialog dialog;

    public final Logger2.LogTag logger = new Logger2.LogTag("BaseDialog");

    public BaseDialog(final Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        try {
            // Any subclass other than MessageDialog makes this cast throw, as does a failed
            // inflate. The catch logs the error, and the dialog is left without a content view.
            final MessageDialog messageDialog = ((MessageDialog) this);
            final View viewContent = messageDialog.dialog.getLayoutInflater().inflate(R.layout.wz, null);
            final TextView textView = viewContent.findViewById(R.id.m8);
            textView.setText(messageDialog.message);
            messageDialog.messageView = textView;
            final Button button = viewContent.findViewById(R.id.ol);
            button.setOnClickListener(new ActionClickListener(this, 0));
            dialog.setContentView(viewContent);
        } catch (Exception e) {
            Logger2.error(logger, e.getMessage());
        }
        // The back key dismisses the dialog, while touches outside it do not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        final Window window = dialog.getWindow();
        final Context dialogContext = dialog.getContext();
        int transparent = ContextCompat.getColor(dialogContext, android.R.color.transparent);
        // A transparent window background leaves only the inflated layout's own drawing visible.
        window.setBackgroundDrawable(new ColorDrawable(transparent));
        final WindowManager.LayoutParams params = window.getAttributes();
        params.width = _width(dialog.getContext());
        params.height = _height(dialog.getContext());
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }


    /**
     * visibleCount caches the display width, and 0 means it has not been measured yet. The first
     * call with a context measures and stores the width, and later calls reuse it. A null context
     * returns the cached value, which may still be 0.
     */
    private static int _width(final Context context) {
        if (context == null) {
            return CommonHelper.visibleCount;
        } else if (CommonHelper.visibleCount == 0) {
            CommonHelper.visibleCount = ((WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
            return CommonHelper.visibleCount;
        } else {
            return CommonHelper.visibleCount;
        }
    }

    /**
     * Uses the same caching as _width, with hiddenCount holding the display height.
     */
    private static int _height(final Context context) {
        if (context == null) {
            return CommonHelper.hiddenCount;
        } else if (CommonHelper.hiddenCount == 0) {
            CommonHelper.hiddenCount = ((WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
            return CommonHelper.hiddenCount;
        } else {
            return CommonHelper.hiddenCount;
        }
    }

    /**
     * A null context is invalid, and an Activity is valid only while it is neither finishing nor
     * destroyed. Any other context counts as valid.
     */
    public final boolean isContextValid() {
        if (context == null) return false;
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return false;
            }
            if (((Activity) context).isDestroyed()) {
                return false;
            }
            return true;
        }
        return true;
    }

}
