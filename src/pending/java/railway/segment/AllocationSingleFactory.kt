package railway.segment

import app.railway.seats2.AllocationTypeSwitcherItem
import app.segment.PendingAllocationType
import qg.j_2
import qg.k_2
import ru.zenvinex.core.main.model.SegmentId

class AllocationSingleFactory {
    private fun emitAllocation(
        segmentId: SegmentId,
        allocationType: PendingAllocationType,
        emitter: k_2<AllocationTypeSwitcherItem>
    ) {
        // Emits exactly one item, built from the arguments as given; this path has no error
        // branch.
        emitter.onSuccess(AllocationTypeSwitcherItem(segmentId,allocationType))
    }

    /**
     * The item is only built when the j_2.h block runs, not when this method returns.
     */
    fun createAllocation(
        segmentId: SegmentId,
        allocationType: PendingAllocationType
    ): j_2<AllocationTypeSwitcherItem> = j_2.h { emitter ->
        emitAllocation(segmentId,allocationType, emitter)
    }
}
