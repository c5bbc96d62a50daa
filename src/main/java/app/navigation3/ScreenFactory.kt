/*
 * Builds the navigation Directions of the booking flow, each under a string key. Itinerary and
 * login open as bottom sheets through BottomSheetScreen.create, while step1, step2 and payment are
 * FragmentDestinations. Each Direction carries a lambda, so its fragment is created only when that
 * lambda is invoked with a FragmentFactory, not when the Direction is built.
 */
package app.navigation3

import booking.analytics.BaseTicketAnalyticsParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import destinations.FragmentDestination
import itinerary.ItineraryFragment
import ru.zenvinex.itinerary.navigation.ItineraryScreenParams as ItineraryArgs
import ru.zenvinex.itinerary.navigation.ItineraryStep as ItinerarySource
import itineraryparams.ItineraryParams
import app.navigation6.BottomSheetScreen
import mainflow.step_payment.root.StepPaymentFragment
import app.router.Direction
import app.step1.Step1Fragment
import app.step2.ui.Step2Fragment

object ScreenFactory {

    /**
     * Internal, so only this module can open it; params and from are captured and reused each time
     * the lambda is invoked.
     */
    internal fun bookingItineraryScreen(params: ItineraryParams, from: ItinerarySource): Direction {
        return BottomSheetScreen.create(
            "booking_itinerary", factory = { createBookingItineraryFragment(params, from, it) }
        )
    }

    fun loginScreen(loginFragmentFactory: LoginFragmentFactory): Direction {
        return BottomSheetScreen.create(
            "login", factory = { createLoginSheet(loginFragmentFactory, it) }
        )
    }

    fun step1Screen(): Direction {
        return FragmentDestination("step1", factory = { createStep1Fragment(it) })
    }

    fun step2Screen(): Direction {
        return FragmentDestination("step2", factory = { createStep2Fragment(it) })
    }

    fun paymentScreen(): Direction {
        return FragmentDestination("payment", factory = { createPaymentFragment(it) })
    }

    private fun createBookingItineraryFragment(params: ItineraryParams, from: ItinerarySource, factory: FragmentFactory): BottomSheetDialogFragment {
        // A fresh analytics params object is made for each fragment and is combined with params
        // and from in ItineraryArgs.Log.
        val analyticsParams = BaseTicketAnalyticsParams()
        return ItineraryFragment.newInstance(
            ItineraryArgs.Log(params, analyticsParams, from),
            true,
        )
    }
    private fun createLoginSheet(
        loginFragmentFactory: LoginFragmentFactory,
        factory: FragmentFactory,
    ): BottomSheetDialogFragment {
        // The login sheet is whatever the supplied LoginFragmentFactory returns, so that
        // implementation decides the fragment's type.
        return loginFragmentFactory.createFragment()
    }

    private fun createStep1Fragment(factory: FragmentFactory): Fragment {
        return Step1Fragment.create()
    }

    private fun createStep2Fragment(factory: FragmentFactory): Fragment {
        return Step2Fragment.newInstance()
    }

    private fun createPaymentFragment(factory: FragmentFactory): Fragment {
        return StepPaymentFragment.create()
    }
}
