package cache.options;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * A general interface representing an encoder that writes any type of data, including resources,
 * to a file.
 *
 * @param <T> The type of data that will be encoded.
 */
public interface Encoder<T> {
    /**
     * Writes the given data to the given file and returns True if the write completed
     * successfully and should be committed.
     *
     * @param data    The data to write.
     * @param file    The File to write the data to.
     * @param options The set of options to apply when encoding.
     */
    boolean encode(@NonNull T data, @NonNull File file, @NonNull Options options);
}
