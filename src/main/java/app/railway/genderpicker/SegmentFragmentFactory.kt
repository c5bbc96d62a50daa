package app.railway.genderpicker

import app.router.Direction as Destination
import destinations.FragmentDestination
import ru.zenvinex.core.main.model.SegmentId

object SegmentFragmentFactory {

    /**
     * Создаёт экран с фрагментом для сегмента [segmentId].
     *
     * @param segmentId ID сегмента, передаётся во фрагмент через [SegmentArgs].
     */
    fun buildSegmentScreen(segmentId: SegmentId): Destination {

        // segmentId is captured by the lambda and handed over inside SegmentArgs, which is
        // Serializable.
        return FragmentDestination(
            RailwayCalreNiaFragment::class.java.name,
            factory = { RailwayCalreNiaFragment.newInstance(SegmentArgs(segmentId)) },
        )
    }
}
