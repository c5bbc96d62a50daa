/*
 * Exercises the price map in two ways. The first test runs end to end: it builds the search
 * component against a local stub server and asks for the cheapest destinations from Moscow within
 * map bounds. The second runs offline: it turns two hand-made map points into list items grouped
 * by country. JUnit creates a new instance for each test, so each test starts its own server and
 * the After method stops it.
 */
package pricemap

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.locale.LocaleSettingSupplier
import app.locale.codes.CountryCode
import app.locale.codes.CurrencyCode
import app.search.model5.CabinClass2
import app.search5.SearchComponent
import baseurl.BaseUrl
import com.google.gson.Gson
import countries.LocalCountryRepository
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.runBlocking
import language.Language
import localization.LocalizationState
import network.RetrofitFactory
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import rail.routing.LocationCode
import result.Result
import ru.zenvinex.core.main.model.Country
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.Translation
import ru.zenvinex.pricemap.domain.PriceMapException
import stubserver.StubServer
import ui.pricemap.PriceMapListItemsCreator
import java.lang.reflect.Proxy
import java.util.Calendar

/**
 * The price map's data through the price map's own component (SearchComponent) against the
 * stand-in price map host: the cheapest destinations from a city inside the map's visible area.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class PriceMapDataTest {

    /**
     * Port 0 lets the system pick a free port; the server reads its canned answers from its
     * default data directory.
     */
    private val server = StubServer.start(0, StubServer.defaultDataDir())

    @After
    fun stop() = server.stop()

    @Test
    fun theCheapestDestinationsFromMoscowInsideTheVisibleArea() = runBlocking {
        // Collaborators that the price map call does not use are inert proxies. The locale, HTTP
        // stack and base URL are real. The base URL is the server's replacement for the host
        // titled "Price map", and getValue throws if that title is missing.
        val component = SearchComponent.createSearchComponentFactory().create(
            inert(app.search.form2.SearchFormStore::class.java),
            object : LocaleSettingSupplier {
                override fun invoke() = LocalizationState(Language.RUSSIAN, CurrencyCode("RUB"), CountryCode("RU"))
            },
            inert(environment.AppEnvironmentRepository::class.java),
            RetrofitFactory(OkHttpClient(), Gson()),
            BaseUrl(server.hostReplacements().getValue("Price map")),
            inert(search.listener.SearchCallback::class.java),
        )
        // Outbound one month ahead and return two months ahead, both counted from now, so the
        // request asks for future dates.
        val from = Calendar.getInstance().apply { add(Calendar.MONTH, 1) }.time
        val to = Calendar.getInstance().apply { add(Calendar.MONTH, 2) }.time
        // Latitude runs from 40 to 62 and longitude from 19 to 50; the assertions below check
        // every point against these same numbers.
        val bounds = MapBounds(top = 62.0, left = 19.0, bottom = 40.0, right = 50.0)
        val answer = component.getPriceMapAnalytics().getPriceMap(
            MapSearchParams(bounds, CabinClass2.ECONOMY, TripRoute(LocationCode.iata("MOW"), null, from, to), null, emptySet()),
            "kupi-test", "RUB", "ru", emptySet(),
        )
        // On failure the price map error's type and message become the assertion message, so a
        // failed run shows why. On success both print as "null" and the message is unused.
        val error = (answer as? Result.Failure)?.error as? PriceMapException
        assertTrue("${error?.type} ${error?.message}", answer is Result.Success)
        val points = (answer as Result.Success).value!!.points
        assertTrue(points.isNotEmpty())
        // The origin itself must not come back as one of the destinations.
        assertTrue(points.all { it.lat in 40.0..62.0 && it.lon in 19.0..50.0 && it.locationCode.code != "MOW" })
        // A point with no cheapest price counts as 0 and fails the check.
        assertTrue(points.all { (it.cheapest?.price?.amount ?: 0L) > 0L })
        // The test expects no point's cheapest offer to carry a return date.
        assertTrue(points.all { it.cheapest?.dateBack == null })
    }

    @Test
    fun aCityWithoutACheapestOfferShowsNoPriceAndComesAfterThePricedOnes() = runBlocking {
        // The repository answers every lookup with the same country, so both points land in one
        // group.
        val country = Country(CountryCode("TR"), "TUR", "TRY", "Turkey", "1", Translation("en" to "Turkey"))
        val countries = object : LocalCountryRepository {
            override fun getCountry(countryISOAlpha2: String): Single<Country> = Single.just(country)
            override fun getCountries(countyCodes: List<String>): Maybe<List<Country>> = Maybe.just(listOf(country))
            override suspend fun getCountryByCode(countyCode: String): Country = country
        }
        // The assertion below shows this amount as "12 345 ₽": 1234500 / 100 = 12345, grouped by
        // thousands with a space.
        val priced = PriceGeoPoint("Анталья", CountryCode("TR"), LocationCode.iata("AYT"), 36.9, 30.7,
            mapOf(SolutionType.CHEAPEST to PointPrice(Price(1234500, CurrencyCode("RUB")), null, null)), 1)
        // An empty price map: this point has no cheapest offer at all.
        val unpriced = PriceGeoPoint("Стамбул", CountryCode("TR"), LocationCode.iata("IST"), 41.0, 28.9, emptyMap(), 1)
        val items = PriceMapListItemsCreator(countries, ApplicationProvider.getApplicationContext())
            .createListItems(MapPoints(listOf(priced, unpriced)), "RU", null)
        // The priced point shows its price and the unpriced one an empty string, in that order
        // within the single group.
        assertEquals(listOf("12 345 ₽", ""), items.values.single().map { it.displayablePrice })
        // The group's key carries the cheapest price among its points.
        assertEquals("12 345 ₽", items.keys.single().cheapestPrice)
    }

    /**
     * Every call on the proxy returns null, toString included. Any method with a primitive return
     * type, equals and hashCode among them, throws NullPointerException when that null is unboxed.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> inert(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null } as T
}
