/*
 * True only when the count is positive; zero or negative gives false.
 */
package app.ancillary4

fun PricedItem.hasAnyProducts() = itemsCount > 0
