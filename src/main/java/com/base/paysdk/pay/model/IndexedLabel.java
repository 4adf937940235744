/*
 * An immutable pair of an integer position and a text label.
 */
package com.base.paysdk.pay.model;

public final class IndexedLabel {
    public final int position;
    public final String label;

    public IndexedLabel(int position, String label) {
        this.label = label;
        this.position = position;
    }
}
