/*
 * Hosts a Compose card-entry screen inside a fragment. A component view model builds the payment
 * feature from dependencies found by walking up the parent fragments, then the activity, then the
 * application, and the card view model is taken from that component. The screen observes the card
 * form state and forwards field edits, focus loss and pay clicks to the view model.
 * Three-character expiry dates get a leading zero before they are validated.
 */
package payment.card2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.cardinput.CardInputScreen
import app.fragment.BaseFragment
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import app.mainflow.component.ComponentViewModel
import kotlin.Lazy
import app.result.LazyFactory
import talletec.TalleTecDependencies
import talletec.TalleTecFeature
import payment.card.state.CardField
import ru.zenvinex.core.main.utils.DaggerUtils
import payment.card2.CreditCardPresenter as CardInputViewModel

internal class CardInputComposeFragment : BaseFragment() {

    /**
     * Created on first access; the factory lambda hands this fragment to createComponentProvider
     * so the dependency search starts from its parent fragments.
     */
    private var componentLazy: Lazy<ComponentViewModel<TalleTecFeature>> =
        LazyFactory.create {
            getViewModel(
                this,
                ViewModelFactory(
                    ComponentViewModel::class.java,
                    { createComponentProvider(fragment = this) }

                ),
                ComponentViewModel::class.java
            ) as ComponentViewModel<TalleTecFeature>
        }

    /**
     * Created on first access; resolveViewModel reads getComponentHolder, so this also triggers
     * componentLazy if it has not run yet.
     */
    private val viewModelLazy: Lazy<CardInputViewModel> =
        LazyFactory.create {
            getViewModel(
                this,
                ViewModelFactory(
                    CardInputViewModel::class.java,
                    { resolveViewModel(fragment = this) }),
                CardInputViewModel::class.java
            )
        }

