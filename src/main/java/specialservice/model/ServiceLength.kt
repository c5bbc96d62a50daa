/*
 * Payload with the newer length, null when unset, emitted on change.
 */
package specialservice.model

class ServiceLength(val length: Int?) : ServiceChange
