package cache.options;

import androidx.annotation.NonNull;

import outcome.Resource;

/**
 * An interface for writing data from a resource to some persistent data store (i.e. a local File
 * cache).
 *
 * @param <T> The type of the data contained by the resource.
 */
public interface ResourceEncoder<T> extends Encoder<Resource<T>> {
    /**
     * Returns the {@link EncodeStrategy} that can be used to write data to cache.
     */
    @NonNull
    EncodeStrategy getEncodeStrategy(@NonNull Options options);
}
