package passenger.document

/**
 * The result of checking one passenger form field: NoValidationError when it passes, else the
 * error of its kind (document number, document status, name …).
 */
interface ValidationError
