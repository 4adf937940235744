/*
 * HiltActivityFragment casts its generated component to this and calls onReady once on attach.
 */
package app.relation;

public interface AttachCallback
{
    void onReady();
}
