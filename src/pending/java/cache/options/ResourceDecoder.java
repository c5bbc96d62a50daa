package cache.options;

import androidx.annotation.NonNull;

import java.io.IOException;

import outcome.Resource;

/**
 * An interface for decoding some data of a specified type into a {@link Resource} containing
 * an arbitrary type of resource class.
 *
 * @param <T> The type of the data that will be decoded.
 * @param <Z> The type of resource that will contain the decoded data.
 */
public interface ResourceDecoder<T, Z> {

    /**
     * Returns {@code true} if an item of the given source type should be decoded.
     *
     * @param source  The data.
     * @param options The set of options to apply when decoding.
     */
    boolean handles(@NonNull T source, @NonNull Options options) throws IOException;

    /**
     * Returns a {@link Resource} containing the decoded resource class.
     *
     * @param source        The data to decode.
     * @param width         The ideal width for the decoded resource.
     * @param height        The ideal height for the decoded resource.
     * @param options The set of options to apply when decoding.
     */
    Resource<Z> decode(
            @NonNull T source, int width, int height, @NonNull Options options) throws IOException;
}
