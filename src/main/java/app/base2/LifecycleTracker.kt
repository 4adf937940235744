package app.base2

/** Marks the screen bases (BaseActivity, BaseFragment) whose lifecycle the app follows. */
interface LifecycleTracker
