package call.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base2.GameRoomView;

/**
 * Builds a component for each fragment and injects it once; the result of P() must implement
 * CallSceneInjector, or the cast fails.
 */
public abstract class CallSceneFragment<Binding extends z7.a_2> extends GameRoomView<Binding> implements k00.b_2 {
   public h00.g_2 componentManager;
   public final Object componentLock = new Object();
   public boolean disableContextWrapper;
   public volatile h00.f_2 componentSupplier;
   public boolean injected = false;

   /**
    * Built once; disableContextWrapper is fixed from the context present at that first call.
    */
   public final void ensureComponentManager() {
      if (this.componentManager == null) {
         Context context = super.getContext();
         this.componentManager = new h00.g_2(context, this);
         this.disableContextWrapper = e00.a_2.a(super.getContext());
      }

   }

   /**
    * Double-checked locking on the volatile field creates exactly one supplier, even with
    * concurrent callers.
    */
   @Override
   public final Object P() {
      if (this.componentSupplier == null) {
         synchronized (this.componentLock) {
            if (this.componentSupplier == null) {
               this.componentSupplier = new h00.f_2(this);
            }
         }
      }

      return this.componentSupplier.P();
   }

   /**
    * Returns null before attach unless the wrapper is disabled; otherwise it returns the manager
    * and creates it on demand.
    */
   @Override
   public final Context getContext() {
      if (super.getContext() == null && !this.disableContextWrapper) {
         return null;
      } else {
         this.ensureComponentManager();
         return this.componentManager;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return g00.a_2.b(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      // Runs after super.onAttach, so super.getContext() is no longer null when the manager is
      // built.
      this.ensureComponentManager();
      // The flag keeps injection to one run across both onAttach overloads and any re-attach.
      if (!this.injected) {
         this.injected = true;
         ((CallSceneInjector) this.P()).injectCallScene();
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Each call wraps the inflater in a new instance.
      return inflater.cloneInContext(new h00.g_2(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      h00.g_2 componentManager = this.componentManager;
      // Passes only when no manager exists yet or the existing one resolves to this same activity.
      a0.c_2.D(componentManager == null || h00.f_2.b(componentManager) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentManager();
      if (!this.injected) {
         this.injected = true;
         ((CallSceneInjector) this.P()).injectCallScene();
      }

   }
}
