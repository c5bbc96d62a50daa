/*
 * Pairs possibly missing guarantee content with the conversion flag.
 */
package app.guarantee

import app.content2.InformationGuarantee

internal data class GuaranteeInformationData(
    val informationGuarantee: InformationGuarantee?,
    val isGuaranteeConversionEnabled: Boolean,
)
