/*
 * Holds one snapshot of the child-ticket form; after validation, errors maps each checked field to
 * whether it passed.
 */
package app.uploader.form

import formfield.FormField
import java.util.Date

data class ChildTicketFormViewState(
    val uploaderId: Int,
    val birthdate: Date? = null,
    val isAdult: Boolean = false,
    val description: String = "",
    val errors: Map<FormField, Boolean> = emptyMap()
)
