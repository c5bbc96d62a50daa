package app.tuple

/**
 * Three values together: Kotlin's Triple.
 */
typealias Triplet<A, B, C> = Triple<A, B, C>
