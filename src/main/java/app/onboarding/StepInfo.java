/*
 * An immutable value holding a step index, its StepType and a size, compared field by field;
 * StepStateHolder passes the StepType constant count as size.
 */
package app.onboarding;

import com.live.darling.login.info2.StepType;

public final class StepInfo {

    public final int index;
    public final StepType type;
    public final int size;

    public StepInfo(int index, StepType type, int size) {
        this.index = index;
        this.type = type;
        this.size = size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StepInfo)) {
            return false;
        }
        StepInfo stepInfo = (StepInfo) obj;
        // type is compared by reference, which matches equality for enum constants.
        return this.index == stepInfo.index && this.type == stepInfo.type && this.size == stepInfo.size;
    }

    @Override
    public final int hashCode() {
        // For example, index 2, size 5 and a type hash h give (h + 62) * 31 + 5 = 31h + 1927.
        return ((this.type.hashCode() + (this.index * 31)) * 31) + this.size;
    }

    @Override
    public final String toString() {
        return "StepInfo(index=" + this.index + ", type=" + this.type + ", size=" + this.size + ")";
    }
}