    override fun onPreCreate() {
        super.onPreCreate()
        // Reading the delegated property only runs componentLazy, creating the component here
        // instead of on first use by the view model.
        getComponentHolder
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, tying
            // it to the fragment's view rather than to the fragment itself.
            setViewCompositionStrategy(androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val viewModel = getViewModel
                val state = viewModel.cardFormState.observeAsState().value

                // observeAsState yields null until the LiveData emits, so nothing is drawn; the
                // block recomposes once a state arrives.
                if (state == null) {
                    return@setContent
                } else {
                    // The price text is recomputed from the current state on each recomposition.
                    val price = getViewModel.formatPrice(state.price, false)

                    CardInputScreen(
                        paymentCardViewState = state,
                        price = price,
                        onSaveCardSwitched = { viewModels.setSaveCard(it) },
                        onFieldUpdated = { field: CardField, value: String ->
                            when (field) {
                                // Each edited field goes to its own setter: PAN to the card
                                // number, then holder, date and CVV likewise.
                                CardField.PAN -> viewModels.setCardNumber(value)
                                CardField.CARD_HOLDER -> viewModels.setCardHolder(value)
                                CardField.DATE -> viewModels.setCardDate(value)
                                CardField.CVV -> viewModels.setCardCvv(value)
                            }
                        },
                        onPayClicked = {
                            val value = state.cardDateUiState.expirationDate

                            //if date field value length == 3, we add 0 to start of the value
                            if (value.length == 3) viewModels.setCardDate("0$value")

                            //We check validation of all fields, if it is ok, then we confirm the card payment
                            if (viewModels.validateCvv() &&
                                viewModels.validateCardHolder() &&
                                viewModels.validateExpireDate() &&
                                viewModels.validateCardNumber()
                            ) {
                                // Reached only when all four validators return true; && stops at
                                // the first false in CVV, holder, date, number order, so later
                                // fields are not validated on that click.
                                viewModels.confirmCardPayment()
                            }
                        },
                        onBackPressed = { viewModels.navigateBack() },
                        onFieldLostFocus = {
                            when (it) {
                                // On focus loss only the field that was left is validated, so
                                // errors show per field before paying.
                                CardField.PAN -> viewModels.validateCardNumber()
                                CardField.CARD_HOLDER -> viewModels.validateCardHolder()
                                CardField.DATE -> {
                                    // The date is read from the state captured by this
                                    // composition; for example "125" is set as "0125" before
                                    // validation.
                                    val value = state.cardDateUiState.expirationDate

                                    //After losing focus, if date field value length == 3, we add 0 to start of the value
                                    if (value.length == 3) viewModels.setCardDate("0$value")

                                    viewModels.validateExpireDate()
                                }

                                CardField.CVV -> viewModels.validateCvv()
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Both properties delegate to the lazies above, so the first read of either triggers its
     * creation.
     */
    private val getComponentHolder: ComponentViewModel<TalleTecFeature> by componentLazy
    private val getViewModel: CardInputViewModel by viewModelLazy
    /**
     * Alias of getViewModel used by the screen callbacks.
     */
    private val viewModels: CardInputViewModel get() = getViewModel

    companion object {

        /**
         * findDaggerComponent runs only when the lambda given to ComponentViewModel is invoked,
         * and the feature is created with no preselected bank card.
         */
        private fun createComponentProvider(
            fragment: CardInputComposeFragment
        ): ComponentViewModel<TalleTecFeature> {
            return ComponentViewModel {
                TalleTecFeature.create()
                    .create(
                        deps = findDaggerComponent(fragment),
                        selectedBankCard = null
                    )
            }
        }

        /**
         * Returns dependencies from the nearest provider: a parent fragment implementing the
         * provider interface, else the activity, else the application; if none implements it,
         * throws IllegalStateException with a log of what was checked.
         */
        private fun findDaggerComponent(fragment: Fragment): TalleTecDependencies {
            var provider: TalleTecDependencies.DependenciesProvider? = null
            var currentFragment: Fragment? = fragment.parentFragment

            val searchLog = StringBuffer()
            if (currentFragment != null) {
                searchLog.append("Searching suitable parent fragment from ${currentFragment::class.simpleName} with steps:")
            } else {
                searchLog.append("Fragment ${fragment::class.simpleName} doesn't have a parent fragment.")
            }

            // Walks up from the immediate parent and stops at the first provider or the root; with
            // parents A then B where B is the provider, the log gains " B " and provider becomes
            // B.
            while (provider == null && currentFragment != null) {
                when (currentFragment) {
                    is TalleTecDependencies.DependenciesProvider -> provider = currentFragment
                    else -> {
                        currentFragment = currentFragment.parentFragment
                        if (currentFragment != null) searchLog.append(" ${currentFragment::class.simpleName} ")
                    }
                }
            }
            // A trailing colon means no further parent was reached; this log text only surfaces if
            // the search ends in the exception.
            if (searchLog.endsWith(':')) {
                searchLog.append(" No steps, ${TalleTecDependencies.DependenciesProvider::class.simpleName} not found")
            }
            searchLog.append("\n")

            val fragmentActivity = fragment.activity
            val application = fragmentActivity?.application
            searchLog.append(
                "Fragment activity is ${fragmentActivity?.let { it::class.simpleName } ?: "not found"}" +
                    " and application ${application?.let { it::class.simpleName } ?: "app class not found"}"
            )

            if (provider == null) {
                // The activity is preferred over the application, and DaggerUtils.cast is applied
                // to whichever one is chosen.
                val activity = fragmentActivity as? TalleTecDependencies.DependenciesProvider
                provider = if (activity != null) {
                    DaggerUtils.cast(activity)
                } else {
                    (application as? TalleTecDependencies.DependenciesProvider)?.let {
                        DaggerUtils.cast(it)
                    }
                }
                    ?: throw IllegalStateException(
                        "Can not find suitable dagger provider ${TalleTecDependencies.DependenciesProvider::class.simpleName} for $fragment, " +
                            "search log: \n $searchLog"
                    )
            }
            return provider.dependencies18
        }

        /**
         * Takes the card view model out of the component holder; the !! throws
         * NullPointerException if the holder's component is still null.
         */
        private fun resolveViewModel(fragment: CardInputComposeFragment): CardInputViewModel {
            val holder = fragment.getComponentHolder
            val component = holder.component
            return component!!.component
        }
    }
}
