package app.base;

/**
 * Root for the view-model factory scope. Concrete subclasses implement the listed interfaces.
 */
public abstract class ViewModelFactoryComponent implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {}
