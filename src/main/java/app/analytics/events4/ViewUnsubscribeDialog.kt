/*
 * Declares a parameterless SearchParams event whose only content is its label.
 */
package app.analytics.events4

import app.params.SearchParams

internal class ViewUnsubscribeDialog : SearchParams() {
    override val label: String = "view_unsubscribe_dialog"
}
