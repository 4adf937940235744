/*
 * Contract the fragment component is cast to in CallControlFragment's onAttach to inject the
 * fragment.
 */
package call.ui;

public interface ControlInjector {
   void injectControl();
}
