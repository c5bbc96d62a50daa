/*
 * Combines the items of a segment's seat-selection screen into one stream: header, carriage types,
 * storey picker, segment details, carriage description, allocation switcher and confirmation. Each
 * source's error is turned into completion. A mapper that fails or finds its data missing
 * therefore leaves its item out, while the rest still arrive.
 */
package railway.segment

import app.railway.epics.RailwayState
import app.segment.PendingAllocationType
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import garvivia.GarviViaItem
import ru.zenvinex.core.main.model.SegmentId

class RailwaySelectionMapper(
    private val headerMapper: HeaderMapper,
    private val carriageTypePickerMapper: CarriageTypePicker,
    private val storeyPickerMapper: StoreyPickerMapper,
    private val carriagePickerMapper: SegmentDetailsMapper,
    private val carriageDescriptionMapper: RailwaySegmentSource,
    private val selectionTypeSwitcherMapper: AllocationSingleFactory,
    private val confirmationMapper: ConfirmationMapper,
) {
    fun observeSelection(
        state: RailwayState,
        segmentId: SegmentId,
        allocationType: PendingAllocationType,
    ): Flowable<GarviViaItem> {
        // Merging subscribes to all seven sources; items appear as each source succeeds, and empty
        // ones add nothing.
        return Maybe.mergeArray(
            headerMapper.observeHeader(
                segmentId, state.segments[segmentId]
            ).onErrorComplete(),
            carriageTypePickerMapper.carriageTypes(segmentId, state).onErrorComplete(),
            storeyPickerMapper.observeStoreyPicker(
                segmentId, state
            ).onErrorComplete(),
            carriagePickerMapper.segmentDetails(segmentId, state).onErrorComplete(),
            carriageDescriptionMapper.railwaySegment(segmentId, state).onErrorComplete(),
            selectionTypeSwitcherMapper.createAllocation(segmentId, allocationType).onErrorComplete(),
            confirmationMapper.observeConfirmation(segmentId, state).onErrorComplete()
        )
    }

}
