/*
 * Registrations are kept in a list in add order. getEncoder scans that list under the registry
 * lock and returns the first match.
 */
package registry;

import androidx.annotation.NonNull;

import cache.options.ResourceEncoder;

import java.util.ArrayList;
import java.util.List;

/**
 * A registry of type to {@link ResourceEncoder}s.
 */
public class EncoderRegistry {
  private final List<Entry<?>> encoders = new ArrayList<>();

  public synchronized <Z> void add(@NonNull Class<Z> resourceClass,
      @NonNull ResourceEncoder<Z> encoder) {
    encoders.add(new Entry<>(resourceClass, encoder));
  }

  /**
   * The first match wins, and the result is null when nothing matches. For example, with entries
   * for CharSequence then String, getEncoder(String.class) returns the CharSequence encoder,
   * because it was added first and CharSequence is a supertype of String.
   */
  @SuppressWarnings("unchecked")
  public synchronized <Z> ResourceEncoder<Z> getEncoder(@NonNull Class<Z> resourceClass) {
    for (Entry<?> entry : encoders) {
      if (entry.handles(resourceClass)) {
        return (ResourceEncoder<Z>) entry.encoder;
      }
    }

    return null;
  }

  private static final class Entry<T> {
    private final Class<T> resourceClass;
    final ResourceEncoder<T> encoder;

    Entry(@NonNull Class<T> resourceClass, @NonNull ResourceEncoder<T> encoder) {
      this.resourceClass = resourceClass;
      this.encoder = encoder;
    }

    /**
     * Matches when the registered class is the requested class or one of its supertypes.
     */
    boolean handles(@NonNull Class<?> resourceClass) {
      return this.resourceClass.isAssignableFrom(resourceClass);
    }
  }
}
