/*
 * One no-argument release() contract; the abstract ViewComponent implements it.
 */
package app.base;

public interface Releasable {
   void release();
}
