/*
 * Hosts the auth flow in a bottom sheet and builds the dependency component that the nested auth
 * screens share. The Factory turns AuthParams into fragment arguments, and lazy delegates read
 * them back by key on first use. The component is created lazily by walking up to a dependencies
 * holder and then injects the router, navigator holder and other fields, after which onCreate
 * picks the root screen from the arguments. The navigator is attached to the holder only between
 * onResume and onPause. When the flow exits, the fragment opens the caller's screen with the
 * stored key, order token and data.
 */
package account.passwordupdate

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import account.AccountView
import account.auth.PasswordResetToken
import app.di14.CoreDependencies
import app.di14.FragmentComponent
import app.fragment.BaseBottomSheetFragment
import app.fragment.ExpandedState
import app.logging.AppLogger
import app.resources.R
import app.ui.ArgumentDelegateProvider
import app.ui.withArguments as args
import androidx.core.os.bundleOf as createBundle
import auth.AuthNavigation
import auth.FragmentExitContainer
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import java.io.Serializable
import javax.inject.Inject
import kotlin.reflect.KProperty
import navigation2.ScreenRouter
import ru.zenvinex.core.main.utils.asDaggerSyringe
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Фрагмент, запускающий создание [FragmentComponent] для авторизации.
 */
class AuthScreenFragment : BaseBottomSheetFragment() {

    companion object Factory {
        private const val SCREEN_KEY_PARAM = "PARAM_SCREEN_KEY"
        private const val DATA_PARAM = "PARAM_DATA"
        private const val TOKEN_PARAM = "PARAM_TOKEN"
        private const val ORDER_TOKEN_PARAM = "PARAM_ORDER_TOKEN"
        private const val PARAM_SOURCE = "PARAM_SOURCE"

        /**
         * A null params value falls back to a Login with no request data, so the bundle then holds
         * a null screen key and a null source.
         */
        fun create(params: AuthParams?): AuthScreenFragment =
            createFragment(params ?: AuthParams.Login())

        private fun createFragment(params: AuthParams): AuthScreenFragment =
            AuthScreenFragment().args { buildArguments(params) }

        /**
         * Login data is read only when requestData is a Map, and any other value gives null for
         * every entry. For example, a map with PARAM_SCREEN_KEY to "ORDER" and PARAM_ORDER_TOKEN
         * to "t1" yields screen key ORDER, source null and order token t1. NewPassword puts only
         * the token into the bundle.
         */
        private fun buildArguments(params: AuthParams): Bundle = when (params) {
            is AuthParams.Login -> {
                @Suppress("UNCHECKED_CAST")
                val requestData = params.requestData as? Map<String, Any?>
                val screenKey = requestData?.get(SCREEN_KEY_PARAM) as? String
                val source = requestData?.get(PARAM_SOURCE) as? String
                createBundle(SCREEN_KEY_PARAM to screenKey, PARAM_SOURCE to source).apply {
                    // Screen data is stored only when it is a String; values of other types are
                    // left out of the bundle, so screenData later reads null for them.
                    when (val data = requestData?.get(DATA_PARAM)) {
                        is String -> putString(DATA_PARAM, data)
                    }

                    // A screen key equal to "ORDER" can only come from a non-null map, so the
                    // non-null assertion on requestData does not throw here. The order token is
                    // stored as null when it is missing or not a String.
                    if (screenKey == "ORDER") {
                        val orderToken = requestData!![ORDER_TOKEN_PARAM] as? String
                        putString(ORDER_TOKEN_PARAM, orderToken)
                    }
                }
            }

            is AuthParams.NewPassword -> createBundle(TOKEN_PARAM to params.token)
        }

        // Looks for a dependencies holder among parent fragments, then the activity, then the application.
        private fun createAuthComponent(fragment: AuthScreenFragment): FragmentComponent {
            // Walks the parent chain from the nearest parent fragment until it finds a
            // CoreDependencies holder or runs out, recording each visited class name for the error
            // message.
            var parentFragment: Fragment? = fragment.parentFragment
            val searchLog = StringBuffer()
            if (parentFragment != null) {
                searchLog.append("Searching suitable parent fragment from " + parentFragment::class.simpleName + " with steps:")
            } else {
                searchLog.append("Fragment " + fragment::class.simpleName + " doesn't have a parent fragment.")
            }
            while (parentFragment != null && parentFragment !is CoreDependencies.CoreDependenciesHolder) {
                parentFragment = parentFragment.parentFragment
                if (parentFragment != null) {
                    searchLog.append(" " + parentFragment::class.simpleName + " ")
                }
            }
            // The header still ends with its colon only when no ancestor name was appended after
            // it, and in that case a note is added.
            if (searchLog.endsWith(':')) {
                searchLog.append(" No steps, " + CoreDependencies.CoreDependenciesHolder::class.simpleName + " not found")
            }
            searchLog.append("\n")
            val activity: Activity? = fragment.activity
            val application: Application? = activity?.application
            searchLog.append(
                "Fragment activity is " + (if (activity != null) activity::class.simpleName else "not found") +
                    " and application " + (if (application != null) application::class.simpleName else "app class not found")
            )

            // A non-null parentFragment here is the holder the loop stopped on. Otherwise the
            // activity is tried, then the application, and if neither is a holder an
            // IllegalStateException carrying the search log is thrown.
            var dependenciesHolder: Any? = parentFragment
            if (dependenciesHolder == null) {
                dependenciesHolder = if (activity is CoreDependencies.CoreDependenciesHolder) {
                    activity.asDaggerSyringe<Any>()
                } else {
                    if (application !is CoreDependencies.CoreDependenciesHolder) {
                        val log = searchLog.toString()
                        throw IllegalStateException(
                            "Can not find suitable dagger provider " + CoreDependencies.CoreDependenciesHolder::class.simpleName +
                                " for " + fragment + ", search log: \n " + log
                        )
                    }
                    application.asDaggerSyringe<Any>()
                }
            }
            val dependencies = (dependenciesHolder as CoreDependencies.CoreDependenciesHolder).create()
            // The source argument goes through toString, so a missing source reaches the component
            // as the text "null". Reading it needs the fragment arguments to be present, or the
            // delegate throws.
            return FragmentComponent.create(dependencies, fragment.source.toString())
        }
    }

