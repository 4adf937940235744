/*
 * Call event with no fields and no shared singleton instance.
 */
package app.call.coroutine;

public final class ResetCallEvent extends CallEvent {
}
