/*
 * Tracks the keyboard (IME) height of a view and publishes it through state flows. attach() loads
 * the saved maximum into insetHeight and installs an InsetsAnimationCallback, which drives
 * onAnimationPrepared and onInsetsApplied. heightState follows the IME bottom inset, capped by
 * insetHeight on reports that are not ends. On each end it publishes the uncapped height, the IME
 * visibility and a zero duration, and any larger height raises insetHeight and is saved.
 */
package app.image.glide;

import android.view.View;



import app.locator.ServiceLocator;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;

public final class KeyboardHeightTracker implements InsetsUpdateListener {
    public int insetHeight;
    public final MutableStateFlow heightState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(0);
    /**
     * Holds the IME visibility recorded at the last animation end; false before any end.
     */
    public final MutableStateFlow animatingState;
    /**
     * Pair of a visibility flag and an animation duration in ms; a duration of 0 marks a settled
     * state.
     */
    public final MutableStateFlow insetsState;
    public final InsetsAnimationCallback insetsCallback;
    public final InsetHeightListener heightCallback;

    public KeyboardHeightTracker() {
        Boolean notAnimating = Boolean.FALSE;
        this.animatingState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(notAnimating);
        Long noDuration = 0L;
        this.insetsState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new kotlin.Pair<>(notAnimating, noDuration));
        this.insetsCallback = new InsetsAnimationCallback(this);
        this.heightCallback = ServiceLocator.get(InsetHeightListener.class);
    }

    @Override
    public final void onAnimationPrepared(long durationMs) {
        MutableStateFlow mutableStateFlow = this.insetsState;
        boolean willBeVisible = false;
        // The flag is the opposite of the visibility at the last end, so an animation starting
        // from hidden is published as (true, duration).
        if (!((Boolean) this.animatingState.getValue()).booleanValue()) {
            willBeVisible = true;
        }
        mutableStateFlow.setValue(new kotlin.Pair<>(Boolean.valueOf(willBeVisible), Long.valueOf(durationMs)));
    }

    @Override
    public final void onInsetsApplied(WindowInsetsCompat insets, boolean animationEnded) {
        int height;
        androidx.core.graphics.Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
        int maxHeight = this.insetHeight;
        int imeBottom = imeInsets.bottom;
        // A cap of 0 or less means none is known yet. With insetHeight 800 an IME bottom of 900
        // publishes 800, while with 0 it publishes 900.
        if (maxHeight <= 0) {
            height = imeBottom;
        } else {
            height = Math.min(imeBottom, maxHeight);
        }
        this.heightState.setValue(Integer.valueOf(height));
        if (animationEnded) {
            Long noDuration = 0L;
            this.insetsState.setValue(new kotlin.Pair<>(Boolean.valueOf(insets.isVisible(WindowInsetsCompat.Type.ime())), noDuration));
            // On an end, the capped value set above is replaced by the real IME bottom.
            this.heightState.setValue(Integer.valueOf(imeBottom));
            this.animatingState.setValue(insets.isVisible(WindowInsetsCompat.Type.ime()));
            // The cap only grows. With a saved 700 and an end at 850, insetHeight becomes 850 and
            // is reported; an end at 0 changes nothing.
            int max = Math.max(((Number) this.heightState.getValue()).intValue(), this.insetHeight);
            if (max != this.insetHeight) {
                this.insetHeight = max;
                InsetHeightListener insetHeightListener = this.heightCallback;
                if (insetHeightListener != null) {
                    insetHeightListener.onHeightChanged(max);
                }
            }
        }
    }

    public final void attach(View view) {
        int savedHeight;
        InsetHeightListener insetHeightListener = this.heightCallback;
        if (insetHeightListener != null) {
            savedHeight = insetHeightListener.getHeight();
        } else {
            savedHeight = 0;
        }
        this.insetHeight = savedHeight;
        ViewCompat.setOnApplyWindowInsetsListener(view, this.insetsCallback);
        // An unattached view gets its inset request from the attach listener added next.
        if (view.isAttachedToWindow()) {
            view.requestApplyInsets();
        }
        view.addOnAttachStateChangeListener(this.insetsCallback);
        ViewCompat.setWindowInsetsAnimationCallback(view, this.insetsCallback);
    }
}
