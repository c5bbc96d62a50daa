/*
 * Lists the unsubscribe results: done, refused, or no internet connection.
 */
package app.subscription

sealed interface UnsubscribeState {

    data object Unsubscribed : UnsubscribeState

    data object CannotUnsubscribe : UnsubscribeState

    data object InternetRequired : UnsubscribeState
}
