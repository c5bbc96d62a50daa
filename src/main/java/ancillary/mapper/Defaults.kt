package ancillary.mapper

import ancillary2.AncProductInfo
import ancillary2.OnlineRegistrationAncillary
import ru.zenvinex.feature_cyrovia.data.network.model.products.OnlineRegistrationPositionJson

/**
 * Maps an online check-in product with a seat wish (AncProductMapper's galveRoAncMapper): the
 * place across and along the cabin, each given by its index.
 */
class Defaults {

    fun map(json: OnlineRegistrationPositionJson, info: AncProductInfo): OnlineRegistrationAncillary =
        OnlineRegistrationAncillary(
            position = OnlineRegistrationAncillary.SeatPosition(
                across = OnlineRegistrationAncillary.SeatAcross.fromIndex(json.across),
                along = OnlineRegistrationAncillary.SeatAlong.fromIndex(json.along),
            ),
            info = info,
        )
}
