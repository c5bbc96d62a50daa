/*
 * Declares a SearchParams event with no parameters, carrying only its fixed label.
 */
package app.analytics.events4

import app.params.SearchParams

internal class ViewUnsubscribeDialogClosed : SearchParams() {
    override val label: String = "view_unsubscribe_dialog_closed"
}
