/*
 * Builds the app's orders database on the test application and checks its order and trip DAOs.
 * Each test gets a fresh database from open and closes it in close. Writes go through onIo, and
 * trips are tied to orders by the order id passed to trip. Order lists are read by category as a
 * stream whose first emission is mapped by toOrderEntities.
 */
package orders

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.avia.model.FlightKey
import app.order3.toOrderEntities
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import place.AirlineCode
import place.FlightNumbers
import ru.zenvinex.api.booking.model.Part
import ru.zenvinex.data.room.ZenvinexRoomDatabase
import ru.zenvinex.data.room.entity.OrderEntity
import ru.zenvinex.data.room.entity.TripEntity

/**
 * The order list's offline cache: the orders database as the app builds it, through its generated
 * DAOs.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class OrderCacheTest {

    /**
     * Set before each test by open and closed after it, so each test works on its own instance.
     */
    private lateinit var database: ZenvinexRoomDatabase

    @Before
    fun open() {
        database = Room.databaseBuilder(
            ApplicationProvider.getApplicationContext(),
            ZenvinexRoomDatabase::class.java,
            "orders_database",
        ).build()
    }

    @After
    fun close() = database.close()

    @Test
    fun ordersComeBackByCategoryWithTheirTrips() {
        onIo {
            // Two trips belong to bk-1 and one to bk-2, so reading bk-1 tests that trips are
            // grouped by their order id.
            database.tripDao.insertAll(listOf(trip("bk-1", 1), trip("bk-1", 2), trip("bk-2", 3)))
            database.orderDao.insertAll(listOf(order("bk-1", "active"), order("bk-2", "archived")))
        }

        // Only the first emission of the category stream is taken, so this reads the data as it
        // stands after the inserts.
        val actual = database.orderDao.findByCategory("active").blockingFirst().toOrderEntities()

        assertEquals(listOf("bk-1"), actual.map { it.id })
        val order = actual.single()
        assertEquals(Part("MOW", "AER", "2027-03-14"), order.firstPart)
        assertEquals(null, order.backPart)
        // Trip 3 belongs to bk-2 and is left out; the ids are sorted because the test does not
        // rely on the order the rows come back in.
        assertEquals(listOf(1, 2), order.trips.map { it.id }.sorted())
        val trip = order.trips.first { it.id == 1 }
        assertEquals(listOf(FlightKey(AirlineCode("SU"), FlightNumbers("1124")), FlightKey(AirlineCode("SU"), FlightNumbers("1125"))), trip.flightsDesignators)
        assertEquals(listOf(AirlineCode("SU"), AirlineCode("FV")), trip.operatingCarriers)
        assertEquals(listOf("PLANE", "TRAIN"), trip.vehicleTypes)
    }

    @Test
    fun aBookingIsKeptWithItsOrderUntilTheOrdersAreCleared() {
        onIo { database.orderDao.insertAll(listOf(order("bk-1", "active"))) }
        // A freshly inserted order has no booking, so this returns false until updateBooking runs.
        assertFalse(onIo { database.orderDao.existsWithBooking("bk-1").blockingGet() })

        // Writes the status and booking JSON onto the existing row; the category check below shows
        // the row keeps its category.
        onIo { database.orderDao.updateBooking("bk-1", "issued", "2026-12-01T12:05:00+03:00", "{\"token\":\"bk-1\"}") }

        assertTrue(onIo { database.orderDao.existsWithBooking("bk-1").blockingGet() })
        val stored = onIo { database.orderDao.findById("bk-1").blockingGet()!!.order }
        assertEquals("issued", stored.status)
        assertEquals("{\"token\":\"bk-1\"}", stored.jsonBooking)
        assertEquals("active", onIo { database.orderDao.findCategoryById("bk-1").blockingGet() })

        onIo { database.orderDao.clear() }

        // After clear, the active category maps to an empty list.
        assertEquals(emptyList<OrderEntity>(), database.orderDao.findByCategory("active").blockingFirst().toOrderEntities())
    }

    // Room refuses queries on the main thread, as the app never makes them there.
    private fun <T : Any> onIo(block: () -> T): T =
        Single.fromCallable(block).subscribeOn(Schedulers.io()).blockingGet()

    /**
     * Positional arguments; for example, order("bk-1", "active") gives the id bk-1 and the second
     * value "bk-1-0042".
     */
    private fun order(id: String, category: String) = OrderEntity(
        id, "$id-0042", category, null, "booked", 1796169600000, "Moscow", "Sochi", null,
        "2027-03-30T23:59:00+03:00", false, 18450, "SU", 2, false, false, false, emptyList(),
        Part("MOW", "AER", "2027-03-14"), null,
    )

    /**
     * Every trip built here carries the same flights, carriers and vehicle types; only its id and
     * order id differ.
     */
    private fun trip(orderId: String, id: Int) = TripEntity(
        id, orderId, "Moscow", "Sochi", "2027-03-14T08:40:00+03:00", "2027-03-14T13:05:00+03:00",
        listOf(FlightKey(AirlineCode("SU"), FlightNumbers("1124")), FlightKey(AirlineCode("SU"), FlightNumbers("1125"))),
        listOf(AirlineCode("SU"), AirlineCode("FV")), 265.0, 1, listOf("PLANE", "TRAIN"),
    )
}
