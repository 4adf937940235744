/*
 * Dialog fragment whose content is a ComposeView rendering ImageContent built around this
 * fragment. The overrides fix gravity at 0, width and height at -2, which is the value of
 * ViewGroup.LayoutParams.WRAP_CONTENT, and the dim amount at 0.8. onUiEvent ignores every state.
 */
package app.room.ui4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import app.base2.BaseViewState;
import gift.BaseDialogFragment;

public final class ComposeBottomSheet extends BaseDialogFragment {
    public static final int DEFAULT_VALUE;
    public String title;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final int getGravity() {
        return 0;
    }

    @Override
    public final int getContentWidth() {
        return -2;
    }

    @Override
    public final int getContentHeight() {
        return -2;
    }

    @Override
    public final float getDimAmount() {
        return 0.8f;
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup viewGroup) {
        // requireContext throws when the fragment is not attached, so this view can only be built
        // while attached.
        ComposeView composeView = new ComposeView(requireContext());
        ImageContent content = new ImageContent(this);
        Object composableCache = androidx.compose.runtime.Composer.Companion.getEmpty();
        // The key and flag are passed to composableLambdaInstance unchanged.
        composeView.setContent((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(884755897, true, content));
        return composeView;
    }

    @Override
    public final void onUiEvent(BaseViewState state) {
    }
}
