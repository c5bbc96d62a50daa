/*
 * Interface that exposes the form store and validation helpers; its empty companion lets factory
 * extensions attach to it.
 */
package app.travel3

import app.validation.state.StepOneValidationStore
import document.validation.FieldValidatorsFactory

interface TravelApi {
    val dependencies: StepOneValidationStore
    val store: TravelFormStore
    val router: FieldValidatorsFactory

    companion object ApiHolder
}
