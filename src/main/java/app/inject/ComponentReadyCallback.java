package app.inject;

/**
 * Callback that should be called once the Activity component is available.
 */
public interface ComponentReadyCallback {

  /**
   * ActivityInjector invokes this only after setting the injected flag, so it runs at most once
   * per activity.
   */
  void onComponentReady();
}
