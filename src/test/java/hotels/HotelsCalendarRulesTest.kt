package hotels

import analytics.Analytics
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.common.text.asString
import app.hotels.HotelsComponent
import app.hotels.HotelsRouter
import app.hotels.calendar.HotelsCalendarFragment
import app.navigation.AppNavigator
import app.navigation.TabsProvider
import app.navigation6.MainFlowNavigator
import app.search.query.SingleDate
import calendar.args.SelectReturns
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.Calendar
import java.util.Date

/**
 * The rules of the hotel dates as the calendar screen's injector builds its view model over
 * the app's navigator: taps alternate between starting and closing a stay, a stay of more than 30
 * nights can't be applied, and Apply hands the stay back to the request. A return of a number of
 * days, as the flights' calendar picks it, reads from the fewest days to the most.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class HotelsCalendarRulesTest {

    private val navigator = MainFlowNavigator(inert(TabsProvider::class.java), inert(Analytics::class.java))
    private val results = mutableListOf<Any?>()

    private fun calendar(checkIn: Date, checkOut: Date) = HotelsCalendarFragment().run {
        HotelsRouter.from(object : HotelsComponent {
            override fun getRouter(): AppNavigator = navigator
        }).inject(this)
        navigator.observeResult(REQUEST) { results += it }
        hotelsCalendarViewModelFactory.create(REQUEST, checkIn, checkOut)
    }

    @Test
    fun tapsStartAndCloseAStayThatApplyHandsBack() {
        val viewModel = calendar(day(1), day(3))
        assertEquals(2, viewModel.selectedDaysCount.value)

        viewModel.selectDate(day(10))
        assertEquals(0, viewModel.selectedDaysCount.value)
        viewModel.onApply()
        assertEquals(emptyList<Any?>(), results)

        viewModel.selectDate(day(14))
        assertEquals(4, viewModel.selectedDaysCount.value)
        viewModel.onApply()
        assertEquals(listOf<Any?>(day(10) to day(14)), results)
    }

    @Test
    fun aStayOfMoreThanThirtyNightsCannotBeApplied() {
        val viewModel = calendar(day(1), day(32))
        assertNull(viewModel.selectedDaysCount.value)
        viewModel.onApply()
        assertEquals(emptyList<Any?>(), results)

        assertEquals(30, calendar(day(1), day(31)).selectedDaysCount.value)
    }

    @Test
    fun aReturnOfSeveralDaysReadsFromTheFewestDaysToTheMost() {
        val back = SelectReturns(SingleDate(LocalDate(2030, 3, 1)), null).withDateRange(3..7).backLabel!!
        assertEquals("Trip 3 — 7 days", back.asString(ApplicationProvider.getApplicationContext<android.content.Context>()))
    }

    private fun day(dayOfMonth: Int): Date = Calendar.getInstance().apply {
        clear()
        set(2030, Calendar.MARCH, 1)
        add(Calendar.DATE, dayOfMonth - 1)
    }.time

    /** An interface whose calls do nothing and answer the type's default. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> inert(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
        when (method.returnType) {
            Boolean::class.javaPrimitiveType -> false
            Int::class.javaPrimitiveType -> 0
            Long::class.javaPrimitiveType -> 0L
            else -> null
        }
    } as T

    private companion object {
        const val REQUEST = 7
    }
}
