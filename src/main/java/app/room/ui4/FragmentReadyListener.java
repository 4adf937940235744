package app.room.ui4;

/** Injects the dependencies of a Hilt fragment once it is attached. */
public interface FragmentReadyListener {
  /**
   * Called from BaseInjectFragment5's attach, guarded by its injected flag.
   */
  void onFragmentReady();
}
