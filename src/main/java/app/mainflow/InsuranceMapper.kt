/*
 * Maps a nullable insurance JSON model to an insurance additional model.
 */
package app.mainflow

import ru.zenvinex.api.booking.model.steptwo.InsuranceJson
import ru.zenvinex.api.remote.models.additional.InsuranceAdditional

interface InsuranceMapper {
    fun mapInsurance(insurance: InsuranceJson?): InsuranceAdditional
}
