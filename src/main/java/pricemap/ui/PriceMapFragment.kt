/*
 * Hosts the price map and price list Compose screens in a fragment, switching between them with a
 * saved mode string. The ViewModel is created lazily from a feature component. That component is
 * itself built lazily by searching parent fragments, then the activity, then the application for a
 * dependencies provider. newInstance stores an optional departure coordinate in the arguments, and
 * onCreateView reads it back and overlays it onto the map screen's state.
 */
package pricemap.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.fragment.BaseFragment
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import util.ParentComponent
import geo.Coordinates
import app.di2.FeatureComponent
import app.di2.FeatureDependencies
import ru.zenvinex.core.main.utils.DaggerUtils
import pricemap.ui.PriceMapScreen
import app.theme.AppTheme as ProvideAppTheme
import app.pricemap2.PriceMapViewModel

class PriceMapFragment : BaseFragment() {

    /**
     * Resolved on first access, so the fragment must already be attached by then; findComponent
     * throws if no provider exists.
     */
    private val component: FeatureComponent by lazy {
        findComponent()
    }

    /**
     * The factory builds the view model from component.provideState(), which ties its creation to
     * the component lookup.
     */
    private val viewModel: PriceMapViewModel by lazy {
        getViewModel(
            this,
            ViewModelFactory(PriceMapViewModel::class.java) { component.provideState() },
            PriceMapViewModel::class.java,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = requireContext()
        // Null when newInstance received no Coordinates, because arguments are then never set.
        val departureGeoPoint = arguments?.getSerializable(ARG_DEPARTURE_GEO_POINT) as Coordinates?
        return ComposeView(context).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ProvideAppTheme {
                    val state by viewModel.state.collectAsState()
                    // The departure point from arguments replaces the one in the ViewModel state
                    // on every recomposition.
                    // The map's "next" button shows the list, the list's close button the map again.
                    var mode by rememberSaveable { mutableStateOf("MAP") }
                    // Any value other than "LIST", including the initial "MAP", shows the map
                    // screen. rememberSaveable keeps the choice across recreation, and the list
                    // receives the state without the argument's point.
                    if (mode == "LIST") {
                        PriceListScreen(state, viewModel::onTriggerEvent) { mode = "MAP" }
                    } else PriceMapScreen(
                        state.copy(departureGeoPoint = departureGeoPoint),
                        viewModel::onTriggerEvent,
                    ) { mode = "LIST" }
                }
            }
        }
    }

    // Walks up the parent fragments, then the activity and the application, to find the dependencies provider.
    private fun findComponent(): FeatureComponent {
        val factory = FeatureComponent.factory()
        // The search starts at the direct parent fragment. It ends on the first ancestor fragment
        // that is a DependenciesProvider, or on null when no such ancestor exists.
        var currentFragment: Fragment? = parentFragment
        var parent: Any? = currentFragment
        val buffer = StringBuffer()
        if (parent != null) {
            buffer.append("Searching suitable parent fragment from ${parent::class.simpleName} with steps:")
        } else {
            buffer.append("Fragment ${this::class.simpleName} doesn't have a parent fragment.")
        }

        while (parent != null && parent !is FeatureDependencies.DependenciesProvider) {
            currentFragment = currentFragment?.parentFragment
            parent = currentFragment
            parent?.let {
                buffer.append(" ${it::class.simpleName} ")
            }
        }
        // A trailing colon means no ancestor name was appended: either the direct parent was
        // already a provider, or it had no parent fragment.
        if (buffer.endsWith(':')) {
            buffer.append(" No steps, ${FeatureDependencies.DependenciesProvider::class.simpleName} not found")
        }
        val parentActivity = activity
        buffer.append("\n")
        val application = parentActivity?.application
        buffer.append(
            "Fragment activity is ${if (parentActivity != null) parentActivity::class.simpleName else "not found"}" +
                " and application ${if (application != null) application::class.simpleName else "app class not found"}",
        )
        // The activity and then the application are tried only when no fragment matched; if both
        // are providers, the activity wins.
        if (parent == null) {
            parent = if (parentActivity is FeatureDependencies.DependenciesProvider) {
                DaggerUtils.asParentComponent<Any>(parentActivity)
            } else if (application is FeatureDependencies.DependenciesProvider) {
                DaggerUtils.asParentComponent<Any>(application)
            } else {
                error(
                    "Can not find suitable dagger provider ${FeatureDependencies.DependenciesProvider::class.simpleName} " +
                        "for $this, search log: \n ${buffer.toString()}",
                )
            }
        }
        // Both casts must succeed on the found fragment or on what asParentComponent returns,
        // otherwise a ClassCastException is thrown.
        val dependencies = ((parent as ParentComponent) as FeatureDependencies.DependenciesProvider)
            .provideDependencies()
        return factory.create(deps = dependencies)
    }

    companion object {

        const val ARG_DEPARTURE_GEO_POINT = "ARG_DEPARTURE_GEO_POINT"

        /**
         * Accepts any object but stores it only when it is a Coordinates. Null or any other type
         * leaves arguments unset.
         */
        fun newInstance(data: Any?) = PriceMapFragment().apply {
            val departureGeoPoint = data as? Coordinates

            if (departureGeoPoint != null) {
                arguments = Bundle().apply {
                    putSerializable(ARG_DEPARTURE_GEO_POINT, departureGeoPoint)
                }
            }
        }
    }
}
