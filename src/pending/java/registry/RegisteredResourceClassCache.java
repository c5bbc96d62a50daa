/*
 * Caches resource class lists keyed by a model, resource and transcode class triple. Lookups reuse
 * one spare key to avoid building a key per call. put stores each result under a newly built key.
 */
package registry;

import app.keys.MultiClassKey;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import androidx.collection.ArrayMap;

public class RegisteredResourceClassCache {

  private final AtomicReference<MultiClassKey> keyRef = new AtomicReference<>();
  // Guarded by itself.
  private final ArrayMap<MultiClassKey, List<Class<?>>> resourceClasses =
      new ArrayMap<>();

  public List<Class<?>> getResourceClasses(@NonNull Class<?> modelClass,
      @NonNull Class<?> resourceClass, @NonNull Class<?> transcodeClass) {
    List<Class<?>> result;
    // Takes the spare key out so no other thread can mutate it during this lookup; if another
    // thread already holds it, a new key is built.
    MultiClassKey key = keyRef.getAndSet(null);
    if (key == null) {
      key = new MultiClassKey(modelClass, resourceClass, transcodeClass);
    } else {
      key.setTypes(modelClass, resourceClass, transcodeClass);
    }

    synchronized (resourceClasses) {
      result = resourceClasses.get(key);
    }

    // Puts the key back for the next call; the result is null when the triple was never put.
    keyRef.set(key);
    return result;
  }

  /**
   * Builds a new key rather than using the spare one, which later lookups overwrite. The given
   * list is stored as passed.
   */
  public void put(@NonNull Class<?> modelClass, @NonNull Class<?> resourceClass,
      @NonNull Class<?> transcodeClass, @NonNull List<Class<?>> result) {
    synchronized (resourceClasses) {
      resourceClasses.put(
          new MultiClassKey(modelClass, resourceClass, transcodeClass), result);
    }
  }
}
