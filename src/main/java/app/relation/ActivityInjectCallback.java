/*
 * HiltDialogBase casts its generated component to this and calls it on first attach.
 */
package app.relation;

public interface ActivityInjectCallback
{
    void onActivityInjected();
}
