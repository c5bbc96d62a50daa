/*
 * Enum with three modes (LINK, CARD, NOT_VISIBLE) and no attached behavior.
 */
package app.passengers.form

internal enum class DocumentSelectionMode {
    LINK,
    CARD,
    NOT_VISIBLE,
    ;
}
