/*
 * Each constant bundles four resource ids: picture, title, message and button text. The
 * constructor properties implement InfoDialogType, so a constant can be passed wherever that
 * interface is expected.
 */
package app.dialog2

import app.common.text.R

/**
 * The information dialogs of the booking flow (picture, title, message and one button), built by
 * createTypedDialog.
 */
enum class DialogType(
    override val imageRes: Int,
    override val titleRes: Int,
    override val messageRes: Int,
    override val buttonTextRes: Int,
) : InfoDialogType {
    /**
     * The first four types share dialog_image, and the two seat types use
     * seat_selection_dialog_image. Adding a constant needs all four resources.
     */
    DEFAULT(R.drawable.dialog_image, R.string.dialog_default_title, R.string.dialog_default_message, R.string.dialog_default_button),
    TICKET_TIMEOUT(R.drawable.dialog_image, R.string.dialog_ticket_timeout_title, R.string.dialog_ticket_timeout_message, R.string.dialog_ticket_timeout_button),
    ALREADY_COMPLETED(R.drawable.dialog_image, R.string.dialog_already_completed_title, R.string.dialog_already_completed_message, R.string.dialog_already_completed_button),
    PAYMENT_STARTED(R.drawable.dialog_image, R.string.dialog_payment_started_title, R.string.dialog_payment_started_message, R.string.dialog_payment_started_button),
    RESERVING_SEATS(R.drawable.seat_selection_dialog_image, R.string.dialog_reserving_seats_title, R.string.dialog_reserving_seats_message, R.string.dialog_reserving_seats_button),
    NO_SEATS_AVAILABLE(R.drawable.seat_selection_dialog_image, R.string.dialog_no_seats_title, R.string.dialog_no_seats_message, R.string.dialog_no_seats_button),
}
