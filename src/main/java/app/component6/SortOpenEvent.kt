/*
 * Singleton form event; toString returns a fixed label instead of the object name.
 */
package app.component6

data object SortOpenEvent : SearchResultsFormEvent {

    override fun toString() = "OnSortOpen"
}
