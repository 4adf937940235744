/*
 * HiltDialogFragment casts its generated component to this and calls it once on attach.
 */
package app.relation;

public interface FragmentInjectCallback
{
    void onFragmentInjected();
}
