/*
 * Event recorded by create for a newly built agreement.
 */
package insurance2

import search.params.SearchVariantBase

data object InsurancesCreated : SearchVariantBase()
