/*
 * Stateless singleton ValidationError with no payload, a separate object from
 * EmptyValidationResult.
 */
package passenger.document

object NoValidationError : ValidationError
