/*
 * Immutable wrapper around a non-null encoding name. Two encodings are equal when their names are
 * equal, and the hash is the name's hash XORed with 1000003.
 */
package transport.event;

public final class Encoding {

    public final String name;

    public Encoding(String name) {
        String str = name;
        // Rejecting null here lets equals and hashCode use the name without null checks.
        if (name != null) {
            this.name = str;
        } else {
            throw new NullPointerException("name is null");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Encoding)) {
            return false;
        }
        return this.name.equals(((Encoding) obj).name);
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Encoding{name=\"");
        stringBuilder.append(this.name);
        stringBuilder.append("\"}");
        return stringBuilder.toString();
    }

}
