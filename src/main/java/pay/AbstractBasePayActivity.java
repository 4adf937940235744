/*
 * Base screen for payment flows, where subclasses supply a layout and an order id and this class
 * manages a loading view, one message dialog and the result sent back to the caller. setPayResult
 * stores result 10001 with error details. When resultReturned is set, back-press replays that
 * stored result, or builds a 10002 result from the order id. A result for request 10005 is
 * forwarded as RESULT_OK and finishes the screen while resultReturned is false. Dismissing the
 * message dialog leads into back-press.
 */
package pay;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.l1_2;

import app.dialog2.BaseDialog;
import app.dialog2.MessageDialog;
import app.pay.lifecycle.AnalyticsEvents;
import app.pay.lifecycle.PayRegistry;
import app.logging.Logger2;

import app.base2.BaseActivity;

import com.base.paysdk.pay.model.IndexedLabel;
import com.live.darling.R;

import java.util.ArrayList;

public abstract class AbstractBasePayActivity extends BaseActivity
{
    public final Logger2.LogTag log;
    /**
     * Set by setPayResult or by onBackPressed, and replayed on later back presses.
     */
    public Intent resultIntent;
    /**
     * Has opposite roles: onActivityResult forwards only while it is false, and onBackPressed sets
     * a result only while it is true.
     */
    public boolean resultReturned;
    public int resultCode;
    /**
     * Found in onCreate, and looked up again in showLoading if still null; while null, showing and
     * hiding do nothing.
     */
    public View loadingView;
    /**
     * Built at most once by showMessageDialog; while it is non-null, further calls show nothing
     * new.
     */
    public MessageDialog messageDialog;
    public TextView titleView;
    /**
     * True between showLoading and hideLoading; onStop reads it to hide the view.
     */
    public boolean loading;
    
    public AbstractBasePayActivity() {
        super();
        this.log = new Logger2.LogTag("AbstractBasePay");
        this.resultReturned = false;
        this.resultCode = 0;
        this.messageDialog = null;
    }
    
    /**
     * Sets the view INVISIBLE (4), not GONE, so it keeps its layout space; the flag is cleared
     * only when the view exists.
     */
    public final void hideLoading() {
        Logger2.debug(this.log, "hideLoading");
        if (this.loadingView != null) {
            this.loading = false;
            this.loadingView.setVisibility(4);
        }
    }
    
    public abstract int getLayoutId();
    
    public abstract String getOrderId();
    
    /**
     * Runs from both onCreate and onResume, so the close button gets a fresh listener on each
     * resume; action 0 of ClickActionListener calls onBackPressed.
     */
    public final void bindViews() {
        this.titleView = (TextView)this.findViewById(R.id.svv);
        final View viewById = (AppCompatImageButton)this.findViewById(R.id.hx);
        if (viewById != null) {
            viewById.setOnClickListener(new ClickActionListener(this, 0));
        }
    }
    
    @Override
    public void onActivityResult(final int requestCode, final int code, final Intent intent) {
        super.onActivityResult(requestCode, code, intent);
        // Only request 10005 is handled, and only before a result was marked returned. Extras are
        // logged only when PayRegistry is initialized, but the result is forwarded either way.
        if (!this.resultReturned && requestCode == 10005) {
            if (PayRegistry.INSTANCE.initialized) {
                final Logger2.LogTag log = this.log;
                Logger2.info(log, "ReqCode : 10005");
                final Logger2.LogTag log2 = this.log;
                Logger2.info(log2, "API Response : ");
                if (intent != null) {
                    final Bundle extras = intent.getExtras();
                    if (extras != null) {
                        for (final String key : extras.keySet()) {
                            // Bundle.getString returns null for values that are not strings, so
                            // those keys are not logged.
                            if (extras.getString(key) != null) {
                                final Logger2.LogTag log3 = this.log;
                                Logger2.info(log3, l1_2.g("onActivityResult:", key, " : ").append(extras.getString(key)).toString());
                            }
                        }
                    }
                }
            }
            // -1 is RESULT_OK, and the incoming intent, which may be null, is passed on unchanged.
            this.setResult(-1, intent);
            this.finish();
        }
    }
    
