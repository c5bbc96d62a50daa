package app.document.validation

/**
 * A passenger form error that the form shows at a field (InputFieldBase) or above the passengers
 * (PassengerRule).
 */
interface ErrorView
