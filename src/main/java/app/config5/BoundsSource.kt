package app.config5

/**
 * Either bound may be null; lowerBound is a property, upperBound a function.
 */
interface BoundsSource {
    val lowerBound: Int?
    fun upperBound(): Int?
    val isValid: Boolean
}
