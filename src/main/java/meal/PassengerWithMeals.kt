package meal

import androidx.compose.runtime.snapshots.SnapshotStateList
import java.io.Serializable
import ru.zenvinex.core.main.model.PassengerIndex
import travel.AgeGroup

/**
 * A passenger of a meal segment: the meals offered to them and the ones they have picked (a
 * snapshot list, so the screen follows each pick).
 */
data class PassengerWithMeals(
    val index: PassengerIndex,
    val id: String,
    val ageGroup: AgeGroup,
    val fullName: String,
    val availableMeals: List<Meal>,
    val selectedMeals: SnapshotStateList<Meal>,
) : Serializable {

    /** The age group, under the name the passenger's card reads. */
    val passengerAgeType: AgeGroup get() = ageGroup
}
