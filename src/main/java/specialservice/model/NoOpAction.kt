/*
 * Stateless singleton SpecialServiceAction, so every use shares one instance.
 */
package specialservice.model

object NoOpAction : SpecialServiceAction
