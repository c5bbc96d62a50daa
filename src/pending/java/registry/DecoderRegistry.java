/*
 * Maps data classes to Encoder instances in registration order. getDecoder returns the first entry
 * whose class matches, or null if none does.
 */
package registry;

import androidx.annotation.NonNull;

import cache.options.Encoder;

import java.util.ArrayList;
import java.util.List;

public class DecoderRegistry {
  private final List<Entry<?>> entries = new ArrayList<>();

  public synchronized <T> void add(@NonNull Class<T> dataClass, @NonNull Encoder<T> encoder) {
    entries.add(new Entry<>(dataClass, encoder));
  }

  /**
   * Scans in add order and stops at the first hit. For example, after registering Object then
   * String, getDecoder(String.class) returns the Object encoder, because
   * Object.class.isAssignableFrom(String.class) is true.
   */
  @SuppressWarnings("unchecked")
  public synchronized <T> Encoder<T> getDecoder(@NonNull Class<T> dataClass) {
    for (Entry<?> entry : entries) {
      if (entry.handles(dataClass)) {
        return (Encoder<T>) entry.encoder;
      }
    }
    return null;
  }

  private static final class Entry<T> {
    private final Class<T> dataClass;
    final Encoder<T> encoder;

    Entry(@NonNull Class<T> dataClass, @NonNull Encoder<T> encoder) {
      this.dataClass = dataClass;
      this.encoder = encoder;
    }

    /**
     * True when the registered class equals the requested one or is a supertype of it.
     */
    boolean handles(@NonNull Class<?> dataClass) {
      return this.dataClass.isAssignableFrom(dataClass);
    }
  }
}
