package searchanalytics

/**
 * Where a search was started from, as the main screen reports it.
 */
enum class SearchSource(val value: String) {
    SEARCH_FORM("search_form"),
    HISTORY("history"),
    TRENDING_ROUTES("trending_routes"),
}
