/*
 * Changes the selected packet type only in the Available state; Loading and Unavailable are
 * returned unchanged.
 */
package insurance

fun InsurancePacketsState.withSelectedType(newType: InsuranceType): InsurancePacketsState {
    return if (this is InsurancePacketsState.Available) {
        copy(selectedInsurancePacketType = newType)
    } else {
        this
    }
}
