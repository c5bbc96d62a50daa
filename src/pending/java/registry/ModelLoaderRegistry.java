/*
 * Groups ResourceDecoder entries into named buckets and searches them in bucket priority order.
 * Within a bucket, entries keep their add order. The add and query methods and
 * setBucketPriorityList all lock on the registry. getOrAddBucket appends an unknown bucket to the
 * end of the priority list, so a bucket first seen through add ranks last.
 */
package registry;

import androidx.annotation.NonNull;

import cache.options.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelLoaderRegistry {
  /**
   * Bucket names in search order; a name appears at most once, since getOrAddBucket checks
   * contains before adding.
   */
  private final List<String> bucketPriorityList = new ArrayList<>();
  /**
   * Entries per bucket name; a bucket can be in the priority list before it has any entries here,
   * which is why the queries skip a null lookup.
   */
  private final Map<String, List<Entry<?, ?>>> buckets = new HashMap<>();

  @NonNull
  private synchronized List<Entry<?, ?>> getOrAddBucket(@NonNull String bucket) {
    if (!bucketPriorityList.contains(bucket)) {
      bucketPriorityList.add(bucket);
    }
    List<Entry<?, ?>> entries = buckets.get(bucket);
    if (entries == null) {
      entries = new ArrayList<>();
      buckets.put(bucket, entries);
    }
    return entries;
  }

  public synchronized <T, R> void add(@NonNull String bucket, @NonNull ResourceDecoder<T, R> factory,
      @NonNull Class<T> dataClass, @NonNull Class<R> resourceClass) {
    getOrAddBucket(bucket).add(new Entry<>(dataClass, resourceClass, factory));
  }

  /**
   * An entry matches when its input class is the model class or a supertype of it, and its output
   * class is the requested resource class or a subtype. The result lists every match, in bucket
   * order and then add order, with duplicates kept.
   */
  @NonNull
  public synchronized <T, R> List<ResourceDecoder<T, R>> getFactories(
      @NonNull Class<T> modelClass, @NonNull Class<R> resourceClass) {
    List<ResourceDecoder<T, R>> result = new ArrayList<>();
    for (String bucket : bucketPriorityList) {
      List<Entry<?, ?>> entries = buckets.get(bucket);
      if (entries == null) {
        continue;
      }
      for (Entry<?, ?> entry : entries) {
        if (entry.handles(modelClass, resourceClass)) {
          result.add((ResourceDecoder<T, R>) entry.factory);
        }
      }
    }

    return result;
  }

  /**
   * Collects the output classes of matching entries, not their input classes, each listed once.
   * For example, two matching entries that both output Bitmap give a one-element list.
   */
  @NonNull
  public synchronized <T, R> List<Class<R>> getDataClasses(@NonNull Class<T> modelClass,
      @NonNull Class<R> resourceClass) {
    List<Class<R>> result = new ArrayList<>();
    for (String bucket : bucketPriorityList) {
      List<Entry<?, ?>> entries = buckets.get(bucket);
      if (entries == null) {
        continue;
      }
      for (Entry<?, ?> entry : entries) {
        if (entry.handles(modelClass, resourceClass) && !result.contains(
            (Class<R>) entry.outputClass)) {
          result.add((Class<R>) entry.outputClass);
        }
      }
    }

    return result;
  }

  /**
   * Inside this method, buckets is the parameter list, not the map field. Named buckets come first
   * in the given order, then any previously known buckets left out, in their old order. For
   * example, previous [a, b, c] and argument [c] give [c, a, b].
   */
  public synchronized void setBucketPriorityList(@NonNull List<String> buckets) {
    List<String> previousBuckets = new ArrayList<>(bucketPriorityList);
    bucketPriorityList.clear();
    for (String bucket : buckets) {
      bucketPriorityList.add(bucket);
    }

    for (String previousBucket : previousBuckets) {
      if (!buckets.contains(previousBucket)) {
        bucketPriorityList.add(previousBucket);
      }
    }
  }

  private static class Entry<T, R> {
    private final Class<T> inputClass;
    final Class<R> outputClass;
    final ResourceDecoder<T, R> factory;

    public Entry(@NonNull Class<T> inputClass, @NonNull Class<R> outputClass,
        ResourceDecoder<T, R> factory) {
      this.inputClass = inputClass;
      this.outputClass = outputClass;
      this.factory = factory;
    }

    /**
     * The two checks run in opposite directions: the input test accepts subclasses of the
     * registered input, while the output test accepts registered outputs that are subclasses of
     * the request.
     */
    public boolean handles(@NonNull Class<?> modelClass, @NonNull Class<?> resourceClass) {
      return inputClass.isAssignableFrom(modelClass) && resourceClass.isAssignableFrom(outputClass);
    }
  }
}
