package meal

/**
 * Only PAID segments count toward MealUiState.selectedPrice.
 */
internal enum class MealPriceType {
    FREE,

    PAID,

    NONE,
}
