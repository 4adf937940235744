/*
 * Immutable value of three ints, equal and hashed by all three fields.
 */
package app.image;

public final class IntTriple {
    public final int first;
    public final int second;
    public final int third;

    public IntTriple(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes rather than using instanceof, so only another IntTriple can be
        // equal.
        if (obj == null || IntTriple.class != obj.getClass()) {
            return false;
        }
        IntTriple intTriple = (IntTriple) obj;
        if (this.first != intTriple.first || this.second != intTriple.second || this.third != intTriple.third) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Equal triples always give equal hashes; for example (1, 2, 3) gives (1*31+2)*31+3 =
        // 33*31+3 = 1026.
        return (((this.first * 31) + this.second) * 31) + this.third;
    }
}
