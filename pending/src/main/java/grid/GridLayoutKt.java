/*
 * Compose helpers that keep grid layout objects across recompositions. rememberSpanArrangement
 * caches a SpanArrangement for a fixed span calculator and main arrangement.
 * rememberVerticalMeasurePolicy caches a vertical GridMeasurePolicy. Each helper opens a
 * replaceable group, rebuilds its object only when an input changed or nothing is remembered yet,
 * and closes the group before returning.
 */
package grid;

import androidx.compose.ui.layout.k0_2;

import app.compose.util.Composer;

import com.live.darling.design.compose.grid.LayoutOrientation;

import kotlin.jvm.functions.Function2;

public final class GridLayoutKt {
    public static final Function2 rememberSpanArrangement(SpanCalculator.FixedSpanCalculator fixedSpanCalculator, androidx.compose.foundation.layout.b_2.e_2 mainArrangement, Composer composer) {
        composer.startReplaceableGroup(588653010);
        // The non-short-circuit | makes sure changed is called for both inputs on every pass,
        // whatever the first call returns.
        boolean changed = composer.changed(fixedSpanCalculator) | composer.changed(mainArrangement);
        Object value = composer.rememberedValue();
        // Empty marks a slot with no stored value, as on the first composition, so the object is
        // built even when no input changed.
        if (changed || value == Composer.Companion.Empty) {
            value = new SpanArrangement(fixedSpanCalculator, mainArrangement);
            composer.updateRememberedValue(value);
        }
        Function2 function2 = (Function2) value;
        composer.endReplaceableGroup();
        return function2;
    }

    public static final k0_2 rememberVerticalMeasurePolicy(Function2 spanProvider, boolean reverseLayout, androidx.compose.foundation.layout.b_2.e_2 mainArrangement, androidx.compose.foundation.layout.b_2.l_2 crossArrangement, Composer composer) {
        composer.startReplaceableGroup(1741933541);
        Object[] keys = new Object[4];
        keys[0] = spanProvider;
        keys[1] = Boolean.valueOf(reverseLayout);
        keys[2] = mainArrangement;
        keys[3] = crossArrangement;
        boolean invalid = false;
        // Every key is passed to changed, even after an earlier one has already reported a change.
        for (int i = 0; i < 4; i++) {
            invalid |= composer.changed(keys[i]);
        }
        Object value = composer.rememberedValue();
        if (invalid || value == Composer.Companion.Empty) {
            LayoutOrientation layoutOrientation = LayoutOrientation.Vertical;
            // Orientation is fixed to Vertical here, and each arrangement is passed both wrapped
            // in its provider and through its own a() value.
            value = new GridMeasurePolicy(layoutOrientation, spanProvider, reverseLayout, new CrossArrangementProvider(crossArrangement), crossArrangement.a(), new MainArrangementProvider(mainArrangement), mainArrangement.a());
            composer.updateRememberedValue(value);
        }
        k0_2 measurePolicy = (k0_2) value;
        composer.endReplaceableGroup();
        return measurePolicy;
    }
}
