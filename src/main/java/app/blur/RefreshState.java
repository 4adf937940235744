/*
 * Tells whether a refresh may run, and starts one.
 */
package app.blur;

public interface RefreshState {

    boolean canRefresh();

    void performRefresh();
}
