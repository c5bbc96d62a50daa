package cyrovia.flow

import ancillary2.AncillaryItem
import app.ancillary3.AncillaryType

/**
 * The kind of an ordered product, as the ancillary screen's mapper sorts order items: its group.
 */
internal val AncillaryItem.type: AncillaryType
    get() = group
