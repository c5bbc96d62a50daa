/*
 * Holds a non-negative maximum duration and clamps a TravelTimeFilter range to between zero and
 * that maximum.
 */
package app.filter

import app.search.filter3.TravelTimeFilter
import kotlin.math.max
import kotlin.math.min
import search.model.CountHolder

class DurationLimit(private val duration: Int) : CountHolder {

    init {
        // A negative duration throws IllegalStateException at construction; zero is allowed.
        check(getCount() >= 0) {
            "Длительность полета не может быть отрицательной"
        }
    }

    override fun getCount(): Int =
        duration

    fun clampDuration(target: TravelTimeFilter): TravelTimeFilter {

        // E.g. a limit of 300 turns -10..500 into 0..300.
        return TravelTimeFilter(
            durationRange = max(0, target.durationRange.first)..min(
                getCount(),
                target.durationRange.last
            )
        )
    }
}
