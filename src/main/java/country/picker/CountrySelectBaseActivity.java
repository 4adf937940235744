/*
 * Base activity that wires Hilt injection: the constructor registers a listener that injects once
 * the context is available, generatedComponent lazily builds a single ActivityComponentManager,
 * and the default ViewModel factory is wrapped by Hilt's.
 */
package country.picker;


import app.base2.ComposeActivity;

public abstract class CountrySelectBaseActivity extends ComposeActivity implements dagger.hilt.internal.GeneratedComponentManager {
      public boolean injected = false;
      public final Object componentLock = new Object();
      /**
       * The double-checked lock in generatedComponent needs volatile, so a thread that skips the
       * lock still sees a fully built manager.
       */
      public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

      public CountrySelectBaseActivity() {
            this.addOnContextAvailableListener(new CountrySelectCallback(this));
      }

      @Override
      public final Object generatedComponent() {
            if (this.componentManager == null) {
                  synchronized (componentLock) {
                        if (this.componentManager == null) {
                              this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                        }
                  }
            }

            return this.componentManager.generatedComponent();
      }

      @Override
      public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
            androidx.lifecycle.ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
            // Hilt's wrapper builds the view models it knows and hands the rest to this default
            // factory.
            return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, factory);
      }
}
