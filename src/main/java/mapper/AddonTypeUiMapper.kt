/*
 * Converts each AdditionalServiceType constant to the AddonType constant with the same name, one
 * to one.
 */
package mapper

import addon.AddonType
import app.payment2.AdditionalServiceType

class AddonTypeUiMapper() {

    /**
     * The when has no else branch. A constant added to AdditionalServiceType without a matching
     * branch here stops compilation rather than falling through to a default.
     */
    fun toUiType(addonType: AdditionalServiceType): AddonType = when (addonType) {
        AdditionalServiceType.GUARANTEE -> AddonType.GUARANTEE
        AdditionalServiceType.COVERAGE -> AddonType.COVERAGE
        AdditionalServiceType.INSURANCE -> AddonType.INSURANCE
        AdditionalServiceType.ONLINE_REG -> AddonType.ONLINE_REG
        AdditionalServiceType.REFUND -> AddonType.REFUND
        AdditionalServiceType.VIP -> AddonType.VIP
        AdditionalServiceType.SEAT_SELECTION -> AddonType.SEAT_SELECTION
        AdditionalServiceType.PRIORITY_SUPPORT -> AddonType.PRIORITY_SUPPORT
        AdditionalServiceType.MEAL -> AddonType.MEAL
        AdditionalServiceType.RZD_BEDDING -> AddonType.RZD_BEDDING
        AdditionalServiceType.INSURANCE_PACKETS -> AddonType.INSURANCE_PACKETS
    }
}
