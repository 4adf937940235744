/*
 * Builder that Hilt's view-model machinery fills with a saved-state handle and a lifecycle, then
 * asks for a ViewModelFactoryMap bound to the two components given at construction.
 */
package app.base;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;

/**
 * Builds the view-model component (ViewModelFactoryMap) on the app and retained components.
 */
public final class ModuleProvider implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    public final AppComponent appComponent;
    public final FragmentComponentImpl retainedComponent;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public ModuleProvider(AppComponent appComponent, FragmentComponentImpl retainedComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
    }

    /**
     * Each setter returns this so the builder calls can be chained.
     */
    @Override
    public ModuleProvider savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ModuleProvider viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = lifecycle;
        return this;
    }

    @Override
    public ViewModelFactoryMap build() {
        // Each build returns a new map made from the app component and retained component fixed at
        // construction.
        return new ViewModelFactoryMap(appComponent, retainedComponent);
    }
}
