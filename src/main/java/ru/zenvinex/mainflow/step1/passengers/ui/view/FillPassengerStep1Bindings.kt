/*
 * Each alias is a getter with no backing field that returns the binding's view on every read, so
 * it holds no state of its own. Being internal, the names are visible only within this module. A
 * renamed view id changes the binding's field and breaks only the line here that reads it.
 */
package ru.zenvinex.mainflow.step1.passengers.ui.view

import ru.zenvinex.mainflow.databinding.PassengerFullNameMergeBinding
import ru.zenvinex.mainflow.databinding.ViewFillPassengerStep1Binding
import ru.zenvinex.mainflow.databinding.ViewPassengerGenderBinding

// The names under which FillPassengerStep1View reads the views of its layouts.

internal val ViewFillPassengerStep1Binding.title get() = labelText
internal val ViewFillPassengerStep1Binding.subTitle get() = hintText
internal val ViewFillPassengerStep1Binding.passengerPassportNumber get() = textInput
internal val ViewFillPassengerStep1Binding.passengerContact get() = contactPassenger
internal val ViewFillPassengerStep1Binding.buttonHowSelectDoc get() = submitButton
internal val ViewFillPassengerStep1Binding.documentTypeSelector get() = documentTypeSelection
internal val ViewFillPassengerStep1Binding.countrySelector get() = countrySelection
internal val ViewFillPassengerStep1Binding.isPassportExpiredToggle get() = switchToggle
internal val ViewFillPassengerStep1Binding.passportExpirationSelector get() = secondDateInput
internal val ViewFillPassengerStep1Binding.bottomSpace get() = overlay

internal val ViewPassengerGenderBinding.editText get() = genderControl
/**
 * This labelText belongs to the gender layout's binding, a different view from the labelText
 * behind title above.
 */
internal val ViewPassengerGenderBinding.errorTextView get() = labelText

internal val PassengerFullNameMergeBinding.etPassengerFirstName get() = firstNameInput
internal val PassengerFullNameMergeBinding.etPassengerLastName get() = lastNameInput
internal val PassengerFullNameMergeBinding.etPassengerMiddleName get() = patronymicInput
internal val PassengerFullNameMergeBinding.noMiddleNameToggle get() = toggle
