/*
 * Shows a step screen whose view models all take their dependencies from one Component kept in a
 * ComponentViewModel. That Component is built on first use by looking for a Deps.DepsProvider
 * among the parent fragments, then the activity, then the application. Each other view model is
 * created lazily through withComponent, so the first access to any of them also builds the
 * Component. onViewCreated binds the view and hands binding::binding plus one view model to each
 * section binder. onResume subscribes to events and adds an observer, and onDestroyView clears the
 * subscription and the payments before the view goes away.
 */
package app.step1

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.fragment.BaseFragment
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import binding.lazy.BinderDelegate
import app.mainflow.component.ComponentViewModel
import contactdetails.ContactDetailsViewModel
import container.Component
import container.Deps
import mainflow.step1.fares.AviaFaresViewModel
import itinerary.banner.ItineraryBannerViewModel
import observer.FragmentLifecycleObserver
import app.passengers.form.PassengersGroupViewModel
import booking.paymentsummary.PaymentSummaryViewModel
import ru.zenvinex.referral.ReferralCodeViewModel
import ru.zenvinex.core.main.utils.DaggerUtils
import ru.zenvinex.mainflow.R
import ru.zenvinex.mainflow.databinding.Step1FragmentBinding
import app.ui.observeNonNull
import app.ui.zipNonNull3

class Step1Fragment : BaseFragment(R.layout.step1_fragment) {

    companion object {
        fun create(): Step1Fragment = Step1Fragment()
    }

    override val className = "first_step_screen"

