package app.room.ui4;

/** Injects the dependencies of a Hilt dialog fragment. */
public interface DialogInjectable {
  /**
   * Called from BaseInjectFragment3's attach, guarded by its injected flag.
   */
  void injectDialog();
}
