package refund

/** Тип отмены. */
enum class CancellationKind {
    /**
     * Each entry maps to a lowercase string through backendName.
     */
    VOLUNTARY,
    COMPELLED,
}
