/*
 * A dialog whose Compose content comes from imagePickScreenContent, which is given this fragment,
 * and whose entries live in selections. onCreate makes it cancelable by back and by touching
 * outside. When the benchmark_test argument is true, it then adds five sample entries.
 */
package com.live.darling.design.dialog;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import app.base2.BaseViewState;
import gift.BaseDialogFragment;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.Collection;

/**
 * Bottom sheet of selections. If the list is still empty at the end of onCreate, it dismisses itself.
 */
public final class SelectionDialog extends BaseDialogFragment {
    /**
     * A SnapshotStateList, so Compose code that reads it updates when entries change.
     */
    public final SnapshotStateList<XBottomSheetSelection> selections = new SnapshotStateList<>();

    @Override
    public int getContentHeight() {
        return -2;
    }

    @Override
    public int getGravity() {
        return 80;
    }

    public boolean hasTransparentBackground() {
        return true;
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A new ComposeView is built on each call from requireContext, which throws if the
        // fragment is not attached.
        ComposeView composeView = new ComposeView(requireContext());
        composeView.setContent(ImagePickScreenContentKt.imagePickScreenContent(this));
        return composeView;
    }

    @Override
    public void onUiEvent(BaseViewState baseViewState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog may not exist yet, so each setter is null-guarded.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
        }
        Dialog dialog2 = this.getDialog();
        if (dialog2 != null) {
            dialog2.setCancelable(true);
        }
        BaseBundle args = getArguments();
        // Missing arguments and a missing key both count as false.
        boolean isBenchmark = args != null && args.getBoolean("benchmark_test");
        if (isBenchmark) {
            // Five entries, one per XSelectionType in the order HIGHLIGHT, WARN, DANGER, NORMAL,
            // CANCEL, all sharing NoOpAction2.INSTANCE.
            selections.addAll((Collection) java.util.Arrays.asList(new XBottomSheetSelection[]{
                    new XBottomSheetSelection(com.live.darling.R.string.lo, XSelectionType.HIGHLIGHT, NoOpAction2.INSTANCE),
                    new XBottomSheetSelection(com.live.darling.R.string.iu, XSelectionType.WARN, NoOpAction2.INSTANCE),
                    new XBottomSheetSelection(com.live.darling.R.string.w3, XSelectionType.DANGER, NoOpAction2.INSTANCE),
                    new XBottomSheetSelection(com.live.darling.R.string.q8, XSelectionType.NORMAL, NoOpAction2.INSTANCE),
                    new XBottomSheetSelection(com.live.darling.R.string.eq, XSelectionType.CANCEL, NoOpAction2.INSTANCE)
            }));
        }
        // An empty list dismisses the dialog here, so fill selections before onCreate runs.
        if (selections.isEmpty()) {
            dismissAllowingStateLoss();
        }
    }
}
