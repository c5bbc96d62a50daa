package cache.options;

import androidx.annotation.NonNull;

import app.guard.Checks;

import java.security.MessageDigest;

/**
 * A class for creating reusable keys for custom option values.
 *
 * @param <T> The type of data associated with the Option.
 */
public final class Option<T> {
    /**
     * Default returned by Options.get when no value has been put for this option; may be null, as
     * ofKeyOnly shows.
     */
    private final T value;
    private final Option.CacheKeyUpdater<T> updater;
    /**
     * Shared no-op updater: an option using it still counts in equals and hashCode through its
     * key, but adds no bytes to a digest.
     */
    private static final CacheKeyUpdater<Object> EMPTY_UPDATER =
            new CacheKeyUpdater<Object>() {
                @Override
                public void update(
                        @NonNull byte[] keyBytes,
                        @NonNull Object value,
                        @NonNull MessageDigest messageDigest) {
                    // Do nothing.
                }
            };
    private final String key;
    /**
     * Encoded lazily and cached; volatile so other threads see the finished array. Threads racing
     * here may each encode the key, which only repeats equal work.
     */
    private volatile byte[] keyBytes;

    /**
     * Returns a new {@link Option} for the given key.
     *
     * @param key     The key to use to uniquely identify this option.
     * @param updater The {@link CacheKeyUpdater} to use to update the disk cache key for this Option
     *                when its value changes.
     * @param <T>     The type of data the key will be used to update.
     */
    @NonNull
    public static <T> Option<T> of(@NonNull String key, T value, @NonNull CacheKeyUpdater<T> updater) {
        return new Option<>(key, value, updater);
    }

    /**
     * One instance serves every T because the updater never touches its arguments, which is why
     * the unchecked cast holds.
     */
    @NonNull
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> CacheKeyUpdater<T> emptyUpdater() {
        return (CacheKeyUpdater) EMPTY_UPDATER;
    }

    /**
     * Updates a disk cache key when the value used to create this key changes.
     *
     * @param <T> The type of data that will be used to update the cache key.
     */
    public interface CacheKeyUpdater<T> {
        void update(
                @NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
    }

    /**
     * Creates a new {@link Option} object to uniquely identify a custom data class.
     *
     * @param key The key to uniquely identify the custom data class.
     */
    private Option(@NonNull String key, T value, @NonNull CacheKeyUpdater<T> updater) {
        // An empty key is rejected because equality and hashing rest on the key alone.
        this.key = Checks.checkNotEmpty(key);
        this.value = value;
        this.updater = Checks.checkNotNull(updater);
    }

    /**
     * Returns a new {@link Option} for the given key that never needs to be uniquely digested.
     *
     * @param key   The key to use to uniquely identify this option.
     * @param <T>   The type of data the key will be used to update if not null.
     */
    @NonNull
    public static <T> Option<T> ofKeyOnly(@NonNull String key) {
        return new Option<>(key, null, Option.<T>emptyUpdater());
    }

    /**
     * Returns a new {@link Option} for the given key and value that never needs uniquely
     * digesting.
     *
     * @param key   The key to use to uniquely identify this option.
     * @param value The default value of this option.
     * @param <T>   The type of data the key will be used to update if not null.
     */
    @NonNull
    public static <T> Option<T> ofKeyAndValue(@NonNull String key, @NonNull T value) {
        return new Option<>(key, value, Option.<T>emptyUpdater());
    }


    /**
     * Returns the value for the option, may be null.
     */
    public T getValue() {
        return value;
    }

    /**
     * Only the key is compared, so two options with the same key but different defaults or
     * updaters count as the same entry in Options.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    @NonNull
    private byte[] getKeyBytes() {
        if (keyBytes == null) {
            keyBytes = key.getBytes(CacheKey.CHARSET);
        }
        return keyBytes;
    }

    /**
     * Options.updateDigest passes only values that were put explicitly; the default value is never
     * digested.
     */
    public void update(@NonNull T value, @NonNull MessageDigest messageDigest) {
        updater.update(getKeyBytes(), value, messageDigest);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" + "key='" + key + '\'' + '}';
    }
}
