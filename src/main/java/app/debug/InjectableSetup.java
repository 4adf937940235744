/*
 * Injection hook that the fragment's generated component is cast to and calls once on attach.
 */
package app.debug;

public interface InjectableSetup {
    void inject();
}
