package app.hotels

import app.hotels.calendar.HotelsCalendarFragment
import app.hotels.calendar.HotelsCalendarViewModel
import java.util.Date

/**
 * Injects the hotel screens opened over the search from the host's [HotelsComponent]: the
 * calendar gets the factory of its view model, bound to the component's navigator.
 */
class HotelsRouter private constructor(private val component: HotelsComponent) {

    fun inject(target: HotelsCalendarFragment) {
        target.hotelsCalendarViewModelFactory = object : HotelsCalendarViewModel.Factory {
            override fun create(requestId: Int?, dateCheckIn: Date?, dateCheckOut: Date?) =
                HotelsCalendarViewModel(component.getRouter(), requestId, dateCheckIn, dateCheckOut)
        }
    }

    companion object {
        fun from(component: HotelsComponent): HotelsRouter = HotelsRouter(component)
    }
}
