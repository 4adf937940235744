/*
 * Insets animation callback that tracks the IME's bottom inset and forwards it to the callback
 * given at construction. On every animation frame, onProgress reports IME visibility, the previous
 * inset and the new one, then stores the new value in lastBottomInset. BottomInsetsCoroutine reads
 * that field too. onPrepare hands a BottomInsetsCoroutine to p8_2.launchDelayed with the main
 * dispatcher and a 50 ms delay, so the root window inset is reported once more after the animation
 * begins.
 */
package app.misc2;

import android.view.View;

import com.google.android.gms.internal.measurement.p8_2;

import kotlin.jvm.functions.Function3;

import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import kotlin.coroutines.CoroutineContext;

import kotlin.Unit;

import kotlinx.coroutines.Dispatchers;

public final class BottomInsetsListener extends WindowInsetsAnimationCompat.Callback {
    public int lastBottomInset;
    public final Function3<Boolean, Integer, Integer, Unit> onInsetsChanged;
    public final View view;

    public BottomInsetsListener(View view, Function3<Boolean, Integer, Integer, Unit> keyboardHeightListener) {
        // Dispatch mode 1 lets animation events continue on to child views.
        super(1);
        this.lastBottomInset = 0;
        this.view = view;
        this.onInsetsChanged = keyboardHeightListener;
    }

    @Override
    public final void onPrepare(WindowInsetsAnimationCompat controller) {
        CoroutineContext contextHolder = Dispatchers.getMain();
        p8_2.launchDelayed(contextHolder, 50L, TimeUnit.MILLISECONDS, null, new BottomInsetsCoroutine(this.view, this, this.onInsetsChanged, null));
    }

    @Override
    public final WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> controllers) {
        boolean isImeVisible = insets.isVisible(WindowInsetsCompat.Type.ime());
        int bottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
        // The stored value is passed before being overwritten, so the callback sees old and new
        // insets together.
        this.onInsetsChanged.invoke(Boolean.valueOf(isImeVisible), Integer.valueOf(this.lastBottomInset), Integer.valueOf(bottom));
        // Must run after the callback, or the callback would see the new value twice.
        this.lastBottomInset = bottom;
        return insets;
    }
}
