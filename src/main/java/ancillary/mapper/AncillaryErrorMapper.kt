package ancillary.mapper

import app.ancillary3.AncillaryType
import ru.zenvinex.core.error.CyroviaException
import ru.zenvinex.feature_cyrovia.data.network.model.OrderItemWithStatusJson

/**
 * Groups the products requests and converts per-item errors into CyroviaException subtypes. A
 * type listed in no group of ancillaryGroups is never requested for products.
 */
object AncillaryErrorMapper {

    private val addItemsErrorConverter: (OrderItemWithStatusJson) -> Throwable =
        { response ->
            val message = "[addItems] ${response.error}: ${response.errorMessage}"
            when (response.error) {
                "ProductAlreadyExists" -> CyroviaException.ItemsAlreadyInOrder(message)
                else -> CyroviaException.UnknownException(message)
            }
        }

    /**
     * Only "OrderHasNotItems" becomes NoSuchItemsInOrder; every other code, including a null one,
     * becomes UnknownException. The message keeps the server's code and text behind a
     * "[removeItems]" prefix.
     */
    val removeItemsErrorConverter: (OrderItemWithStatusJson) -> Throwable =
        { response ->
            val message = "[removeItems] ${response.error}: ${response.errorMessage}"
            when (response.error) {
                "OrderHasNotItems" -> CyroviaException.NoSuchItemsInOrder(message)
                else -> CyroviaException.UnknownException(message)
            }
        }

    /**
     * Ancillary types that are requested together in one products request.
     */
    val ancillaryGroups: List<List<String>> = listOf(
        listOf(AncillaryType.BAGGAGE_ADDITIONAL.type),
        listOf(AncillaryType.SEAT_SELECTION.type),
        listOf(
            AncillaryType.ONLINE_REGISTRATION.type,
            AncillaryType.REFUND.type,
            AncillaryType.PRIORITY_SUPPORT.type,
            AncillaryType.GUARANTEE.type,
            AncillaryType.INSURANCE_PACKETS.type
        ),
        listOf(AncillaryType.RZD_BEDDING.type)
    )

}
