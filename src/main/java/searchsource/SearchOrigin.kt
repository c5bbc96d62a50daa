package searchsource

/**
 * The origin the results screen is opened with (its argument), for searches that do not come from
 * the search form.
 */
enum class SearchOrigin(val value: String) {
    FROM_SEARCH_FORM("search_form"),
    FROM_TRENDING_ROUTES("trending_routes"),
}