    @Override
    public void onBackPressed() {
        // A stored result wins. Otherwise a 10002 result holding only the order id is built and
        // cached, so a second press reuses it instead of building another.
        if (this.resultReturned) {
            if (this.resultIntent != null) {
                this.setResult(this.resultCode, this.resultIntent);
            }
            else if (this.getOrderId() != null) {
                final String orderId = this.getOrderId();
                final Intent intent = new Intent();
                final Bundle extras = new Bundle();
                extras.putString("orderId", orderId);
                intent.putExtras(extras);
                this.setResult(10002, intent);
                this.resultCode = 10002;
                this.resultIntent = intent;
            }
        }
        // super.onBackPressed usually finishes the activity, so the result has to be set before
        // this call.
        super.onBackPressed();
    }
    
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.debug(this.log, "onCreate : " + this);
        this.setContentView(this.getLayoutId());
        // Finishes early when no application or no handler group is registered; onCreate still
        // runs to the end, so views are bound anyway.
        if (AnalyticsEvents.getApplication() == null || new ArrayList<>(AnalyticsEvents.handlerGroups).size() < 1) {
            this.finish();
        }
        this.loadingView = this.findViewById(R.id.kt);
        this.bindViews();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed only when its context is valid and it is showing; the dismissal
        // also fires BackPressDismissListener.
        if (this.messageDialog != null && this.messageDialog.isContextValid() && this.messageDialog.dialog != null && this.messageDialog.dialog.isShowing()) {
            this.messageDialog.dialog.dismiss();
        }
        Logger2.debug(this.log, "onDestroy :" + this);
    }
    
    @Override
    public void onPause() {
        super.onPause();
        Logger2.debug(this.log, "onPause : " + this);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        Logger2.debug(this.log, "onResume : " + this);
        this.bindViews();
    }
    
    @Override
    public final void onStart() {
        super.onStart();
        Logger2.debug(this.log, "onStart : " + this);
    }
    
    @Override
    public final void onStop() {
        super.onStop();
        Logger2.debug(this.log, "onStop : " + this);
        // A loading view still showing is hidden when the screen stops.
        if (this.loading) {
            this.hideLoading();
        }
    }
    
    /**
     * Sets result 10001 with orderId, errCode from the label's position and errMsg from its text,
     * and caches intent and code for onBackPressed. It does not finish the screen, and
     * indexedLabel must be non-null.
     */
    public final void setPayResult(final IndexedLabel indexedLabel, final String orderId) {
        final Intent intent = new Intent();
        final Bundle extras = new Bundle();
        extras.putString("orderId", orderId);
        extras.putInt("errCode", indexedLabel.position);
        extras.putString("errMsg", indexedLabel.label);
        intent.putExtras(extras);
        this.setResult(10001, intent);
        this.resultIntent = intent;
        this.resultCode = 10001;
    }
    
    /**
     * 0 is VISIBLE; the view is looked up again first in case onCreate did not find it.
     */
    public final void showLoading() {
        Logger2.debug(this.log, "showLoading");
        if (this.loadingView == null) {
            this.loadingView = this.findViewById(R.id.kt);
        }
        if (this.loadingView != null) {
            this.loading = true;
            this.loadingView.setVisibility(0);
        }
    }
    
    /**
     * Only the first call shows anything, and later messages are ignored because messageDialog
     * stays set. The text goes to both the message field and the view if that view exists, and
     * closing the dialog calls onBackPressed.
     */
    public final void showMessageDialog(final String message) {
        if (this.messageDialog == null) {
            final MessageDialog messageDialog = new MessageDialog(this);
            this.messageDialog = messageDialog;
            messageDialog.message = message;
            final TextView messageView = messageDialog.messageView;
            if (messageView != null) {
                messageView.setText(message);
            }
            final BaseDialog messageDialog2 = this.messageDialog;
            final DialogInterface.OnDismissListener onDismissListener = new BackPressDismissListener(this);
            if (messageDialog2.dialog != null) {
                messageDialog2.dialog.setOnDismissListener(onDismissListener);
            }
            final BaseDialog shownDialog = this.messageDialog;
            // Shows the dialog only with a valid context and when it is not already on screen.
            if (shownDialog.isContextValid()) {
                final Dialog dialog = shownDialog.dialog;
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            }
        }
    }
}
