/*
 * Backs the child-ticket upload form: edit handlers copy values into formState, validateFields()
 * runs FormValidator and writes per-field results back, and getData() builds an
 * AdditionalTicketForm only when every field passes; file handling is delegated to the
 * FileUploader.
 */
package app.uploader.form

import androidx.lifecycle.MutableLiveData
import attachment.AttachmentToken
import fileuploader.FileUploader
import form.FormDataProvider
import formfield.FormField
import java.util.Date
import ru.zenvinex.core.main.model.getPassengerAgeGroup
import ticketform.AdditionalTicketForm
import travel.AgeGroup

internal class UploaderFormViewModel(
    private val uploaderViewModelDelegate: FileUploader,
    private val lastDepartureDate: Date?,
    private val setSendButtonEnabled: (Boolean) -> Unit
) : FormDataProvider, FileUploader by uploaderViewModelDelegate {

    /**
     * Starts with a new uploader id, under which this form's files are looked up.
     */
    val formState = MutableLiveData(ChildTicketFormViewState(nextUploaderId()))

    override fun getData(): AdditionalTicketForm? {
        // Validation also rewrites formState.errors, so calling getData() updates the shown
        // errors.
        if (!isFormValid()) return null
        // Returns null when formState has no value or the birthdate is missing.
        return formState.value?.let { data ->
            AdditionalTicketForm(
                birthdate = data.birthdate ?: return null,
                description = data.description,
                files = getFiles(data.uploaderId).map { AttachmentToken(it.token) }
            )
        }
    }

    fun onBirthdateChanged(birthdate: Date?) {
        val adult = birthdate.getPassengerAgeGroup(lastDepartureDate) == AgeGroup.ADULT
        // The send button is enabled only when the age group computed with lastDepartureDate is
        // not ADULT.
        setSendButtonEnabled(adult.not())
        // Replaces the whole errors map, marking only Birthdate as passing and dropping other
        // fields' results.
        formState.value = formState.value?.copy(
            birthdate = birthdate,
            isAdult = adult,
            errors = mapOf(FormField.Birthdate to true)
        )
    }

    fun onDescriptionChanged(description: String) {
        formState.value = formState.value?.copy(
            description = description,
            errors = mapOf(FormField.Description to true)
        )
    }

    fun isFormValid(): Boolean {
        return validateFields(FormField.values())
    }

    fun isFieldValid(field: FormField): Boolean {
        return validateFields(arrayOf(field))
    }

    fun validateFields(fields: Array<FormField>): Boolean {
        val source = formState.value ?: return false
        FormValidator.validate(
            model = source,
            delegate = this,
            fields = fields
        ).also {
            formState.value = formState.value?.copy(errors = it.second)
            return it.first
        }
    }

}
