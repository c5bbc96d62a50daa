/*
 * Sealed root of the actions each item hands to its actionDispatcher.
 */
package specialservice.model

sealed interface SpecialServiceAction
