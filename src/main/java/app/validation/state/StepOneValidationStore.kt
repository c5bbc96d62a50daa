package app.validation.state

import settings.ConfigProvider

interface StepOneValidationStore {
    /**
     * Holds the step one config; the setter replaces it outright.
     */
    var stepOneValidationParams: ConfigProvider
}
