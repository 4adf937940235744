package app.transcode;

import app.glide.option.Options;

import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for converting a resource of one type to a resource an another type.
 *
 * @param <Z> The type of the input resource.
 * @param <R> The type the input resource is transcoded to.
 */
public interface ResourceTranscoder<Z, R> {
  /**
   * Implementations may return null when they cannot handle the input.
   */
  Resource<R> transcode(Resource<Z> toTranscode, Options options);
}
