package app.glide2;

@f20.a_2
public final class ResModel implements AskGiftComponent {
    public final int resId;

    public ResModel(int i) {
        this.resId = i;
    }

    /**
     * Equality and hash depend on resId alone, so equal ids always compare equal.
     */
    public final boolean equals(Object obj) {
        return (obj instanceof ResModel) && this.resId == ((ResModel) obj).resId;
    }

    public final int hashCode() {
        return this.resId;
    }

    public final String toString() {
        return com.google.firebase.concurrent.m_2.d(new StringBuilder("ResModel(id="), this.resId, ")");
    }
}
