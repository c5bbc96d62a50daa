/*
 * Payload with the newer titleNum, possibly null, emitted when it differs.
 */
package specialservice.model

class ServiceTitle(val titleNum: Int?) : ServiceChange
