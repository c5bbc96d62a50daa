/*
 * Stateless singleton ValidationError, so every reference is the same instance.
 */
package passenger.document

object EmptyValidationResult : ValidationError
