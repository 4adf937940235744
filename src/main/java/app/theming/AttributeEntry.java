package app.theming;

/**
 * One whitelisted attribute of an inflated view and the resource it names.
 */
public final class AttributeEntry {
    public final String name;
    public final int resourceId;

    public AttributeEntry(String name, int resourceId) {
        this.name = name;
        this.resourceId = resourceId;
    }
}
