/*
 * Result type with four cases. Cancelled, Empty and Success carry no data and each exposes one
 * shared INSTANCE, while Fail carries an integer error code and compares by value.
 */
package app.game.sud;

public abstract class Outcome {


    /**
     * Cancelled, Empty and Success have no equals override, so they compare by identity; comparing
     * against INSTANCE works only if no other instance was made.
     */
    public static final class Cancelled extends Outcome {

        public static final Cancelled INSTANCE = new Cancelled();
    }
    public static final class Fail extends Outcome {

        public final int errCode;

        public Fail(int code) {
            errCode = code;
        }

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Equal when the codes match, so new Fail(3) equals another new Fail(3).
            return (obj instanceof Fail) && errCode == ((Fail) obj).errCode;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            // The code itself serves as the hash, which stays consistent with equals.
            return errCode;
        }

        @Override // java.lang.Object
        public final String toString() {
            return "Fail(errCode=" + errCode + ')';
        }
    }
    public static final class Empty extends Outcome {

        public static final Empty INSTANCE = new Empty();
    }
    public static final class Success extends Outcome {

        public static final Success INSTANCE = new Success();
    }
}
