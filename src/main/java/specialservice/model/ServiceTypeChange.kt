/*
 * Payload pairing a newly set, non-null ServiceKind with the newer needMeasurement flag.
 */
package specialservice.model

import supportmodel.ServiceKind

class ServiceTypeChange(
    val type: ServiceKind,
    val needMeasurement: Boolean
) : ServiceChange
