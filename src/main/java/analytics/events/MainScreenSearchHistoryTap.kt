/*
 * Declares the "main_screen.search_history.tap" event on SearchParams, with no parameters of its
 * own.
 */
package analytics.events

import app.params.SearchParams

internal class MainScreenSearchHistoryTap : SearchParams() {
    override val label: String
        get() = "main_screen.search_history.tap"
}
