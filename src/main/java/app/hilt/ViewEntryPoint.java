/*
 * Injection hook that HiltViewFragment casts its generated component to on first attach.
 */
package app.hilt;

public interface ViewEntryPoint {
  void injectView();
}
