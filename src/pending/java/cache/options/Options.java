package cache.options;

import androidx.annotation.NonNull;

import app.keys.KeyValueMap;

import java.security.MessageDigest;
import androidx.collection.ArrayMap;

/**
 * A class for mapping {@link Option Options}'s to values.
 *
 * <p>If no value is specified, the default value specified in the {@link Option} will be used.
 *
 * <p>This class is mutable; changed values result in a changed cache key digest.
 */
public final class Options implements CacheKey {
    /**
     * Keyed by Option, whose equality is its key string alone, so two Option objects with the same
     * key share one entry.
     */
    private final ArrayMap<Option<?>, Object> values = new KeyValueMap<>();

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        // Only entries put into this map feed the digest; options falling back to their default
        // add nothing.
        for (int i = 0; i < values.size(); i++) {
            Option<?> key = values.g(i);
            Object value = values.k(i);

            updateEntry(key, value, messageDigest);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> void updateEntry(
            @NonNull Option<T> key, @NonNull Object value, @NonNull MessageDigest md) {
        // The cast relies on put having stored a T for each Option<T>; it is not checked at
        // runtime here.
        key.update((T) value, md);
    }


    /**
     * Sets the value for the given {@link Option} and returns this object.
     *
     * @param <T> The type of the value stored in the options data structure.
     */
    @NonNull
    public <T> Options put(@NonNull Option<T> option, @NonNull T value) {
        // Changing a value changes the digest, equals and hashCode, so an Options already used as
        // a map key should not be changed.
        values.put(option, value);
        return this;
    }

    /**
     * Returns the value for the given {@link Option} or the default value defined in the {@link
     * Option} if no value has been provided.
     *
     * @param <T> The type of the object whose value is requested.
     * @return The value for the given type or {@code null} if no value has been provided and no
     * default is provided.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(@NonNull Option<T> option) {
        // containsKey is tested rather than a null result, so a stored entry always wins over the
        // option's default.
        return values.containsKey(option) ? (T) values.get(option) : option.getValue();
    }

    /**
     * Replaces all values defined in this Options object with the values in the given {@link Options}
     * while leaving values unique to this options object unchanged.
     *
     * @param other The {@link Options} whose values will be put in this one.
     */
    public void putAll(@NonNull Options other) {
        values.h(other.values);
    }

    /**
     * Removes the value for the given {@link Option} and returns this object.
     */
    public Options remove(@NonNull Option<?> option) {
        values.remove(option);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }
}
