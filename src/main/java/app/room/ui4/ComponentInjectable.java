package app.room.ui4;

/** Injects the dependencies of a Hilt fragment. */
public interface ComponentInjectable {
  /**
   * Called from BaseInjectFragment1's attach, guarded by its injected flag.
   */
  void inject();
}
