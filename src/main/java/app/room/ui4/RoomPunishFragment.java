/*
 * Centred, wrap-content dialog that renders PunishOverlayContent in a ComposeView and implements
 * RoomPunishCallbacks itself. createContentView hands this fragment to the content.
 * onFeedbackClicked passes the WebUrls.Feedback URL to c.openWebPage and then dismisses, while
 * onPunishConfirmed only dismisses.
 */
package app.room.ui4;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import com.live.darling.data.network.WebUrls;
import com.live.darling.libs.event.model.RoomPunishEvent;
import gift.BaseDialogFragment;
import app.base2.BaseViewState;

public final class RoomPunishFragment extends BaseDialogFragment implements RoomPunishCallbacks {
    @Nullable
    public RoomPunishEvent punishEvent;
 public static final int DEFAULT_TYPE = 0;

    @Override
    public final int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public final int getContentWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @NonNull
    @Override
    public final View createContentView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // requireContext() throws when the fragment is not attached, so the content view can only
        // be built while attached.
        ComposeView cv = new ComposeView(requireContext());
        // The content receives this fragment, which implements RoomPunishCallbacks.
        PunishOverlayContent content = new PunishOverlayContent(this);
        Object lambdaCache = androidx.compose.runtime.Composer.Companion.getEmpty();
        // Through a lambda: the content's class has no erased Function2.invoke(Object, Object) for the composable lambda to call.
        cv.setContent((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1150262226, true, (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (composer, changed) -> {
            // Passes the composer and the change flags through unchanged and returns Unit, since
            // Function2 must return a value.
            content.invoke(composer, changed);
            return kotlin.Unit.INSTANCE;
        }));
        return cv;
    }

    @Override
    public final void onUiEvent(@NonNull BaseViewState viewState) {
    }

    @Override
    public final void onFeedbackClicked() {
        androidx.compose.material.v1_2.c.openWebPage(WebUrls.Feedback.getUrl(), true);
        // Dismissal comes after the page call, so the dialog closes once the feedback page has
        // been requested.
        dismissWithAnimation();
    }

    /**
     * The card's confirm button: the punishment was read, the dialog closes.
     */
    @Override
    public final void onPunishConfirmed() {
        dismissWithAnimation();
    }
}
