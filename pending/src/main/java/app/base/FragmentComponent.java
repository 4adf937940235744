package app.base;

/**
 * Fragment-scope root. Its concrete subclass must implement every listed interface's methods.
 */
public abstract class FragmentComponent implements d00.a_2, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, h00.c_2.c_3, dagger.hilt.internal.GeneratedComponent {}
