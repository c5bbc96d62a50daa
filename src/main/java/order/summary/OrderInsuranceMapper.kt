package order.summary

import app.mainflow.InsuranceMapper
import insurance2.getInsuranceAlfastrahCoverage
import ru.zenvinex.api.booking.model.steptwo.InsuranceJson
import ru.zenvinex.api.remote.models.additional.InsuranceAdditional

/**
 * An insurer counts when one of its products is chosen in the booking; a booking without insurance
 * holds none.
 */
class OrderInsuranceMapper : InsuranceMapper {

    override fun mapInsurance(insurance: InsuranceJson?): InsuranceAdditional {
        val products = insurance?.products.orEmpty()
        val providers = products.filter { it.selected }.map { it.provider }.toSet()
        return InsuranceAdditional(
            hasIngosstrah = PROVIDER_INGOS in providers,
            hasD2 = PROVIDER_D2 in providers,
            products = products.filter { it.code != getInsuranceAlfastrahCoverage() },
        )
    }

    private companion object {
        const val PROVIDER_INGOS = "ingos"
        const val PROVIDER_D2 = "d2"
    }
}
