/*
 * Income action with no fields and no shared singleton instance.
 */
package app.user;

public final class EmptyIncomeAction extends IncomeAction {
}
