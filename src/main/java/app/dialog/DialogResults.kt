package app.dialog

import app.navigation.AppNavigator

/**
 * Answers the screen that asked for a dialog by [requestId], as [AppNavigator.hasResult]: the screen under the
 * dialog stays (setResult would go back from it first, and its view model, cleared, would drop the answer).
 */
fun AppNavigator.postResult(requestId: Int, data: Any?) {
    hasResult(requestId, data)
}
