/*
 * Event listing the codes whose selection an agreement changed.
 */
package insurance2

import insurance2.InsuranceAgreement.InsuranceCode
import search.params.SearchVariantBase

data class InsuranceChanged(private val codes: List<InsuranceCode>) : SearchVariantBase()
