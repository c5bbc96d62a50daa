package app.params

/**
 * Параметры с меткой
 */
interface Labeled {
    /** метка */
    val label: String

    companion object {
        /** Склеивает мапы в одну, более поздние значения перекрывают ранние */
        fun merge(
            vararg params: Map<String, Any?>,
        ): Map<String, Any?> = buildMap {
            // Later maps overwrite earlier ones on equal keys; no arguments yields an empty map.
            params.forEach { putAll(it) }
        }
    }
}
