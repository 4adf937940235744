/*
 * On the first context-available event, marks the activity injected and tells its generated
 * component it is ready; later events return early.
 */
package app.inject;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityInjector implements OnContextAvailableListener {

  public final InjectableActivity activity;

  public ActivityInjector(InjectableActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (activity.injected) {
      return;
    }
    activity.injected = true;
    // The component must implement ComponentReadyCallback or this cast throws.
    ComponentReadyCallback callback = (ComponentReadyCallback) activity.generatedComponent();
    callback.onComponentReady();
  }
}
