/*
 * The three states of the insurance packets screen: loading, unavailable, or available with the
 * selected type, the packets and their conditions.
 */
package insurance

sealed interface InsurancePacketsState {
    data object Loading : InsurancePacketsState
    data object Unavailable : InsurancePacketsState
    data class Available(
        val selectedInsurancePacketType: InsuranceType,
        val insurancePackets: List<InsurancePacketViewState>,
        val insuranceConditions: List<InsuranceConditionViewState>,
    ) : InsurancePacketsState
}
