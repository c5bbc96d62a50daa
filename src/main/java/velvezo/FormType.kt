package velvezo

import app.booking.sheet.label
import text.UiText

/**
 * The support request forms that can be filed for an order.
 */
enum class FormType {
    CORRECTION_FORM,
    CHILD_TICKET,
    SPECIAL_SERVICE,
    ANIMAL_TRANSFER,
    ;

    /** The form's title, as the request-support screen's reason picker shows it. */
    fun title(): UiText = label()
}
