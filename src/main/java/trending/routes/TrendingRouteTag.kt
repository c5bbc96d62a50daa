/*
 * Pairs a filter tag with its id and an optional display name.
 */
package trending.routes

class TrendingRouteTag(
    val id: Int,
    val tag: TrendingRoutesFilterTag,
    val displayName: String?,
)
