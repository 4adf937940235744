/*
 * Scores one way of splitting a carousel's item size among small, medium and large items, and
 * searches combinations of counts for the best one. The constructor fits the sizes so that they
 * fill itemSize. It then sets cost from how far the large size drifted from its target, weighted
 * by priority. An arrangement whose sizes are out of order costs Float.MAX_VALUE.
 * findBestArrangement builds one arrangement per combination of counts and keeps the cheapest.
 */
package app.carousel;

public final class CarouselArrangement {
    public final int largeCount;
    public final int priority;
    public float largeSize;
    public int mediumCount;
    public float mediumSize;
    public int smallCount;
    public float smallSize;

    public final float cost;

    public CarouselArrangement(
        int priority,
        float minSmallSize,
        float smallSize1,
        float smallSize2,
        int smallCount,
        float mediumSize,
        int mediumCount,
        float largeSize,
        int largeCount,
        float itemSize) {
        this.priority = priority;
        // Clamps minSmallSize into the range smallSize1 to smallSize2; with bounds 40 and 100, a
        // value of 20 becomes 40 and 120 becomes 100.
        this.smallSize =
            minSmallSize < smallSize1
                ? smallSize1
                : (minSmallSize > smallSize2 ? smallSize2 : minSmallSize);
        this.smallCount = smallCount;
        this.mediumSize = mediumSize;
        this.mediumCount = mediumCount;
        this.largeSize = largeSize;
        this.largeCount = largeCount;

        // Calculates any leftover space from this arrangement.
        float leftoverSpace =
            itemSize
                - (smallCount * this.smallSize
                + (mediumCount * this.mediumSize
                + largeCount * this.largeSize));
        // If there's leftover space, account for it by increasing the smallSize, but never past
        // the maximum small size.
        if (smallCount > 0 && leftoverSpace > 0) {
            this.smallSize +=
                Math.min(leftoverSpace / smallCount, smallSize2 - this.smallSize);
        } else if (smallCount > 0 && leftoverSpace < 0) {
            // If we're making things less small, never go below the minimum small size.
            this.smallSize += Math.max(leftoverSpace / smallCount, smallSize1 - this.smallSize);
        }
        // Otherwise, Leftover space will just be absorbed by larger items.

        this.smallSize = smallCount > 0 ? this.smallSize : 0;
        // Formula: (smallSize * smallCount) + ((smallSize + largeSize) / 2.0f *
        // mediumCount) + (largeSize * largeCount) = itemSize then calculate mediumSize and largeSize
        this.largeSize =
            (itemSize - (this.smallCount + mediumCount / 2.0f) * this.smallSize)
                / (largeCount + mediumCount / 2.0f);
        this.mediumSize = (this.smallSize + this.largeSize) / 2f;
        // Moves part of the change in large size onto the medium items, at most 10% of their total size.
        if (mediumCount > 0 && this.largeSize != largeSize) {
            float leftover = (largeSize - this.largeSize) * largeCount;
            float totalAdjustment =
                Math.min(Math.abs(leftover), this.mediumSize * 0.1f * mediumCount);
            if (leftover > 0) {
                this.mediumSize -= totalAdjustment / mediumCount;
                this.largeSize += totalAdjustment / largeCount;
            } else {
                this.mediumSize += totalAdjustment / mediumCount;
                this.largeSize -= totalAdjustment / largeCount;
            }
        }

        boolean isInOrder = true;
        // Order is checked only when large and small items both exist; any other mix counts as in
        // order.
        if (largeCount > 0 && smallCount > 0 && mediumCount > 0) {
            isInOrder = this.largeSize > this.mediumSize && this.mediumSize > this.smallSize;
        } else if (largeCount > 0 && smallCount > 0) {
            isInOrder = this.largeSize > this.smallSize;
        }

        // Cost accounts for space used as well as whether order is invalid.
        this.cost =
            !isInOrder
                ? Float.MAX_VALUE
                : (priority * Math.abs(largeSize - this.largeSize));
    }

    /**
     * Tries every combination, with large counts outermost and small counts innermost, giving each
     * a priority that starts at 1 and rises by one, so later combinations pay more for the same
     * drift. Only a strictly lower cost replaces the current pick, so ties keep the earlier one,
     * and a cost of exactly zero returns at once. Returns null only when a count array is empty.
     */
    public static CarouselArrangement findBestArrangement(
        float itemSize,
        float smallSize1,
        float smallSize2,
        float smallSize3,
        int[] smallCounts,
        float mediumSize,
        int[] mediumCounts,
        float largeSize,
        int[] largeCounts) {
        CarouselArrangement result = null;
        int order = 1;

        for (int large : largeCounts) {
            for (int medium : mediumCounts) {
                for (int small : smallCounts) {
                    // smallSize1 becomes the target small size, and smallSize2 and smallSize3
                    // become its lower and upper bounds.
                    final CarouselArrangement arrangement =
                        new CarouselArrangement(
                            order,
                            smallSize1,
                            smallSize2,
                            smallSize3,
                            small,
                            mediumSize,
                            medium,
                            largeSize,
                            large,
                            itemSize);

                    if (result == null || arrangement.cost < result.cost) {
                        if (arrangement.cost == 0) {
                            return arrangement;
                        }
                        result = arrangement;
                    }

                    order++;
                }
            }
        }

        return result;
    }

    @Override
    public String toString() {
        return "Arrangement [priority="
            + priority
            + ", smallCount="
            + smallCount
            + ", smallSize="
            + smallSize
            + ", mediumCount="
            + mediumCount
            + ", mediumSize="
            + mediumSize
            + ", largeCount="
            + largeCount
            + ", largeSize="
            + largeSize
            + ", cost="
            + cost
            + "]";
    }
}
