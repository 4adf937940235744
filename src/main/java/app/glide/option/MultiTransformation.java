/*
 * Chains several transformations into one. transform feeds each result into the next,
 * updateDiskCacheKey writes each one into the digest in order, and equality compares the held
 * collection, so order matters for the output, the key and equality.
 */
package app.glide.option;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;

/**
 * 将多个Transformation转换成一个
 *
 * @param <T> 资源类型
 */
public final class MultiTransformation<T> implements BitmapTransformation<T> {

    public final Collection<? extends BitmapTransformation<T>> transformations;

    public MultiTransformation(
            @NonNull ArrayList<? extends BitmapTransformation<T>> transformations) {
        // Empty input is rejected up front, so transform always runs at least one step.
        if (transformations.isEmpty()) {
            throw new IllegalArgumentException(
                    "MultiTransformation must contain at least one Transformation");
        }

        this.transformations = transformations;
    }

    @Override
    public Resource transform(@NonNull android.content.Context context, @NonNull Resource resource,
            int outWidth, int outHeight) {
        Resource previous = resource;

        for (BitmapTransformation<T> transformation : transformations) {
            Resource transformed = transformation.transform(context, previous, outWidth, outHeight);
            // An intermediate result is recycled once the next step has replaced it. The caller's
            // input is never recycled, and neither is a result a step returns unchanged. Example:
            // input A, steps giving B then C, recycles B; if the last step returns B itself, B is
            // kept.
            if (previous != null
                    && !previous.equals(resource)
                    && !previous.equals(transformed)) {
                previous.recycle();
            }
            previous = transformed;
        }

        return previous;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        for (BitmapTransformation<T> transformation : transformations) {
            transformation.updateDiskCacheKey(messageDigest);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof MultiTransformation) {
            MultiTransformation<?> other = (MultiTransformation<?>) o;
            return transformations.equals(other.transformations);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return transformations.hashCode();
    }
}
