/*
 * Singleton form event; toString returns a fixed label instead of the object name.
 */
package app.component6

data object DirectSelectedClearEvent : SearchResultsFormEvent {

    override fun toString() = "OnDirectSelectedClear"
}
