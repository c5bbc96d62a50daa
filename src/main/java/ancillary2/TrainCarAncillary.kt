/*
 * Adds a car number, service class and boarding type to product info, which serves every Ancillary
 * member.
 */
package ancillary2

class TrainCarAncillary(
    private val carNumber: String,
    private val serviceClass: String,
    val type: BoardingType,
    private val info: AncProductInfo
) : AncillaryItem, Ancillary by info {

    enum class BoardingType {
        BY_DEMAND, BY_PASSENGER;
    }

}
