/*
 * Caches LoadPath lookups keyed by a data, resource and transcode class triple. get returns null
 * when the triple was never put. The stored sentinel marks a triple that was put without a path,
 * and isEmptyLoadPath lets callers tell that case from a real path.
 */
package registry;

import app.keys.MultiClassKey;

import cache.options.ResourceDecoder;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import transcode.DefaultTranscoder;
import androidx.collection.ArrayMap;

public class LoadPathCache {
  /**
   * Stored by put in place of a null path. For example, after put(A, B, C, null), get(A, B, C)
   * returns this sentinel instead of null, and isEmptyLoadPath returns true for it.
   */
  private static final LoadPath<?, ?, ?> NO_PATHS_SIGNAL =
      new LoadPath<>(Object.class, Object.class, Object.class, Collections
          .<DecodePath<Object, Object, Object>>singletonList(
          new DecodePath<>(Object.class, Object.class, Object.class, Collections
              .<ResourceDecoder<Object, Object>>emptyList(),
              new DefaultTranscoder<>(), null)), null);

  private final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> loadPathMap =
      new ArrayMap<>();
  /**
   * Holds one spare key for reuse. getAndSet(null) hands it to a single caller, so two threads
   * never mutate the same key; a thread that finds it empty makes a new key.
   */
  private final AtomicReference<MultiClassKey> keyRef = new AtomicReference<>();

  private MultiClassKey takeKey(Class<?> dataClass, Class<?> resourceClass,
      Class<?> transcodeClass) {
    MultiClassKey key = keyRef.getAndSet(null);
    if (key == null) {
      key = new MultiClassKey();
    }
    key.setTypes(dataClass, resourceClass, transcodeClass);
    return key;
  }

  @SuppressWarnings("unchecked")
  public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(Class<Data> dataClass,
      Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
    MultiClassKey key = takeKey(dataClass, resourceClass, transcodeClass);
    final LoadPath<Data, TResource, Transcode> result;
    synchronized (loadPathMap) {
      result = (LoadPath<Data, TResource, Transcode>) loadPathMap.get(key);
    }
    // Returns the key to the spare slot after the lookup so the next get can reuse it.
    keyRef.set(key);
    return result;
  }

  public boolean isEmptyLoadPath(LoadPath<?, ?, ?> path) {
    return NO_PATHS_SIGNAL.equals(path);
  }

  /**
   * Always stores a fresh MultiClassKey. The spare key is mutated by later get calls, so storing
   * it would change a map key in place.
   */
  public void put(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass,
      LoadPath<?, ?, ?> path) {
    synchronized (loadPathMap) {
      loadPathMap.put(new MultiClassKey(dataClass, resourceClass, transcodeClass),
          path != null ? path : NO_PATHS_SIGNAL);
    }
  }
}
