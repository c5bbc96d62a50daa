/*
 * A stateless FilterItem singleton; every dispatch of it shares one instance.
 */
package app.search.variant

object ResetFilters : FilterItem
