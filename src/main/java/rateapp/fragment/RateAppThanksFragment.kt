/*
 * Thanks screen of the rate-app flow, whose close button exits through RateAppNavigator. Injection
 * runs in onPreCreate and builds the component lazily. To build it, the code searches parent
 * fragments, then the activity, then the application for a Dependencies.Component. The injected
 * factory must be set before the view model is first read, because ViewModelLazy requests it on
 * first access.
 */
package rateapp.fragment

import android.app.Activity
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.fragment.BaseFragment
import app.injection.Dependencies
import app.injection.Injector
import app.resources.LayoutRes
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.zenvinex.core.main.utils.DaggerUtils
import ru.zenvinex.rateapp.ui.databinding.FragmentRateAppThanksBinding

class RateAppThanksFragment : BaseFragment(
    LayoutRes.layoutFooter
) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val className = "rate_app_thanks"
    /**
     * Lazy, so createComponent runs once, on its first use in onPreCreate.
     */
    private val component by lazy { createComponent() }
    private val viewModel: RateAppNavigator by ViewModelLazy(
        RateAppNavigator::class,
        { viewModelStore },
        { viewModelFactory }
    )

    /**
     * The binding uses requireView, which throws if it is read before the fragment's view exists.
     */
    private val binding: FragmentRateAppThanksBinding by viewBinding(
        { fragment: Fragment -> FragmentRateAppThanksBinding.bind(fragment.requireView()) },
        emptyVbCallback()
    )

    override fun onPreCreate() {
        component.injectFormTarget(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A click goes through the view model to the router's exit.
        binding.close.setOnClickListener(::onCloseClicked)
    }

    private fun onCloseClicked(v: View) {
        viewModel.closeRateApp()
    }

    // Looks for a dependencies provider among parent fragments, then the activity, then the application
    private fun createComponent(): Injector {
        var parent: Fragment? = parentFragment
        val searchLog = StringBuffer()
        if (parent != null) {
            searchLog.append("Searching suitable parent fragment from ${parent::class.simpleName} with steps:")
        } else {
            searchLog.append("Fragment ${this::class.simpleName} doesn't have a parent fragment.")
        }
        // The loop stops at the first ancestor that is a Dependencies.Component, or with parent
        // set to null when there is none; each further ancestor's name is appended to the log.
        while (parent != null && parent !is Dependencies.Component) {
            parent = parent.parentFragment
            if (parent != null) {
                searchLog.append(" ${parent::class.simpleName} ")
            }
        }
        // A trailing colon means the loop appended no ancestor names.
        if (searchLog.endsWith(':')) {
            searchLog.append(" No steps, ${Dependencies.Component::class.simpleName} not found")
        }
        searchLog.append("\n")
        // The log only feeds the exception message below.
        val hostActivity: Activity? = activity
        val application: Application? = hostActivity?.application
        searchLog.append(
            "Fragment activity is ${if (hostActivity != null) hostActivity::class.simpleName else "not found"}" +
                " and application ${if (application != null) application::class.simpleName else "app class not found"}"
        )
        // The order is the nearest matching fragment, then the activity, then the application; the
        // loop guarantees that a non-null parent here is a component.
        val provider: Any = when {
            parent != null -> parent
            hostActivity is Dependencies.Component -> DaggerUtils.cast<Any>(hostActivity)
            application is Dependencies.Component -> DaggerUtils.cast<Any>(application)
            else -> throw IllegalStateException(
                "Can not find suitable dagger provider ${Dependencies.Component::class.simpleName} for $this, search log: \n $searchLog"
            )
        }
        // Only the provider's dependencies16 feeds the injector.
        return Injector.create((provider as Dependencies.Component).dependencies16)
    }

    companion object Factory {
        fun create() = RateAppThanksFragment()
    }
}
