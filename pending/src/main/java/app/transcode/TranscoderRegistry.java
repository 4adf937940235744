/*
 * Finds the converter from a decoded resource class to a requested class among the registered
 * entries. An entry matches when its input class is the resource class or a supertype of it, and
 * its output class is the requested class or a subtype of it. When the resource already has the
 * requested type, no entry is consulted. Both lookups are synchronized on the registry.
 */
package app.transcode;

import androidx.annotation.NonNull;
import androidx.compose.material.p3_2;

import java.util.ArrayList;

public final class TranscoderRegistry {
    /**
     * Entries are searched in insertion order, so when several entries match, the one added first
     * wins.
     */
    public final ArrayList<TranscoderEntry<?, ?>> transcoders = new ArrayList<>();

    @NonNull
    public synchronized <Z, R> ResourceTranscoder<Z, R> getTranscoder(@NonNull Class<Z> resourceClass,
                                                                      @NonNull Class<R> transcodeClass) {
        // The resource already has the requested type, so no conversion is needed.
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            return (ResourceTranscoder<Z, R>) p3_2.f;
        }

        // Example: an entry from Bitmap to BitmapDrawable matches a request from Bitmap to
        // Drawable, since Drawable is assignable from BitmapDrawable.
        for (TranscoderEntry<?, ?> entry : transcoders) {
            if (entry.dataClass.isAssignableFrom(resourceClass)
                    && transcodeClass.isAssignableFrom(entry.transcodeClass)) {
                return (ResourceTranscoder<Z, R>) entry.transcoder;
            }
        }

        throw new IllegalArgumentException(
                "No transcoder registered to transcode from " + resourceClass + " to "
                        + transcodeClass);
    }

    @NonNull
    public synchronized <Z, R> ArrayList<Class<R>> getTranscodeClasses(@NonNull Class<Z> resourceClass,
                                                                       @NonNull Class<R> transcodeClass) {
        // Unlike getTranscoder, finding no match here gives an empty list rather than an
        // exception.
        ArrayList<Class<R>> transcodeClasses = new ArrayList<>();
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            transcodeClasses.add(transcodeClass);
            return transcodeClasses;
        }

        for (TranscoderEntry<?, ?> entry : transcoders) {
            if (entry.dataClass.isAssignableFrom(resourceClass)
                    && transcodeClass.isAssignableFrom(entry.transcodeClass)
                    && !transcodeClasses.contains(entry.transcodeClass)) {
                transcodeClasses.add((Class<R>) entry.transcodeClass);
            }
        }
        return transcodeClasses;
    }

    public static final class TranscoderEntry<Z, R> {
        public final Class<Z> dataClass;

        public final Class<R> transcodeClass;

        public final ResourceTranscoder<Z, R> transcoder;

        public TranscoderEntry(@NonNull Class<Z> dataClass, @NonNull Class<R> transcodeClass,
                               @NonNull ResourceTranscoder<Z, R> transcoder) {
            this.dataClass = dataClass;
            this.transcodeClass = transcodeClass;
            this.transcoder = transcoder;
        }
    }
}