    /**
     * Kept in a ViewModel, so the Component built here outlives configuration changes; the factory
     * lambda runs only when no instance exists yet.
     */
    private val componentHolder by lazy {
        getViewModel(
            ViewModelFactory(ComponentViewModel::class.java) {
                ComponentViewModel {
                    // The search text in appendable is used only in the error message thrown when
                    // no provider is found.
                    var fragment: Fragment? = parentFragment
                    val appendable = StringBuffer()

                    if (fragment != null) {
                        appendable.append("Searching suitable parent fragment from ${fragment::class.simpleName} with steps:")
                    } else {
                        appendable.append("Fragment ${this@Step1Fragment::class.simpleName} doesn't have a parent fragment.")
                    }

                    // search Fragment Deps.DepsProvider
                    while (fragment != null && fragment !is Deps.DepsProvider) {
                        fragment = fragment.parentFragment

                        if (fragment != null) {
                            appendable.append(" ${fragment::class.simpleName} ")
                        }
                    }

                    // The text still ends with "steps:" when the loop added no ancestor names, for
                    // example when the direct parent is already a provider.
                    if (appendable.endsWith(':')) {
                        appendable.append(" No steps, ${Deps.DepsProvider::class.simpleName} not found")
                    }

                    appendable.append("\n")

                    // search activity
                    val activity = this@Step1Fragment.activity

                    // search Application
                    val application = activity?.application

                    appendable.append(
                        "Fragment activity is ${if (activity != null) activity::class.simpleName else "not found"} and application ${if (application != null) application::class.simpleName else "app class not found"}"
                    )

                    // fragment is non-null here only if the loop stopped on a Deps.DepsProvider;
                    // otherwise the activity is tried, then the application, and if neither
                    // qualifies error throws IllegalStateException with the search log.
                    val depsProvider = (fragment
                        // search activity Deps.DepsProvider
                        ?: when {
                            activity is Deps.DepsProvider -> {
                                DaggerUtils.cast<Deps.DepsProvider>(activity)
                            }

                            application is Deps.DepsProvider -> {
                                DaggerUtils.cast(application)
                            }

                            else -> {
                                error(
                                    "Can not find suitable dagger provider ${Deps.DepsProvider::class.simpleName} for ${this@Step1Fragment}, search log: \n ${
                                        appendable.toString()
                                    }"
                                )
                            }
                        }) as Deps.DepsProvider

                    val deps = depsProvider.getDependencies19()

                    Component.factory.create(deps)
                }
            },
            ComponentViewModel::class.java
        )
    }
    /**
     * Like the view models below, this one is built inside withComponent, so creating it throws if
     * the Component is null or the getter returns null.
     */
    private val searchViewModel by lazy {
        getViewModel(
            ViewModelFactory(ReferralCodeViewModel::class.java) {
                withComponent {
                    it.getSession()
                }
            },
            ReferralCodeViewModel::class.java
        )
    }
    private val stepNavigator by lazy {
        getViewModel(
            ViewModelFactory(Step1ViewModel::class.java) {
                withComponent {
                    it.getUiState()
                }
            },
            Step1ViewModel::class.java
        )
    }
    private val stepDataViewModel by lazy {
        getViewModel(
            ViewModelFactory(PassengersGroupViewModel::class.java) {
                withComponent {
                    it.getHttpService()
                }
            },
            PassengersGroupViewModel::class.java
        )
    }
    private val resultsViewModel by lazy {
        getViewModel(
            ViewModelFactory(ItineraryBannerViewModel::class.java) {
                withComponent {
                    it.getAnalytics()
                }
            },
            ItineraryBannerViewModel::class.java
        )
    }
    private val bookingViewModel by lazy {
        getViewModel(
            ViewModelFactory(ContactDetailsViewModel::class.java) {
                withComponent {
                    it.getStorage()
                }
            },
            ContactDetailsViewModel::class.java
        )
    }
    private val flowViewModel by lazy {
        getViewModel(
            ViewModelFactory(AviaFaresViewModel::class.java) {
                withComponent {
                    it.getConfig()
                }
            },
            AviaFaresViewModel::class.java
        )
    }
    private val cartViewModel by lazy {
        getViewModel(
            ViewModelFactory(PaymentSummaryViewModel::class.java) {
                withComponent {
                    it.getNavigator()
                }
            },
            PaymentSummaryViewModel::class.java
        )
    }
    /**
     * The binder calls requireView, so it works only between onViewCreated and onDestroyView.
     */
    private val binding by BinderDelegate {
        Step1FragmentBinding.bind(requireView())
    }

    private val fragmentLifecycleObserver = FragmentLifecycleObserver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reading the lazy property creates Step1ViewModel, and with it the Component, in
        // onCreate, before any view exists.
        stepNavigator
    }

    override fun onDestroyView() {
        // Teardown runs before super.onDestroyView, while the binding and Component are still
        // reachable.
        flowViewModel.clearSubscription()
        binding.unbind()
        withComponent {
            it.getPayments().clear()
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so events are subscribed again each time the screen comes back to
        // the foreground.
        flowViewModel.subscribeToEvents()
        withComponent {
            it.getPayments().addObserver(fragmentLifecycleObserver)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before binding.binding is read below, or the let block and the section binders
        // would see null.
        binding.bind()

        binding.binding?.let {
            it.toolbar.setupToolbar(enableArrowUp = true)
        }

        // A property reference is passed rather than the binding itself, so each binder reads the
        // current binding and sees null once the view is gone.
        bindItinerary(this, binding::binding, resultsViewModel)

        bindContactsSection(this, binding::binding, bookingViewModel)

        bindTravelDetailsSection(this, binding::binding, flowViewModel)

        bindPaymentSummarySection(this, binding::binding, cartViewModel)

        // track the screen once both flags are set and the payment summary is present
        observeViewLifecycle(
            stepDataViewModel.loading.distinctUntilChanged().zipNonNull3(
                flowViewModel.state.map { it.isVisible }.distinctUntilChanged(),
                cartViewModel.state.distinctUntilChanged()
            )
        ) { (passengersReady, detailsReady, payment) ->
            if (passengersReady && detailsReady && payment != null) {
                // Runs on each emission where all three conditions hold; for example, loading
                // true, visible true and a non-null payment state tracks the screen, while any
                // false or a null payment skips it. distinctUntilChanged cuts out repeated equal
                // values from each source.
                stepNavigator.trackCurrentScreen()
            }
        }

        bindPassengersSection(this, binding::binding, stepDataViewModel)

        bindReferral(this, binding::binding, searchViewModel)

        bindScrollSetup(this, binding::binding, stepNavigator)

        // On a retry, the focused fields in the contacts view and the focused list item lose focus
        // before the continue action runs again.
        observeViewLifecycle(cartViewModel.retryEvent) {
            // The event can arrive after the binding was released; in that case it is ignored.
            val viewBinding = binding.binding ?: return@observeViewLifecycle
            viewBinding.personContactsView.clearFocusedFields()
            viewBinding.recyclerView.layoutManager?.focusedChild?.clearFocus()
            stepNavigator.onContinueClicked(requireContext())
        }

        stepNavigator.loadingState.observeNonNull(viewLifecycleOwner) {
            val viewBinding = binding.binding ?: return@observeNonNull
            // true shows the booking content and false shows the no-internet view, so exactly one
            // of the two is visible.
            viewBinding.bookingScrollview.isVisible = it
            viewBinding.noInternetErrorView.isVisible = !it
        }
    }

    /**
     * Throws IllegalStateException with the same message whether the Component is null or the
     * action returns null.
     */
    private fun <T> withComponent(action: (Component) -> T?): T =
        checkNotNull((componentHolder.component as Component?)?.let { action(it) }) { "Component is not initialized" }
}
