/*
 * Lists promo kinds; the enum has a single constant, PROMO.
 */
package app.search.model

enum class PromoType {
    PROMO
}
