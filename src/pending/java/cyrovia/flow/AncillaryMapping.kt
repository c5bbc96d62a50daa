package cyrovia.flow

import ancillary2.AncillaryItem
import app.ancillary3.AncillaryScreenData

/**
 * Turns one screen's data into the ancillary items shown for it.
 */
interface AncillaryMapping : (AncillaryScreenData) -> List<AncillaryItem>