    override fun getScreenName(): String = "auth"
    override fun getSheetState(): ExpandedState = navigationProvider

    /**
     * Built once on first access; onPreCreate and the child fragments, through
     * BaseAuthFragment.parentAuthComponent, share this instance.
     */
    val authComponent: FragmentComponent by lazy { createAuthComponent(this) }

    /**
     * These fields are set by injectPaymentFragment in onPreCreate. They must be set before
     * onCreate reads authRouter, or the lateinit access throws.
     */
    @Inject lateinit var externalNavigationService: ScreenRouter
    @Inject lateinit var authRouter: Router
    @Inject lateinit var ipProvider: AccountView
    @Inject lateinit var authNavigatorHolder: NavigatorHolder
    @Inject lateinit var tracker: AppLogger

    /**
     * Each delegate reads its key from the arguments lazily, on first access, and throws
     * RuntimeException if the fragment has no arguments.
     */
    private val screenKey by ScreenKeyArgumentDelegate(SCREEN_KEY_PARAM, this)
    private val screenData by ScreenDataArgumentDelegate(DATA_PARAM, this)
    private val passToken by PassTokenArgumentDelegate(TOKEN_PARAM, this)
    private val orderToken by OrderTokenArgumentDelegate(ORDER_TOKEN_PARAM, this)
    private val source by SourceArgumentDelegate(PARAM_SOURCE, this)

    private lateinit var navigator: FragmentExitContainer
    private val disposables = CompositeDisposable()

