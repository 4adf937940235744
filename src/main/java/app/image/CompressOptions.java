/*
 * Holds the settings for one image compression: the largest width and height, the output format
 * and quality, and the input and output paths, plus two Uri fields that stay assignable.
 */
package app.image;

import android.graphics.Bitmap;
import android.net.Uri;

public final class CompressOptions {
    /**
     * The constructor leaves both Uri fields null, unlike the final fields it sets.
     */
    public Uri inputUri;
    public Uri outputUri;
    public final Bitmap.CompressFormat format;
    public final String inputPath;
    public final int maxHeight;
    public final int maxWidth;
    public final String outputPath;
    public final int quality;


    /**
     * Arguments are stored as given, with no range checks on the sizes or the quality.
     */
    public CompressOptions(int maxWidth, int maxHeight, Bitmap.CompressFormat format, int quality, String inputPath, String outputPath, IntTriple intTriple) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.format = format;
        this.quality = quality;
        this.inputPath = inputPath;
        this.outputPath = outputPath;
    }
}
