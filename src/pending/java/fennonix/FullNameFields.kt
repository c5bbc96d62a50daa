package fennonix

import ru.zenvinex.core.android.views.TextInputView
import ru.zenvinex.mainflow.databinding.PassengerFullNameMergeBinding

// The full-name block's inputs under the names the passenger profile screen reads them.

internal val PassengerFullNameMergeBinding.etPassengerFirstName: TextInputView get() = firstNameInput

internal val PassengerFullNameMergeBinding.etPassengerLastName: TextInputView get() = lastNameInput

internal val PassengerFullNameMergeBinding.etPassengerMiddleName: TextInputView get() = patronymicInput
