/*
 * Immutable holder for one block flag. Equality is by value, and toString prints the flag.
 */
package app.user;

import app.viewmodel.job.BaseFeatureService;

public final class BlockResultState extends BaseFeatureService {
    public final boolean isBlock;

    public BlockResultState(boolean z) {
        this.isBlock = z;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlockResultState)) {
            return false;
        }
        return this.isBlock == ((BlockResultState) obj).isBlock;
    }

    @Override
    public int hashCode() {
        // The hash is 1 for true and 0 for false, so equal states hash alike, as equals requires.
        int hash = this.isBlock ? 1 : 0;
        return hash != 0 ? 1 : hash;
    }

    @Override
    public String toString() {
        return "BlockResultState(isBlock=" + this.isBlock + ')';
    }
}
