/*
 * Carries only product info and exposes it solely through delegated Ancillary members.
 */
package ancillary2

data class GuaranteeAncillary(
    private val info: AncProductInfo,
) : Ancillary by info, AncillaryItem
