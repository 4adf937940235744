/*
 * Injection hook that HiltDialogFragment casts its generated component to on first attach.
 */
package app.hilt;

public interface DialogEntryPoint {
  void injectDialog();
}
