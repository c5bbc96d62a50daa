/*
 * Passenger entity keyed by its index, holding an age group, created at the initial generation.
 */
package passenger2

import app.domain.entity.DomainEntity
import ru.zenvinex.core.main.model.PassengerIndex
import travel.AgeGroup

class PassengerAgeItem(
    val index: PassengerIndex,
    val ageType: AgeGroup,
) : DomainEntity<PassengerIndex>(
    id = index,
    generation = DomainEntity.Generation.initial,
)
