package app.component6

/**
 * The search results screen's events about its quick filters, sorting and direct flights block;
 * handled with the other SerpEvents.
 */
sealed interface SearchResultsFormEvent : SerpEvent
