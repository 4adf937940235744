/*
 * Base for entries that carry a display name, which Gson fills from the JSON field "name" or which
 * the constructor or setter sets; it also defines two integer type constants.
 */
package com.base.paysdk.pay.model;

public class NamedItem {
    @com.google.gson.annotations.SerializedName("name")
    protected String name;

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public NamedItem(String name) {
        this.name = name;
    }

    public NamedItem() {
    }

    public static final int TYPE_HEADER = 1;
    public static final int TYPE_VALUE = 2;
}
