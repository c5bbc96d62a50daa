/*
 * Holds one passenger's meal choice: the meals they can pick from and a Compose-observable list of
 * the meals they picked, kept serializable with the rest of the meal data.
 */
package meal

import androidx.compose.runtime.snapshots.SnapshotStateList
import java.io.Serializable
import ru.zenvinex.core.main.model.PassengerIndex
import travel.AgeGroup

data class PassengerWithSelectedMeals(
    val index: PassengerIndex,
    val id: String,
    val passengerAgeType: AgeGroup?,
    val fullName: String,
    val availableMeals: List<Meal>,
    val selectedMeals: SnapshotStateList<Meal>,
) : Serializable {

    // availableMeals are left out; selected meals are compared by their current content
    override fun equals(other: Any?): Boolean =
        other is PassengerWithSelectedMeals &&
            index == other.index &&
            id == other.id &&
            passengerAgeType == other.passengerAgeType &&
            fullName == other.fullName &&
            selectedMeals.toList() == other.selectedMeals.toList()

    /**
     * Hashes exactly the fields that equals compares, and leaves availableMeals out, so equal
     * objects get equal hashes; hashing a copy of selectedMeals means the result changes whenever
     * the selection changes.
     */
    override fun hashCode(): Int {
        var result = index.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + (passengerAgeType?.hashCode() ?: 0)
        result = 31 * result + fullName.hashCode()
        result = 31 * result + selectedMeals.toList().hashCode()
        return result
    }
}
