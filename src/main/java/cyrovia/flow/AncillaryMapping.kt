/*
 * A function from AncillaryScreenData to a list of AncillaryItem values.
 */
package cyrovia.flow

import app.ancillary3.AmountConverter as AncillaryItem
import app.ancillary3.AncillaryScreenData

interface AncillaryMapping : (AncillaryScreenData) -> List<AncillaryItem>
