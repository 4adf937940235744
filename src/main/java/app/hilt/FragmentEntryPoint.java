/*
 * Injection hook that HiltFragment casts its generated component to on first attach.
 */
package app.hilt;

public interface FragmentEntryPoint {
  void inject();
}
