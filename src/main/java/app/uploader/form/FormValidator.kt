/*
 * Checks chosen fields of a form snapshot and returns an overall verdict plus a per-field map
 * where true means passed; an empty array gives true and an empty map.
 */
package app.uploader.form

import fileuploader.FileUploader
import formfield.FormField
import ru.zenvinex.core.main.utils.isNotNullOrEmpty

internal object FormValidator {

    fun validate(
        model: ChildTicketFormViewState,
        delegate: FileUploader,
        fields: Array<FormField>
    ): Pair<Boolean, Map<FormField,Boolean>> {
        var formIsValid = true
        val result = fields.associateWithTo(mutableMapOf()) {
            // This when has no else branch, so every FormField case needs a branch here.
            val fieldIsValid = when (it) {
                FormField.Birthdate -> model.birthdate != null
                FormField.Description -> model.description.isNotNullOrEmpty()
                FormField.Uploader -> delegate.getFiles(model.uploaderId).isNotEmpty()
            }
            // Every field is still checked after a failure: invalid Birthdate with valid
            // Description gives false, with both entries in the map.
            formIsValid = formIsValid && fieldIsValid
            return@associateWithTo fieldIsValid
        }

        return formIsValid to result
    }

}
