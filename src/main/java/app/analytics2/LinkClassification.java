/*
 * Holds a link's name and applink flag and formats them as, for example, Applink(home), or just
 * Unclassified when the flag is false and the name is null.
 */
package app.analytics2;

public final class LinkClassification {
    public final String name;
    public final boolean applink;

    public LinkClassification(String name, boolean applink) {
        this.name = name;
        this.applink = applink;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.applink ? "Applink" : "Unclassified");
        if (this.name != null) {
            sb.append("(" + this.name + ")");
        }

        return sb.toString();
    }
}
