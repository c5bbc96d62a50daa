/*
 * Wraps a segment id and pending allocation type into a lazy Maybe. On each subscription it emits
 * one AllocationTypeSwitcherItem.
 */
package railway.segment

import app.railway.seats2.AllocationTypeSwitcherItem
import app.segment.PendingAllocationType
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeEmitter
import ru.zenvinex.core.main.model.SegmentId

class AllocationSingleFactory {
    /**
     * This always calls onSuccess, so the Maybe never completes empty. A throw while building the
     * item is routed by Maybe.create to onError.
     */
    private fun emitAllocation(
        segmentId: SegmentId,
        allocationType: PendingAllocationType,
        emitter: MaybeEmitter<AllocationTypeSwitcherItem>
    ) {
        emitter.onSuccess(AllocationTypeSwitcherItem(segmentId,allocationType))
    }

    /**
     * The item is only built when the Maybe.create block runs, not when this method returns.
     */
    fun createAllocation(
        segmentId: SegmentId,
        allocationType: PendingAllocationType
    ): Maybe<AllocationTypeSwitcherItem> = Maybe.create { emitter ->
        emitAllocation(segmentId,allocationType, emitter)
    }
}
