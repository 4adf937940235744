/*
 * Base activity that supplies a lazily built Hilt ActivityComponentManager and a Hilt-aware view
 * model factory. Its constructor registers an ActivityInjector, which reads generatedComponent
 * once the context is available and flips the injected flag.
 */
package app.inject;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.base2.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableActivity extends BaseActivity implements GeneratedComponentManager {

  // Set by ActivityInjector so that injection runs only once.
  public boolean injected = false;

  /**
   * Volatile so the double-checked locking in generatedComponent publishes a fully built manager
   * to other threads.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public InjectableActivity() {
    addOnContextAvailableListener(new ActivityInjector(this));
  }

  @Override
  public final Object generatedComponent() {
    // The first check skips the lock once the manager exists; the second, under componentLock,
    // stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
