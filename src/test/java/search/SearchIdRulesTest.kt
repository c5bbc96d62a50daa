/*
 * Checks that SearchIdParser2 turns a search id with a part that lacks its value into no search at
 * all. Every collaborator is replaced by a do-nothing proxy.
 */
package search

import analytics.Analytics
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.booking4.SearchIdParser2
import app.config5.AppConfigRepo
import app.config5.AppConfiguration
import app.search3.SearchQueryUpdater
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** A saved search id is read back into a search, or into nothing when it names none. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class SearchIdRulesTest {

    /**
     * Boolean calls answer false and all others null, so the proxy also serves interfaces with
     * boolean methods; other primitive returns would still fail on unboxing.
     */
    private inline fun <reified T> nothing(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        if (method.returnType == Boolean::class.javaPrimitiveType) false else null
    } as T

    @Test
    fun anIdWithAPartLackingItsValueReadsAsNoSearch() {
        val config = nothing<AppConfiguration>()
        // Only getCurrentConfig answers, with the inert configuration, so the parser sees a config
        // whose every flag is false.
        val repo = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfigRepo::class.java)) { _, method, _ ->
            if (method.name == "getCurrentConfig") config else null
        } as AppConfigRepo
        // "flexible" has no "=value", and the test expects that alone to make the whole id read as
        // null rather than a search with only an origin.
        assertNull(SearchIdParser2(nothing<SearchQueryUpdater>(), nothing<Analytics>(), repo).getSearchRequest("origin=MOW&flexible"))
    }
}
