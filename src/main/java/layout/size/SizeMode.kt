/*
 * Three size modes, each carrying a value taken from ServiceIds.
 */
package layout.size

import resources.ServiceIds

enum class SizeMode(val nameRes: Int) {

    MAXIMUM(ServiceIds.sizeModeMaximum),

    STANDARD(ServiceIds.sizeModeStandard),

    MINIMUM(ServiceIds.sizeModeMinimum)
}
