/*
 * Caches serializers per class and per list of type arguments. Failures are stored as Result too,
 * so compute isn't retried for them. Under a race compute may run twice, and putIfAbsent keeps the
 * first stored result for every caller.
 */
package cache

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer

internal class TypeArgsCache<T>(private val compute: (KClass<Any>, List<KType>) -> KSerializer<T>) : Cache<T> {
    private val cache = ConcurrentHashMap<Class<*>, CacheEntry<T>>()
    override operator fun get(key: KClass<Any>, types: List<KType>): Result<KSerializer<T>?> {
        val entry = cache.getOrPut(key.java) { CacheEntry() }
        val list = types.map { TypeKey(it) }
        var cached = entry.map[list]
        if (cached == null) {
            val result = runCatching { compute(key, types) }
            cached = entry.map.`putIfAbsent`(list, result) ?: result
        }
        return cached
    }
}
