/*
 * Supplies the repository's airline codes, reading them anew on each call.
 */
package airline.api

import search2.CodesSupplier

class GetAirlineCodes(private val airlinesRepo: AirlinesRepo) : CodesSupplier {

    override fun invoke(): List<String> = airlinesRepo.codes
}
