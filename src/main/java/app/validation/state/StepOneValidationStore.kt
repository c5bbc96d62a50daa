package app.validation.state

import app.validation.state.StepOneValidationParams as ConfigProvider

interface StepOneValidationStore {
    /**
     * Holds the step one config; the setter replaces it outright.
     */
    var stepOneValidationParams: ConfigProvider

    /** The same params, as the passenger checks read them. */
    val params: ConfigProvider get() = stepOneValidationParams
}
