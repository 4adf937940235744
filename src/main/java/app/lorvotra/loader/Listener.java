/*
 * One no-argument callback, which HiltBaseFragment calls on its generated component once.
 */
package app.lorvotra.loader;

public interface Listener {
    void onEvent();
}
