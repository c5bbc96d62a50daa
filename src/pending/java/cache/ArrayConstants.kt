package cache

import ul.c_2

internal object ArrayConstants {
    /**
     * Shared empty array, so callers never allocate a new zero-length one.
     */
    @JvmField
    val empty: Array<c_2<*>> = emptyArray()
}
