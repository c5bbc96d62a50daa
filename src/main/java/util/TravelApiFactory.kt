package util

import app.travel3.TravelApi
import app.travel3.TravelApiDependencies
import app.travel3.TravelFormStore
import app.validation.state.StepOneValidationStore
import app.validation.state.StepOneValidationStoreImpl
import document.validation.DefaultFieldValidatorsFactory
import document.validation.FieldValidatorsFactory

/**
 * Builds the passengers' session (TravelApi): one form store for the travellers, starting with the
 * given document country, the step's validation parameters and the document fields' validators.
 */
object TravelApiFactory {

    fun factory(): Factory = Factory

    object Factory {
        fun create(deps: TravelApiDependencies, defaultDocumentCountryCode: String): TravelApi =
            Session(TravelFormStore(defaultDocumentCountryCode))
    }

    private class Session(override val store: TravelFormStore) : TravelApi {
        override val dependencies: StepOneValidationStore = StepOneValidationStoreImpl()
        override val router: FieldValidatorsFactory = DefaultFieldValidatorsFactory
    }
}
