package view.tools;

import kotlin.jvm.functions.Function2;

public final class TaggedValue {
    public final Object value;
    // 0 when holding a Function2, 1 when holding a String
    public final int kind;

    public TaggedValue(Function2 value) {
        this.kind = 0;
        this.value = value;
    }

    /**
     * Only kind 1 formats the held String, in angle brackets. Kind 0 falls back to
     * Object's default toString, not the held Function2's.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 1:
                return "<" + (String) this.value + '>';
            default:
                return super.toString();
        }
    }

    public TaggedValue(String value) {
        this.kind = 1;
        this.value = value;
    }
}
