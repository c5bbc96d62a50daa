/*
 * A FilterItem that carries a single direct-only flag.
 */
package app.search.variant

data class ShowOnlyDirect(val isDirect: Boolean) : FilterItem
