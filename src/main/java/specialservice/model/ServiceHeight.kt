/*
 * Payload with the newer height, null when unset, emitted on change.
 */
package specialservice.model

class ServiceHeight(val height: Int?) : ServiceChange
