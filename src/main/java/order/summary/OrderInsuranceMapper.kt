package order.summary

import app.mainflow.InsuranceMapper
import ru.zenvinex.api.booking.model.steptwo.InsuranceJson
import ru.zenvinex.api.remote.models.additional.InsuranceAdditional

/**
 * An insurer counts when one of its products is chosen in the booking.
 */
class OrderInsuranceMapper : InsuranceMapper {

    override fun mapInsurance(insurance: InsuranceJson): InsuranceAdditional {
        val providers = insurance.products.filter { it.selected }.map { it.provider }.toSet()
        return InsuranceAdditional(
            hasIngosstrah = PROVIDER_INGOS in providers,
            hasD2 = PROVIDER_D2 in providers,
        )
    }

    private companion object {
        const val PROVIDER_INGOS = "ingos"
        const val PROVIDER_D2 = "d2"
    }
}
