/*
 * Contract the fragment component is cast to in CallVideoFragment's onAttach to inject it.
 */
package call.ui;

public interface VideoCallInjector {
   void injectVideoCall();
}
