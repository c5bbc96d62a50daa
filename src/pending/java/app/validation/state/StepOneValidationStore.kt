package app.validation.state

import validation.ConfigProvider

interface StepOneValidationStore {
    /**
     * Holds the step one config; the setter replaces it outright.
     */
    var stepOneValidationParams: ConfigProvider
}
