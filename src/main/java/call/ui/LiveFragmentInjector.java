/*
 * Contract the fragment component is cast to in CallLiveFragment's onAttach before injecting.
 */
package call.ui;

public interface LiveFragmentInjector {
   void injectLiveFragment();
}
