package app.room.mine;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base2.GameRoomView;

/**
 * Hilt base class that injects {@link RoomListFragment} when it is attached.
 */
public abstract class TabBaseFragment<Binding extends z7.a_2> extends GameRoomView<Binding> implements k00.b_2 {

   public final Object componentManagerLock = new Object();

   /**
    * Volatile so that a thread skipping the lock in P() sees a fully built manager.
    */
   public volatile h00.f_2 componentManager;

   public h00.g_2 componentContext;

   public boolean keepContextWhenDetached;

   public boolean injected = false;

   /**
    * Runs at most once per instance; later attaches keep the first wrapper and the first
    * keepContextWhenDetached value.
    */
   public final void initializeComponentContext() {
      if (this.componentContext == null) {
         Context contextSuper = super.getContext();
         h00.g_2 hiltWrapper = new h00.g_2(contextSuper, this);
         this.componentContext = hiltWrapper;
         this.keepContextWhenDetached = e00.a_2.a(super.getContext());
      }
   }


   @Override
   public final Object P() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new h00.f_2(this);
            }
         }
      }
      return this.componentManager.P();
   }

   @Override
   public final Context getContext() {
      // After detach this returns null unless keepContextWhenDetached was set when the wrapper was
      // made.
      if (super.getContext() == null && !this.keepContextWhenDetached) {
         return null;
      }
      initializeComponentContext();
      return this.componentContext;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return g00.a_2.b(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      initializeComponentContext();
      // Both onAttach overloads can run for one attach; this flag keeps injection to a single
      // call.
      if (!this.injected) {
         this.injected = true;
         TabComponent component = (TabComponent) P();
         RoomListFragment fragment = (RoomListFragment) this;
         component.injectTab();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
      // Each call clones the inflater around a fresh wrapper so inflated views get it as their
      // context.
      return layoutInflaterOnGetLayoutInflater.cloneInContext(new h00.g_2(layoutInflaterOnGetLayoutInflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      h00.g_2 hiltContextWrapper = this.componentContext;
      // The wrapper is never cleared, so any re-attach must be to the same activity or this check
      // fails.
      a0.c_2.D(hiltContextWrapper == null || h00.f_2.b(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeComponentContext();
      if (!this.injected) {
         this.injected = true;
         TabComponent component = (TabComponent) P();
         RoomListFragment fragment = (RoomListFragment) this;
         component.injectTab();
      }
   }
}
