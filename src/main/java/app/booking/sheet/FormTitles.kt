/*
 * Maps each form type to its title string resource and wraps that resource as UI text for display.
 */
package app.booking.sheet

import app.requestsupport.R_Strings
import text.UiText
import velvezo.FormType

/**
 * The when has no else branch, so a new FormType value will not compile until it gets a title
 * here.
 */
internal fun getTitleRes(formType: FormType): Int = when (formType) {
    FormType.CORRECTION_FORM -> R_Strings.form_title_correction
    FormType.CHILD_TICKET -> R_Strings.form_title_child_ticket
    FormType.SPECIAL_SERVICE -> R_Strings.form_title_special_service
    FormType.ANIMAL_TRANSFER -> R_Strings.form_title_animal_transfer
}

/**
 * The form's title, as the form picker lists it.
 */
internal fun FormType.label(): UiText = UiText.fromRes(getTitleRes(this))
