/*
 * Image model for an Android resource id, compared and hashed by that id alone, so two ResModel
 * objects with the same id count as one model.
 */
package app.glide2;

@androidx.compose.runtime.Immutable
public final class ResModel implements glide2.GlideLoadingModel {
    public final int resId;

    public ResModel(int i) {
        this.resId = i;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof ResModel) && this.resId == ((ResModel) obj).resId;
    }

    public final int hashCode() {
        return this.resId;
    }

    public final String toString() {
        return "ResModel(id=" + this.resId + ")";
    }
}
