/*
 * Payload with the newer width, null when unset, emitted on change.
 */
package specialservice.model

class ServiceWidth(val width: Int?) : ServiceChange
