/*
 * Serializable meal offer holding its price, a display text for that price and a preselection
 * flag.
 */
package meal

import cyrovia.ProductOffer
import java.io.Serializable
import ru.zenvinex.core.main.model.Price

data class Meal(
    val id: ProductOffer.Id,
    val name: String,
    val price: Price,
    val priceText: String,
    val preSelected: Boolean,
) : Serializable {

    // Meals are identified by their id only.
    override fun equals(other: Any?): Boolean {
        return other is Meal && id == other.id
    }

    /**
     * Kept in step with equals: two meals with the same id but a different name or price hash
     * alike and collapse into one in sets and map keys.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
