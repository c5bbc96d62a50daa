package concurrent

import java.util.concurrent.atomic.AtomicReference

/**
 * Reads of atomic references shared by the booking stores.
 */
object AtomicHelper {
    fun <V> get(ref: AtomicReference<V>): V = ref.get()
}
