/*
 * Payload with the whole newer error map, emitted when error maps differ.
 */
package specialservice.model

import form.ValidationError

class ServiceErrors(val errors: Map<ServiceField, ValidationError?>) : ServiceChange
