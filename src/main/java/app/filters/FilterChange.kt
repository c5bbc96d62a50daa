/*
 * Trip filter action wrapping one VariantFilter, with no trip index attached.
 */
package app.filters

import app.search.filter3.VariantFilter

class FilterChange(
    val filter: VariantFilter
) : TripFilterAction
