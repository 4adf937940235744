package payment;

/** A payment in progress for one pay type (PayManager keeps it as the task's payCallback). */
public interface PayFlow {
}
