package bw;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Compose's changed-flags step for a recomposition, reachable from the app's Kotlin callers. */
public final class b_2 {
    private b_2() {
    }

    public static int W(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
