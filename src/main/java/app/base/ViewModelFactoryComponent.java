package app.base;

/**
 * Root for the view-model factory scope. Concrete subclasses implement both listed interfaces.
 */
public abstract class ViewModelFactoryComponent implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {}
