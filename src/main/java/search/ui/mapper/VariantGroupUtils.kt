/*
 * Holds shared helpers for grouping variant groups: price and first segment come from a group's
 * first variant, and directness is judged by the first trip. All railway carriers share one
 * grouping code.
 */
package search.ui.mapper

import place.AirlineCode
import ru.zenvinex.core.main.model.Price
import app.search.model.Segment
import app.search.model.SearchVariant as Variant
import app.search.model.SearchVariantGroup as VariantGroup

internal object VariantGroupUtils {
    const val TIME_FORMAT = "HH:mm"

    private val groupRzdCarrierCode = "RZD".let(::AirlineCode)

    fun groupPrice(variantGroup: VariantGroup): Price = variantGroup.firstVariant.price

    /**
     * Throws IndexOutOfBoundsException when the variant has no trips or its first trip has no
     * segments.
     */
    fun firstSegment(variant: Variant): Segment = variant.trips[0].segments[0]

    fun rzdGroupCode(): AirlineCode = VariantGroupUtils.groupRzdCarrierCode

    /**
     * Only the first trip is checked, so a later trip with transfers still counts as direct.
     */
    fun isDirect(variantGroup: VariantGroup): Boolean = variantGroup.firstVariant.trips.first().segments.size == 1
}
