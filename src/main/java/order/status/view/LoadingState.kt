package order.status.view

import text.UiText

/**
 * A step of the order's processing while it runs (payment, issuing): the title that the
 * processing view shows and the message that is logged once for each change.
 */
class LoadingState(
    val title: UiText,
    val message: UiText,
)
