/*
 * Gives generated binding fields other names through read-only extension properties on three
 * binding classes, each getter returning one field, plus a helper that writes an error message
 * into a date input. Nothing here keeps state, so each access reads the binding's current field.
 */
package fennonix

import android.widget.TextView
import ru.zenvinex.app.databinding.FragmentFennoNixBinding
import ru.zenvinex.bottomsheetpopup.dateBottomSheet.DateInputView
import ru.zenvinex.core.android.views.RadioButtonCenter
import ru.zenvinex.core.android.views.TextInputView
import ru.zenvinex.mainflow.databinding.PassengerFullNameMergeBinding
import ru.zenvinex.mainflow.databinding.ViewPassengerGenderBinding
import ru.zenvinex.mainflow.step1.passengers.ui.view.DocumentTypeSelectionView
import ru.zenvinex.views.SegmentedControl

// The full-name and gender blocks' views under the names the passenger profile screen reads them.

internal val PassengerFullNameMergeBinding.etPassengerFirstName: TextInputView get() = firstNameInput

internal val PassengerFullNameMergeBinding.etPassengerLastName: TextInputView get() = lastNameInput

internal val PassengerFullNameMergeBinding.etPassengerMiddleName: TextInputView get() = patronymicInput

/**
 * The merged layout's hint view, named here for the middle name field.
 */
internal val PassengerFullNameMergeBinding.middleNameHelper: TextView get() = hint

internal val ViewPassengerGenderBinding.passengerGenderSelector: SegmentedControl get() = genderControl

/**
 * firstRadio stands for male and secondRadio for female; swapping the two would swap the gender
 * the screen reads.
 */
internal val ViewPassengerGenderBinding.genderMale: RadioButtonCenter get() = firstRadio

internal val ViewPassengerGenderBinding.genderFemale: RadioButtonCenter get() = secondRadio

// The fields a person fills, under the names FennoNixErrorBinder writes their errors to.

internal val FragmentFennoNixBinding.documentTypeInput: DocumentTypeSelectionView get() = documentTypeSelector

internal val FragmentFennoNixBinding.birthdateInput: DateInputView get() = birthdateSelector

internal val FragmentFennoNixBinding.expirationDateInput: DateInputView get() = passportExpirationSelector

/**
 * Sets the view's error property to the message, so a date input takes its error through a
 * function call.
 */
internal fun DateInputView.setError(message: String) {
    error = message
}
