/*
 * Emits a description item for the carriage currently selected on a segment, lazily on
 * subscription. It looks up the segment and selection in RailwayState and finds the carriage whose
 * id equals the selection's carriageId. It then copies carriage and train details into a
 * CarriageDescriptionSeatsItem.
 */
package railway.segment

import app.carriage.Carriage
import app.railway.epics.RailwayState
import app.railway.seats2.CarriageDescriptionSeatsItem
import app.segment.PassengerSegment
import app.segment.SegmentSelection
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeEmitter
import accountlink.di.AccountLinkDependencies
import ru.zenvinex.core.main.model.SegmentId

class RailwaySegmentSource(
    private val railwayComponent: AccountLinkDependencies
) {
    private fun emitRailwaySegment(railwayState: RailwayState, segmentId: SegmentId, emitter: MaybeEmitter<CarriageDescriptionSeatsItem>) {
        // The non-null casts throw on a missing or differently typed entry; inside Maybe.create
        // that surfaces as onError.
        val train = railwayState.segments[segmentId] as PassengerSegment
        val segmentSelection = railwayState.selections[segmentId] as SegmentSelection

        // The !! throws when no carriage matches the selected id, so a stale selection produces an
        // error, not an empty Maybe.
        val carriage =
            train.findCarriage {
                it.matchesSegmentSelection(segmentSelection)
            }!!

        emitter.onSuccess(
            CarriageDescriptionSeatsItem(
                segmentId = segmentId,
                carriageTypeStringRes = railwayComponent.viewDependency.resolveTypeCode(carriage.type),
                carriageNumber = carriage.carriageNumber,
                carDescription = carriage.carDescription,
                serviceClassName = carriage.serviceClass,
                carrierName = carriage.carCarrier.name,
                trainNumber = train.trainNumber,
                trainName = train.brand.name
            )
        )
    }

    /**
     * Only the carriage id is compared; type and number in the selection are not checked.
     */
    private fun Carriage.matchesSegmentSelection(segmentSelection: SegmentSelection): Boolean = id == segmentSelection.carriageId

    fun railwaySegment(segmentId: SegmentId, railwayState: RailwayState): Maybe<CarriageDescriptionSeatsItem> =
        Maybe.create { emitter ->
            emitRailwaySegment(railwayState, segmentId, emitter)
        }
}
