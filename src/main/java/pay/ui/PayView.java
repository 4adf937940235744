/*
 * Memberless marker type; code casts instances of it back to PayFragment.
 */
package pay.ui;

public interface PayView<K> {
}
