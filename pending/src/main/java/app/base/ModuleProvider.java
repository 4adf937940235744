package app.base;

/**
 * Only holds the app and retained components. It declares no members of its own.
 */
public final class ModuleProvider implements f00.a_2 {
    public final AppComponent appComponent;
    public final ActivityRetainedComponentImpl retainedComponent;

    public ModuleProvider(AppComponent appComponent, ActivityRetainedComponentImpl retainedComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
    }
}
