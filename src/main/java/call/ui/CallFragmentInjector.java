/*
 * Contract the fragment component is cast to in CallOverlayFragment's onAttach before injecting.
 */
package call.ui;

public interface CallFragmentInjector {
   void injectCallFragment();
}
