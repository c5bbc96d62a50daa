/*
 * Bundles HTML text with agreement data and rules for per-itinerary rule blocks.
 */
package app.agreement

import pelmetix.AgreementData
import ru.zenvinex.mainflow.data.network.model.rules.RuleJson

data class AgreementDecorationData(
    val decoratedText: String,
    val data: AgreementData,
    val rules: List<RuleJson>
)
