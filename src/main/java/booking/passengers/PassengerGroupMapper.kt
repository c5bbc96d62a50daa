/*
 * Turns a booking's passenger list into a PassengersGroup by mapping each entry with toPassenger,
 * using its zero-based position in the list as the passenger index.
 */
package booking.passengers

import passenger.PassengersGroup
import ru.zenvinex.booking.data.network.model.passengers_group.WithPassengersGroupJson

internal class PassengerGroupMapper {
    fun toPassengerGroup(passengersGroupJson: WithPassengersGroupJson) : PassengersGroup {
        return PassengersGroup.PassengersGroupFactory.create(
            passengersGroupJson.passengers.mapIndexed { index, json ->
                toPassenger(index, json)
            }
        )
    }
}
