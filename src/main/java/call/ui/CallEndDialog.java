/*
 * Dialog fragment that cannot be cancelled and whose content is a ComposeView rendering
 * CallCloseContent built around this dialog. Back presses and touches outside never dismiss it,
 * and the screen behind is dimmed by 0.8.
 */
package call.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import app.base2.BaseViewState;
import gift.BaseDialogFragment;
import com.live.darling.data.model.call.CallCloseResp;

public final class CallEndDialog extends BaseDialogFragment {
   public static final int DEFAULT_FLAGS = 0;
   public CallCloseResp closeResp;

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
      return 0.8F;
   }

   @Override
   public final boolean shouldCancelOnTouchOutside() {
      // False here, in line with the cancel settings applied in onCreate.
      return false;
   }

   @Override
   public final View createContentView(LayoutInflater inflater, ViewGroup container) {
      // requireContext throws IllegalStateException if the fragment is not attached when the view
      // is built.
      ComposeView view = new ComposeView(this.requireContext());
      CallCloseContent content = new CallCloseContent(this);
      // Through a lambda: the content's class has no erased Function2.invoke(Object, Object) for the composable lambda to call.
      view.setContent((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-254640980, true, (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (composer, changed) -> {
         // changed is forwarded unchanged, so the content's own recomposition checks keep working.
         content.invoke(composer, changed);
         return kotlin.Unit.INSTANCE;
      }));
      return view;
   }

   @Override
   public final void onUiEvent(BaseViewState event) {
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The fragment-level flag is set first. The null checks cover the case where getDialog has
      // no dialog yet at this point.
      this.setCancelable(false);
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         dialog.setCanceledOnTouchOutside(false);
      }

      dialog = this.getDialog();
      if (dialog != null) {
         dialog.setCancelable(false);
      }

   }
}
