/*
 * Shows a rate-app screen with feedback and rate buttons, getting its dependencies from a provider
 * found by walking up parent fragments, then the activity, then the application. create stores a
 * SettingsMode in the arguments under ARG_FROM, and a property delegate reads it back when the
 * view model is built. onPreCreate injects through the lazily found Injector. Button clicks are
 * forwarded to the view model.
 */
package app.flow.di

import android.app.Application
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import util.ParentComponent
import app.fragment.BaseFragment
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import app.injection.Dependencies.Component
import app.injection.Injector
import app.resources.LayoutRes
import app.resources.StringRes
import app.ui.withArguments
import app.ui.showToast
import kotlin.properties.ReadWriteProperty
import ru.zenvinex.core.main.utils.DaggerUtils
import app.settings.SettingsMode as FromSource
import ru.zenvinex.rateapp.ui.databinding.FragmentRateAppBinding
import java.io.Serializable
import kotlin.reflect.KProperty
import by.kirich1409.viewbindingdelegate.viewBinding
class RateAppFragment : BaseFragment(LayoutRes.layoutMain) {

    /**
     * lateinit, so reading it before injection sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelProviderFactory: RateAppViewModel.ViewModelFactory

    private val screenName = "rate_app"
    /**
     * Lazy, so the provider search runs once, on first use in onPreCreate.
     */
    private val component: Injector by lazy { findComponent() }
    /**
     * The binding is built from requireView, so it is only usable once the fragment has a view.
     */
    private val ui: FragmentRateAppBinding by viewBinding(
        { fragment: Fragment -> FragmentRateAppBinding.bind(fragment.requireView()) },
        emptyVbCallback(),
    )

    /**
     * Reads and writes one argument key on the fragment's own Bundle; both directions throw
     * RuntimeException when no arguments bundle was set.
     */
    class FragmentArgumentDelegate(private val key: String) :
        ReadWriteProperty<Fragment, Any?> {
        override operator fun getValue(thisRef: Fragment, property: KProperty<*>): FromSource {
            val args = thisRef.arguments ?: throw RuntimeException("No arguments passed")
            // The result is cast to a non-null SettingsMode, so a missing key or a value of
            // another type fails here.
            return args.get(key) as FromSource
        }

        override operator fun setValue(thisRef: Fragment, property: KProperty<*>, value: Any?) {
            (thisRef.arguments ?: throw RuntimeException("No arguments passed")).apply {
                // Branch order matters: boxed Int, Float and Double and String are also
                // Serializable, so their specific put calls must come first, and String? also
                // catches a null value.
                when (value) {
                    is Int -> putInt(key, value)
                    is Float -> putFloat(key, value)
                    is Double -> putDouble(key, value)
                    is String? -> putString(key, value)
                    is Serializable -> putSerializable(key, value)
                    is Parcelable -> putParcelable(key, value)
                    else -> error("Неизвестный тип для сериализации аргументов")
                }
            }
        }
    }

    companion object {
        private const val ARG_FROM = "ARG_FROM"
        /**
         * Uses the same ARG_FROM key that fromArg reads.
         */
        fun create(from: FromSource): RateAppFragment =
            withArguments(RateAppFragment(), ARG_FROM to from)
    }

    /**
     * Each read goes back to the arguments Bundle through the delegate.
     */
    private val fromArg: FromSource by FragmentArgumentDelegate(ARG_FROM)

    /**
     * The search log collects the visited fragment class names so the final IllegalStateException
     * can show where the lookup went.
     */
    private fun findComponent(): Injector {
        // begin search from parent fragment
        var providerFragment = parentFragment
        var foundProvider: Any? = providerFragment
        // create log
        val searchLog = StringBuffer()
        if (foundProvider != null) {
            searchLog.append("Searching suitable parent fragment from ${foundProvider::class.simpleName} with steps:")
        } else {
            searchLog.append("Fragment ${this::class.simpleName} doesn't have a parent fragment.")
        }

        // search up Fragment view hierarchy by parentFragment
        while (foundProvider != null && foundProvider !is Component) {
            providerFragment = if (providerFragment != null) {
                providerFragment?.parentFragment
            } else {
                null
            }
            foundProvider = providerFragment

            foundProvider?.let {
                searchLog.append(" ${it::class.simpleName} ")
            }
        }

        // A trailing ':' means the loop added no fragment names.
        if (searchLog.endsWith(':')) {
            searchLog.append(" No steps, ${Component::class.simpleName} not found")
        }
        searchLog.append("\n")

        // get app class and activity
        val activity = activity
        val appClass: Application? = activity?.application
        searchLog.append("Fragment activity is ${if (activity != null) activity::class.simpleName else "not found"} and application ${if (appClass != null) appClass::class.simpleName else "app class not found"}")
        // if no parent fragment provides it, fall back to activity or application
        if (foundProvider == null) {
            foundProvider = when (activity) {
                // when Dependencies.Component implemented by activity -> set activity as provider
                is Component -> DaggerUtils.cast<Any>(activity)
                else -> {
                    // when Application class implements Dependencies.Component
                    when (appClass) {
                        is Component -> DaggerUtils.cast<Any>(appClass)
                        else -> throw IllegalStateException("Can not find suitable dagger provider ${Component::class.simpleName} for $this, search log: \n $searchLog")
                    }
                }
            }
        }

        // build the component from the found provider's dependencies
        val componentParent = foundProvider as ParentComponent
        val dependencies = componentParent as Component
        return Injector.create(dependencies.dependencies16)
    }


    /**
     * Reports the fixed screen name "rate_app".
     */
    override val className: String get() = screenName

    override fun onPreCreate() {
        component.injectTicketTarget(this)
    }

    /**
     * Built on first access, in onViewCreated; the factory lambda reads fromArg then, so the
     * arguments must already be present.
     */
    private val viewModel: RateAppViewModel by lazy {
        getViewModel(
            this,
            ViewModelFactory(RateAppViewModel::class.java) {
                viewModelProviderFactory.create(fromArg)
            },
            RateAppViewModel::class.java,
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so recreating the view reports another screen view.
        viewModel.trackScreenView()
        ui.buttonFeedback.setOnClickListener { onFeedbackClick(it) }
        ui.buttonRate.setOnClickListener { onRateClick(it) }
    }

    private fun onFeedbackClick(view: View) {
        viewModel.openFeedback()
    }

    private fun onRateClick(view: View) {
        // The toast is shown before the store rating flow starts.
        activity?.showToast(StringRes.messageText)
        viewModel.rateInStore()
    }


}
