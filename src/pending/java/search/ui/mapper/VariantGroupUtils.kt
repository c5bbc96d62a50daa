package search.ui.mapper

import place.AirlineCode
import ru.zenvinex.core.main.model.Price
import app.search.model.Segment
import searchmodel.Variant
import searchmodel.VariantGroup

internal object VariantGroupUtils {
    const val TIME_FORMAT = "HH:mm"

    private val groupRzdCarrierCode = "RZD".let(::AirlineCode)

    fun groupPrice(variantGroup: VariantGroup): Price = variantGroup.variant.price

    /**
     * Throws if there are no trips or the first trip has no segments.
     */
    fun firstSegment(variant: Variant): Segment = variant.trips[0].segments[0]

    fun rzdGroupCode(): AirlineCode = VariantGroupUtils.groupRzdCarrierCode

    /**
     * Direct means a single segment in the first trip; later trips are not checked.
     */
    fun isDirect(variantGroup: VariantGroup): Boolean = variantGroup.variant.trips.first().segments.size == 1
}
