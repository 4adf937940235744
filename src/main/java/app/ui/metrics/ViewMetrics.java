/*
 * Mutable holder of five int values, each starting at zero.
 */
package app.ui.metrics;

public final class ViewMetrics {
    public int first;
    public int second;
    public int third;
    public int fourth;
    public int fifth;
}
