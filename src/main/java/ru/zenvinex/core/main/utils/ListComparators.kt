/*
 * Orders lists element by element: the first differing pair decides, and a shared prefix puts the
 * shorter list first.
 */
package ru.zenvinex.core.main.utils

fun <T : Comparable<T>> listComparator(): Comparator<List<T>> {
    return Comparator { o1, o2 -> compareLists(o1, o2) }
}

/**
 * For example, [1, 2] against [1, 2, 5] matches on both pairs and returns 2 - 3 = -1.
 */
private fun <T : Comparable<T>> compareLists(o1: List<T>, o2: List<T>): Int {
    o1.asSequence().zip(o2.asSequence()).forEach { (v1, v2) ->
        when {
            v1 > v2 -> return 1
            v1 < v2 -> return -1
        }
    }
    // compare list sizes
    return (o1.size - o2.size)
}