    private val navigationProvider = ExpandedState(true)

    override fun onPreCreate() {
        authComponent.injectPaymentFragment(this)
    }

    /**
     * Back navigation is handed to the auth router's exit rather than handled by the sheet
     * directly.
     */
    override fun navigateBack() {
        authRouter.exit()
    }


    /**
     * Exit callback given to FragmentExitContainer in onCreate: it leaves the auth flow by opening
     * the caller's screen with the stored key, order token and data.
     */
    private fun onAuthExit() {
        externalNavigationService.openScreen(screenKey, orderToken, screenData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The root screen is set only when there is no saved state, so a recreated fragment does
        // not push a new root. A reset token selects the password change flow; without one, the
        // account flow opens with the source argument.
        if (savedInstanceState == null) {
            passToken?.let { token ->
                authRouter.newRootScreen(
                    AuthNavigation.passwordChangeFlow(PasswordResetToken(token))
                )
            } ?: kotlin.run {
                authRouter.newRootScreen(
                    AuthNavigation.accountFlow(source)
                )
            }
        }
        // Created on every onCreate, including recreation, so onResume always has a navigator to
        // attach.
        navigator = FragmentExitContainer(this, R.id.auth_container, ::onAuthExit)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        authComponent.router

        return inflater.inflate(R.layout.fragment_auth, container, false)
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with authNavigatorHolder.setNavigator(navigator) in onResume, so the navigator is handed over
        // only while the fragment is resumed.
        authNavigatorHolder.removeNavigator()
    }

    override fun onResume() {
        super.onResume()
        authNavigatorHolder.setNavigator(navigator)
    }

    /**
     * The five delegate classes differ only in key and result type. A null key falls back to the
     * property name, and the stored value is cast, so a value of another type throws
     * ClassCastException.
     */
    private class SourceArgumentDelegate(
        private val key: String?,
        private val fragment: Fragment
    ) : ArgumentDelegateProvider<String?> {

        override operator fun provideDelegate(thisRef: Any?, prop: KProperty<*>): Lazy<String?> = lazy {
            val arguments = fragment.arguments ?: throw RuntimeException("No arguments passed")
            arguments[key ?: prop.name] as String?
        }
    }

    private class ScreenKeyArgumentDelegate(
        private val key: String?,
        private val fragment: Fragment
    ) : ArgumentDelegateProvider<String?> {

        override operator fun provideDelegate(thisRef: Any?, prop: KProperty<*>): Lazy<String?> = lazy {
            val arguments = fragment.arguments ?: throw RuntimeException("No arguments passed")
            arguments[key ?: prop.name] as String?
        }
    }

    private class ScreenDataArgumentDelegate(
        private val key: String?,
        private val fragment: Fragment
    ) : ArgumentDelegateProvider<Serializable?> {

        override operator fun provideDelegate(thisRef: Any?, prop: KProperty<*>): Lazy<Serializable?> = lazy {
            val arguments = fragment.arguments ?: throw RuntimeException("No arguments passed")
            arguments[key ?: prop.name] as Serializable?
        }
    }

    private class PassTokenArgumentDelegate(
        private val key: String?,
        private val fragment: Fragment
    ) : ArgumentDelegateProvider<String?> {

        override operator fun provideDelegate(thisRef: Any?, prop: KProperty<*>): Lazy<String?> = lazy {
            val arguments = fragment.arguments ?: throw RuntimeException("No arguments passed")
            arguments[key ?: prop.name] as String?
        }
    }

    private class OrderTokenArgumentDelegate(
        private val key: String?,
        private val fragment: Fragment
    ) : ArgumentDelegateProvider<String?> {

        override operator fun provideDelegate(thisRef: Any?, prop: KProperty<*>): Lazy<String?> = lazy {
            val arguments = fragment.arguments ?: throw RuntimeException("No arguments passed")
            arguments[key ?: prop.name] as String?
        }
    }
}
