/*
 * Hosts a single fragment container: createBinding inflates the layout and checks that the
 * container view exists, then initViews puts a RecommendFragment into that container. View state
 * updates arrive but are ignored.
 */
package com.dalrarel.live.app.ui.room;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.ui.binding.RootSwitchBinding;

import androidx.viewbinding.ViewBindings;

import app.base2.BaseViewState;

import app.ui.room.RoomListActivityBase;

import com.live.darling.R;

public final class RoomListActivity extends RoomListActivityBase {
   public static final int DEFAULT_INDEX = 0;

   @Override
   public final void onViewState(BaseViewState state) {
   }

   @Override
   public final void initViews() {
      // The room square (categories and mine) fills the container.
      getSupportFragmentManager().beginTransaction().replace(R.id.k5, new com.dalrarel.live.app.ui.room.fragment.RecommendFragment()).commit();
   }

   @Override
   public final androidx.viewbinding.ViewBinding createBinding(ViewGroup root) {
      // The root parameter is not used, because the layout is inflated with no parent. Its root
      // view must be a ConstraintLayout or the cast below fails.
      View view = this.getLayoutInflater().inflate(R.layout.y9, null, false);
      int id = R.id.k5;
      FragmentContainerView container = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.k5);
      // A missing container fails at once with the resource name in the message, rather than
      // leaving a null view in the binding.
      if (container == null) {
         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      } else {
         return new RootSwitchBinding((ConstraintLayout) view, container, 1);
      }
   }
}
