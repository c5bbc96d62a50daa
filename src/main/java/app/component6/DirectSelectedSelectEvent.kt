/*
 * Singleton form event; toString returns a fixed label instead of the object name.
 */
package app.component6

data object DirectSelectedSelectEvent : SearchResultsFormEvent {

    override fun toString() = "OnDirectSelectedSelect"
}
