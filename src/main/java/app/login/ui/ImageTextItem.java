/*
 * Immutable pair of int resource IDs, one for text and one for an image, compared by value.
 */
package app.login.ui;

public final class ImageTextItem {
    public final int imageRes;
    public final int textRes;

    /**
     * Takes the text ID first and the image ID second, the reverse of the field order.
     */
    public ImageTextItem(int textResId, int imageResId) {
        this.textRes = textResId;
        this.imageRes = imageResId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageTextItem)) {
            return false;
        }
        ImageTextItem that = (ImageTextItem) obj;
        return this.textRes == that.textRes && imageRes == that.imageRes;
    }

    @Override
    public int hashCode() {
        int result = textRes;
        // For example, textRes 2 and imageRes 5 hash to 31*2+5 = 67, which agrees with equals
        // comparing both fields.
        result = 31 * result + imageRes;
        return result;
    }

    @Override
    public String toString() {
        return "ImageTextItem(textRes=" + textRes + ", imageRes=" + imageRes + ")";
    }
}
