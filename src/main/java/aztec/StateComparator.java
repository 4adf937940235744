package aztec;

import java.util.Comparator;

/** Orders candidate encodings by the bits they use, fewest first. */
public final class StateComparator implements Comparator<EncodeState> {
    @Override
    public int compare(EncodeState a, EncodeState b) {
        return a.bitCount - b.bitCount;
    }
}
