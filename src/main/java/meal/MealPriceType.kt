/*
 * Classifies meal pricing; only PAID segments count toward the selected price.
 */
package meal

enum class MealPriceType {
    FREE,

    PAID,

    NONE,
}
