/*
 * Rebuilds a map from transformed entry values keyed by a selector applied to each value; on
 * duplicate keys the last entry wins.
 */
package ru.zenvinex.core.main.utils

inline fun <K, V, reified RK, reified RV> Map<K, V>.remapEntries(
    keySelector: (RV) -> RK,
    valueTransform: (Map.Entry<K, V>) -> RV
): Map<RK, RV> = this.entries
    .associate { entry ->
        val value = valueTransform(entry)
        keySelector(value) to value
    }
