package app.base;

/**
 * Root for the view-model factory scope. Concrete subclasses implement both listed interfaces.
 */
public abstract class ViewModelFactoryComponent implements g00.d_2.a_2, dagger.hilt.internal.GeneratedComponent {}
