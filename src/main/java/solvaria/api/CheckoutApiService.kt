package solvaria.api

import app.sun.SunPercentageResult
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.core.main.model.SpacetimePoint

/**
 * The sun-position service: how much of a flight leg, from one place and time to another, is in
 * the sun on the left, on the right and in the night.
 */
interface CheckoutApiService {

    fun getSunPercentage(departurePoint: SpacetimePoint, arrivalPoint: SpacetimePoint): Single<SunPercentageResult>
}
