package core;

import app.base.AppComponent;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Makes AppComponent's providers: the dependency of each index is built on the first get() and
 * shared after that.
 */
public final class ProviderFactory {
    public static <T> Provider<T> create(AppComponent component, int id) {
        return DoubleCheck.provider(new AppComponent.SwitchingProvider<T>(component, id));
    }
}
