package search.mapper

/**
 * Transforms every entry of a code-keyed answer table and keys the results by [key]. For example, a
 * table {"SU": …} becomes a map from CarrierCode("SU") to its CarrierInfo.
 */
fun <K, V, J> mapToKeyed(
    source: Map<String, J>,
    key: (V) -> K,
    transform: (Map.Entry<String, J>) -> V,
): Map<K, V> = source.entries.map(transform).associateBy(key)
