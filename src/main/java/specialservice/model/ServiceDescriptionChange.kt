/*
 * Payload with the newer description text, emitted when descriptions differ.
 */
package specialservice.model

class ServiceDescriptionChange(val description: String) : ServiceChange
