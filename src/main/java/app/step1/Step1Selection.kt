/*
 * Sealed set of targets the step-one view model emits through its shared flow for the screen to
 * scroll or navigate to.
 */
package app.step1

import app.document.validation.InputFieldBase

sealed class Step1Selection {

    class PassengerSelection(
        val index: Int,
        val inputField: Collection<InputFieldBase>
    ) : Step1Selection()

    data object RailwayCard : Step1Selection()

    data object PersonContact : Step1Selection()
}
