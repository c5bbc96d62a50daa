/*
 * Pairs an agreement's insurance product with its optional descriptive content.
 */
package app.insurance

import app.content2.InsuranceContent
import insurance2.InsuranceAgreement

data class InsuranceItem(
    val product: InsuranceAgreement.InsuranceItem,
    val description: InsuranceContent?,
)
