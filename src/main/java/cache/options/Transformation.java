package cache.options;

import android.content.Context;

import androidx.annotation.NonNull;

import outcome.Resource;

/**
 * Interface for applying transformations to resources.
 *
 * @param <T> The type of the resource that will be transformed.
 */
public interface Transformation<T> extends CacheKey {
    /**
     * Applies a transformation to the given resource and returns the transformed resource.
     *
     * @param context   The context associated with the given resource.
     * @param resource  The resource that will be transformed.
     * @param outWidth  The ideal width of the transformed resource.
     * @param outHeight The ideal height of the transformed resource.
     */
    @NonNull
    Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight);
}
