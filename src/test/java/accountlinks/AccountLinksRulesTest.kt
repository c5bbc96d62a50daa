/*
 * Checks that when the authorizer loader's Single fails,
 * AccountLinksViewModel.updateSocialNetworks leaves networkLinks unset and sends nothing to
 * RxJava's global error handler. Collaborators are dynamic proxies that answer by method name. The
 * io and main-thread schedulers run on the calling thread, so the whole call finishes before the
 * asserts run.
 */
package accountlinks

import account.AccountView
import account.social.SocialAuthorizationMapper
import account.social.SocialNetworkAuthorizer
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.locale2.Connectivity
import app.navigation.AppNavigator
import app.social2.SocialNetworkApi
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.zenvinex.core.main.model.SocialNetworkProfile

/** The linked-networks list of a signed-in account whose e-mail is not confirmed yet. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class AccountLinksRulesTest {

    /**
     * Clears the handlers that the test installs, so they do not carry over into other tests
     * running in the same JVM.
     */
    @After
    fun resetRx() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun aFailedLoadOfTheNetworksLeavesTheListsAndReachesNoGlobalHandler() {
        val undelivered = mutableListOf<Throwable>()
        // Collects every error that reaches RxJava's global handler, which is where an error with
        // no subscriber to deliver it would go.
        RxJavaPlugins.setErrorHandler { undelivered += it }
        // Trampoline runs io and main-thread work inline, so the failure happens inside
        // updateSocialNetworks itself.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val account = proxy(AccountView::class.java) { name ->
            when (name) {
                "isSignedIn" -> true
                "isEmailConfirmed" -> false
                "getSocialProfiles" -> emptyList<SocialNetworkProfile>()
                "subscribe" -> Disposable.empty()
                else -> null
            }
        }
        // The failing loader is the only source of networks here; socialNetworkApi throws if the
        // view model asks for it.
        val component = object : AccountLinksComponent {
            override fun socialNetworkApi(): SocialNetworkApi = throw UnsupportedOperationException()
            override fun getAuthorizerLoader() = object : SocialAuthorizationMapper {
                override fun invoke(profiles: List<SocialNetworkProfile>) =
                    Single.error<List<SocialNetworkAuthorizer>>(IOException("network is down"))
            }
        }
        val viewModel = AccountLinksViewModel(
            account, proxy(Connectivity::class.java) { true }, proxy(AppNavigator::class.java) { null }, component
        )

        viewModel.updateSocialNetworks()

        assertEquals(emptyList<Throwable>(), undelivered)
        assertNull(viewModel.networkLinks.value)
    }

    /**
     * Builds an implementation of type whose every method returns answer(method name) and ignores
     * its arguments; names the lambda does not match give null.
     */
    private fun <T> proxy(type: Class<T>, answer: (String) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> answer(method.name) })
}
