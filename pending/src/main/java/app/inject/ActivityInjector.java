package app.inject;

import com.live.darling.design.activity.crop.CropCompatActivity;

import app.callback.ActionCallback;

public final class ActivityInjector implements ActionCallback {

  public final InjectableActivity activity;

  public ActivityInjector(InjectableActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void inject() {
    // The flag is set before the callback runs, so a nested or repeated inject call returns early.
    if (activity.injected) {
      return;
    }
    activity.injected = true;
    ComponentReadyCallback callback = (ComponentReadyCallback) activity.generatedComponent();
    // The generated component injects CropCompatActivity only.
    CropCompatActivity cropActivity = (CropCompatActivity) activity;
    callback.onComponentReady();
  }
}
