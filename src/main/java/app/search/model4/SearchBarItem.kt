package app.search.model4

/**
 * The search bar's text: one text (SearchBarText) or two parts around a trip count
 * (SearchBarComposite).
 */
sealed interface SearchBarItem
