/*
 * Splits an available length into per-cell sizes for a grid. FixedSpanCalculator first subtracts
 * count - 1 gaps, then divides the rest into count equal cells. Leftover units go one each to the
 * first or to the last cells. Calculators with the same count and remainderFirst compare equal and
 * hash alike.
 */
package grid;


import java.util.ArrayList;

public interface SpanCalculator {

    public final class FixedSpanCalculator implements SpanCalculator {
        public final int count;
        public final boolean remainderFirst;

        public FixedSpanCalculator(int count, boolean remainderFirst) {
            this.count = count;
            this.remainderFirst = remainderFirst;
            // Zero or negative counts are rejected at construction, so calculateSpans never
            // divides by zero.
            if (count <= 0) {
                throw new IllegalArgumentException("Fixed count must be a positive value, but " + count);
            }
        }

        @Override
        public final ArrayList calculateSpans(int availableSize, int spacing) {
            int count = this.count;
            // Example: size 101, spacing 8, count 3 gives (101 - 16) / 3 = 28, and 85 % 3 = 1, so
            // the result is [29, 28, 28] when remainderFirst is true. A negative cellSize never gets the extra unit.
            int cellSize = (availableSize - ((count - 1) * spacing)) / count;
            int remainder = (availableSize - ((count - 1) * spacing)) % count;
            ArrayList arrayList = new ArrayList(count);
            // The first (or, when remainderFirst is false, the last) remainder cells each take one extra unit.
            for (int index = 0; index < count; index++) {
                // With remainderFirst false, the input size 101, spacing 8, count 3 gives [28, 28,
                // 29], since only index 2 satisfies index >= 3 - 1.
                boolean extra = this.remainderFirst ? index < remainder : index >= count - remainder;
                arrayList.add(Integer.valueOf((extra ? 1 : 0) + cellSize));
            }
            return arrayList;
        }

        @Override
        public final boolean equals(Object other) {
            if (!(other instanceof FixedSpanCalculator)) {
                return false;
            }
            FixedSpanCalculator fixedSpanCalculator = (FixedSpanCalculator) other;
            if (this.count != fixedSpanCalculator.count) {
                return false;
            }
            // Two calculators are equal only when both count and remainderFirst match.
            return this.remainderFirst == fixedSpanCalculator.remainderFirst;
        }

        @Override
        public final int hashCode() {
            // Uses the same two fields as equals; 1231 and 1237 are the values Boolean.hashCode
            // gives for true and false.
            return ((this.count + 31) * 31) + (this.remainderFirst ? 1231 : 1237);
        }
    }

    ArrayList calculateSpans(int availableSize, int spacing);
}
