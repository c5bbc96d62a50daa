/*
 * Payload with the newer weight, null when unset, emitted on change.
 */
package specialservice.model

class ServiceWeight(val weight: Int?) : ServiceChange
