/*
 * Transport mix of search results; TransportCategoryResolver never returns UNKNOWN.
 */
package search.transport

enum class TransportCategory {
    UNKNOWN,
    ONLY_AVIA,
    HAS_TRAINS,
    CONTAINS_RZD,
    ONLY_RZD
}
