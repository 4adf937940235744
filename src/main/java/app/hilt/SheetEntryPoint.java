/*
 * Injection hook that HiltSheetFragment casts its generated component to on first attach.
 */
package app.hilt;

public interface SheetEntryPoint {
  void injectSheet();
}
