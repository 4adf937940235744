package app.base;

/**
 * Fragment-scope root. Its concrete subclass must implement every listed interface's methods.
 */
public abstract class FragmentComponent implements d00.a_2, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {}
