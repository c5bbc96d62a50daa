/*
 * Wraps an Android SparseArray behind a small get and put API keyed by Int, with a default
 * capacity of 10.
 */
package app.util.sparse

import android.util.SparseArray

class SparseMap<E> private constructor(private val sparseArray: SparseArray<E>) {
    constructor(initialCapacity: Int = 10) : this(SparseArray<E>(initialCapacity))

    /**
     * Returns null for an absent key, and put on an existing key replaces its value.
     */
    fun get(key: Int): E? = sparseArray.get(key)
    fun put(key: Int, value: E) = sparseArray.put(key, value)
}
