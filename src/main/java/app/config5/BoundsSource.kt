package app.config5

/**
 * Either bound may be null.
 */
interface BoundsSource {
    val flexibleDatesCountDay: Int?
    val upperBound: Int?
    val valid: Boolean
}
