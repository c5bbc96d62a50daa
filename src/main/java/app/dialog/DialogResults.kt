package app.dialog

import app.navigation.AppNavigator

/** Answers the screen that asked for a dialog by [requestId], as [AppNavigator.setResult]. */
fun AppNavigator.postResult(requestId: Int, data: Any?) = setResult(requestId, data)
