package fennonix

import app.passenger3.getBirthdateErrorRes
import app.passenger3.getContactStateRes
import app.passenger3.getExpiryStateRes
import app.passenger3.getMiddleNameStateRes
import app.passenger3.getNameFieldStateRes
import app.passenger3.getPassportErrorRes
import app.passenger3.getTransportTypeRes
import app.ui.debounce
import app.ui.observeNonNull
import document.validation.BirthdateError
import document.validation.DocumentFieldName
import document.validation.DocumentNumberError
import document.validation.DocumentTypeError
import document.validation.ExpirationDateError
import document.validation.FieldError
import document.validation.FirstNameError
import document.validation.LastNameError
import document.validation.MiddleNameError
import passenger.edit.PassengerEditViewModel
import app.resources.StringRes
import ru.zenvinex.app.databinding.FragmentFennoNixBinding
import ru.zenvinex.core.android.views.TextInputView
import ru.zenvinex.mainflow.databinding.PassengerFullNameMergeBinding

/**
 * Shows validation errors from the view model on the passenger profile inputs, but only on fields
 * listed in changedFields.
 */
class FennoNixErrorBinder(
    private val fragment: FennoNixFragment,
    private val viewModel: PassengerEditViewModel,
    private val ui: FragmentFennoNixBinding,
    private val uiFullName: PassengerFullNameMergeBinding
) {

    private fun resolveString(resId: Int): String {
        return fragment.getString(resId)
    }

    /**
     * Any non-birthdate error, or null, clears the field's error text.
     */
    private fun handleBirthdateFieldError(error: FieldError?) {
        val message = when (error) {
            is BirthdateError -> resolveString(error.getTransportTypeRes())
            else -> ""
        }
        ui.birthdateInput.setError(message)
    }

    private fun handleDocumentNumberFieldError(error: FieldError?) {
        val message = when (error) {
            is DocumentNumberError -> resolveString(error.getPassportErrorRes())
            else -> ""
        }
        ui.documentNumberInput.setError(message)
    }

    /**
     * BirthdayNotSelected is checked before the general DocumentTypeError case, so that subtype
     * clears the text.
     */
    private fun handleDocumentTypeFieldError(error: FieldError?) {
        val message = when (error) {
            is DocumentTypeError.BirthdayNotSelected -> ""
            is DocumentTypeError -> resolveString(error.getBirthdateErrorRes())
            else -> ""
        }
        ui.documentTypeInput.setError(message)
    }

    private fun handleExpirationDateFieldError(error: FieldError?) {
        val message = when (error) {
            is ExpirationDateError -> resolveString(error.getExpiryStateRes())
            else -> ""
        }
        ui.expirationDateInput.setError(message)
    }

    /**
     * Null clears the error, and an unmatched non-null error shows the generic field message.
     */
    private fun applyFieldError(inputView: TextInputView, error: FieldError?) {
        val message = when (error) {
            is FirstNameError -> resolveString(error.getNameFieldStateRes())
            is LastNameError -> resolveString(error.getMiddleNameStateRes())
            is MiddleNameError -> resolveString(error.getContactStateRes())
            else -> {
                if (error == null) {
                    ""
                } else {
                    resolveString(StringRes.genericFieldError)
                }
            }
        }
        inputView.setError(message)
    }

    private fun handleValidationErrors(validationErrors: Set<FieldError>) {
        // Throws if changedFields has no value yet when errors arrive.
        val changedFields = requireNotNull(viewModel.getChangedFields().value)

        // Only fields contained in changedFields get their error state updated.
        val errorSetters = mapOf<DocumentFieldName, (FieldError?) -> Unit>(
            DocumentFieldName.Birthdate to ::handleBirthdateFieldError,
            DocumentFieldName.DocumentType to ::handleDocumentTypeFieldError,
            DocumentFieldName.DocumentNumber to ::handleDocumentNumberFieldError,
            DocumentFieldName.ExpirationDate to ::handleExpirationDateFieldError,
            DocumentFieldName.FirstName to { error ->
                applyFieldError(uiFullName.etPassengerFirstName, error)
            },
            DocumentFieldName.LastName to { error ->
                applyFieldError(uiFullName.etPassengerLastName, error)
            },
            DocumentFieldName.MiddleName to { error ->
                applyFieldError(uiFullName.etPassengerMiddleName, error)
            }
        ).filterKeys(changedFields::contains).toMutableMap()

        // Removing the setter means only the first error per field is shown, and later errors for
        // that field are dropped. Errors for fields not in changedFields find no setter and are
        // skipped.
        validationErrors.forEach { error ->
            when (error) {
                is BirthdateError -> errorSetters.remove(DocumentFieldName.Birthdate)?.invoke(error)
                is DocumentTypeError -> errorSetters.remove(DocumentFieldName.DocumentType)
                    ?.invoke(error)

                is DocumentNumberError -> errorSetters.remove(DocumentFieldName.DocumentNumber)
                    ?.invoke(error)

                is ExpirationDateError -> errorSetters.remove(DocumentFieldName.ExpirationDate)
                    ?.invoke(error)

                is FirstNameError -> errorSetters.remove(DocumentFieldName.FirstName)?.invoke(error)
                is LastNameError -> errorSetters.remove(DocumentFieldName.LastName)?.invoke(error)
                is MiddleNameError -> errorSetters.remove(DocumentFieldName.MiddleName)
                    ?.invoke(error)
                else -> Unit
            }
        }

        // Remaining fields have no error, so their error text is cleared.
        errorSetters.forEach { (_, setter) ->
            setter(null)
        }
    }

    /**
     * Emissions are debounced by 300 and observed for the fragment's lifetime.
     */
    fun observeValidationErrors() {
        viewModel.getValidationErrors()
            .debounce(300L)
            .observeNonNull(
                owner = fragment,
                observer = ::handleValidationErrors
            )
    }
}
