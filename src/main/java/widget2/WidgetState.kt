/*
 * Status values a WidgetData carries in its state field.
 */
package widget2

enum class WidgetState {
    INITIAL,
    HAS_DATA,
    UPDATING,
    NO_SUBSCRIPTIONS,
    EMPTY_RESULT,
    UNKNOWN_ERROR
}
