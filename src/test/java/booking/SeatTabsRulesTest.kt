/*
 * Two Robolectric checks of seat views, inflated by resource name inside a plain activity. The
 * first lays out PassengerTabLayout at 360×120 with two adults, the first carrying an infant in
 * seatType. It expects the infant's name to be visible on the first tab and only two tabs. The
 * second rebinds one TariffWarningViewHolder across several warning kinds and expects its link
 * button to be visible only while the non-refundable warning is bound.
 */
package booking

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.locale.codes.CurrencyCode
import app.railway.adapter.BirthdateAccompanyingTariffWarningCardAdapterItem
import app.railway.adapter.NonRefundableWarningCardAdapterItem
import app.railway.adapter.PupilTariffWarningCardAdapterItem
import currency.CurrencyTool
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import passengers.Passenger
import railway.seats.TariffWarningViewHolder
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.SegmentId
import ru.zenvinex.core.main.model.SegmentIndex
import ru.zenvinex.cyrovia.aviaseatselection.reserve_seats.view.widget.passenger_tabs.PassengerTabLayout
import java.util.Locale

/**
 * The seat picker's passenger tabs lie in a row and show the infant that travels on a passenger's seat; a
 * railway seat list's tariff warning card shows only its own warning's button.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class SeatTabsRulesTest {

    /**
     * The seatType of a passenger holds the infant travelling on that seat; every traveller in
     * this test has no seat yet.
     */
    private class Traveller(override val index: Int, override val name: String, override val seatType: Passenger?) : Passenger {
        override val status: Passenger.SeatStatus = Passenger.SeatStatus.NoSeat
    }

    @Test
    fun anInfantShowsOnItsAdultsTabWhenFreeSeatsAreNotRequired() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The layout is found by name at run time. If the name is not found, getIdentifier returns
        // 0 and inflating that id throws.
        val layout = activity.resources.getIdentifier("cyrovia_seats_reserving", "layout", activity.packageName)
        val tabs = (LayoutInflater.from(activity).inflate(layout, null) as PassengerTabLayout).apply {
            // A fixed currency tool: English locale, no cents, and one sign for every currency.
            currencyTool = object : CurrencyTool {
                override val locale: Locale = Locale.ENGLISH
                override fun isNeedCents(currency: CurrencyCode) = false
                override fun currencySign(currency: CurrencyCode) = "₽"
            }
        }
        activity.setContentView(tabs)
        // The infant with index 2 is not listed on its own; it is nested in the first adult's
        // seatType.
        tabs.setPassengers(listOf(Traveller(0, "ANNA PETROVA", Traveller(2, "MIKHAIL PETROV", null)), Traveller(1, "IVAN PETROV", null)), false, 0, emptyList())
        // Measured and laid out by hand so the tabs have the size of a 360-pixel-wide view before
        // their children are inspected.
        tabs.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY))
        tabs.layout(0, 0, 360, 120)
        val infant = tabs.getChildAt(0).findViewById<View>(activity.resources.getIdentifier("infantName", "id", activity.packageName))
        assertEquals(View.VISIBLE, infant.visibility)
        // Three passengers give only two tabs, because the infant gets no tab of its own.
        assertEquals(2, tabs.childCount)
    }

    @Test
    fun aRecycledTariffWarningCardKeepsNoNonRefundableButton() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = activity.resources.getIdentifier("item_railway_seats_tariff_warning", "layout", activity.packageName)
        val holder = TariffWarningViewHolder(LayoutInflater.from(activity).inflate(layout, null)) {}
        val button = holder.itemView.findViewById<View>(activity.resources.getIdentifier("informationCardLinkButton", "id", activity.packageName))
        val segment = SegmentId(RecordIndex(0), SegmentIndex(0))
        // The same holder is bound again and again, as a recycled card would be, so each bind must
        // set the button's visibility itself.
        holder.bind(NonRefundableWarningCardAdapterItem(segment), emptyList())
        assertEquals(View.VISIBLE, button.visibility)
        // the same card recycled for the pupil's and the accompanying birthdate's warnings
        holder.bind(PupilTariffWarningCardAdapterItem(segment), emptyList())
        // Binding the pupil warning after the non-refundable one must hide the button that the
        // earlier bind showed.
        assertEquals(View.GONE, button.visibility)
        holder.bind(NonRefundableWarningCardAdapterItem(segment), emptyList())
        holder.bind(BirthdateAccompanyingTariffWarningCardAdapterItem(segment), emptyList())
        // The accompanying-birthdate warning also hides the button after a non-refundable bind, so
        // this warning kind resets it as well.
        assertEquals(View.GONE, button.visibility)
    }
}
