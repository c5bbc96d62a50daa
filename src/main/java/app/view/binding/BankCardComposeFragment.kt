/*
 * Hosts the add-bank-card screen as a Compose UI inside a fragment, with its view model built from
 * a Dagger component. The component is found once by walking up parent fragments, then the
 * activity, then the application. onPreCreate injects the view model factory before the lazy view
 * model is first used. View model states feed the composable, and its callbacks come back to
 * validation and submit methods here. A file-level delegate reads the request id from the fragment
 * arguments.
 */
package app.view.binding

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import account.paymentcard.AddPaymentCardViewModel as BankCardViewModel
import app.creditcard.wiring.AppDependencies
import app.creditcard.wiring.ComponentInjector
import app.fragment.BaseFragment
import app.fragment.ViewModelFactory
import app.fragment.getViewModel as obtainViewModel
import app.navigation.CreditCardScreens
import app.theme.AppTheme
import app.ui.ErrorUtils
import app.ui.withArguments
import payment.card.state.CardField
import java.io.Serializable
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ru.zenvinex.core.main.utils.DaggerUtils

/**
 * Compose вариант фрагмента для добавления банковской карты.
 */
class BankCardComposeFragment : BaseFragment() {

    /**
     * Created on first access through provideViewModel, which needs viewModelFactory, so this must
     * not be read before onPreCreate has run injection.
     */
    private val viewModel: BankCardViewModel by lazy {
        obtainViewModel(
            this,
            ViewModelFactory(BankCardViewModel::class.java, ::provideViewModel),
            BankCardViewModel::class.java,
        )
    }

    /**
     * Reads from the arguments bundle through the delegate below, so using it before arguments are
     * set throws.
     */
    private val requestId: Int by argument("arg_request_id")

    /**
     * Lazy, so the parent, activity and application search runs only once, on first use of
     * component.
     */
    private val componentProvider = lazy { findComponent() }

    private val component: ComponentInjector
        get() = componentProvider.value

    @Inject
    internal lateinit var viewModelFactory: BankCardViewModel.AddPaymentCardViewModelFactory

    override fun onPreCreate() {
        // Injection fills viewModelFactory, and both provideViewModel and the lazy viewModel
        // depend on it.
        component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view's lifecycle owner is destroyed, which follows the
        // fragment's view rather than the fragment itself.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            val cardNumberState by viewModel.cardNumberLive
            val cardHolderState by viewModel.cardHolderLive
            val expirationState by viewModel.expirationLive
            val cardTypeState by viewModel.cardTypeLive
            // The error event is observed as LiveData and is null until it first emits; the
            // fragment and the event go to ErrorUtils to build the dialog info.
            val errorEvent by viewModel.errorEvent.observeAsState()
            val error = ErrorUtils.createErrorDialogInfo(this@BankCardComposeFragment, errorEvent)
            AppTheme {
                // Text edits go straight to updateField, focus loss goes to validateField, and the
                // add button calls submitCard.
                BankCardContent(
                    cardNumber = cardNumberState,
                    cardHolder = cardHolderState,
                    expiration = expirationState,
                    errorDialogInfo = error,
                    paymentSystem = cardTypeState,
                    onAddCardClicked = ::submitCard,
                    onBackPressed = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                    onFieldChanged = viewModel::updateField,
                    onFieldLostFocus = ::validateField,
                )
            }
        }
    }

    private fun provideViewModel(): BankCardViewModel {
        return viewModelFactory.create(requestId)
    }

    /** Checks every field, so each shows its error at once; a valid card is sent as MM and YY. */
    private fun submitCard() {
        // The list is built before all() runs, so all three validators run even when an earlier
        // one fails, unlike a chain of && checks.
        val results = listOf(viewModel.validateCardNumber(), viewModel.validateCardHolder(), viewModel.validateExpiration())
        if (!results.all { it }) return
        val date = viewModel.expirationLive.value.expirationDate
        // The first and last two characters become month and year, so "05/27" and "0527" both give
        // "05" and "27".
        viewModel.addCard(viewModel.cardNumberLive.value.cardNumber, viewModel.cardHolderLive.value.cardHolder, date.take(2), date.takeLast(2))
    }

    private fun validateField(field: CardField) {
        when (field) {
            CardField.PAN -> viewModel.validateCardNumber()
            CardField.CARD_HOLDER -> viewModel.validateCardHolder()
            CardField.DATE -> viewModel.validateExpiration()
            // CVV has no validator here, so losing focus on it does nothing.
            CardField.CVV -> Unit
        }
    }

    /**
     * Ищет провайдер зависимостей среди родительских фрагментов, затем в активити и приложении.
     */
    private fun findComponent(): ComponentInjector {
        // Collects the search path, which is only shown in the exception message when no provider
        // is found.
        val log = StringBuffer()
        var currentParent: Fragment? = parentFragment
        log.append(
            if (currentParent != null) {
                "Searching suitable parent fragment from ${currentParent::class.simpleName} with steps:"
            } else {
                "Fragment ${this::class.simpleName} doesn't have a parent fragment."
            }
        )
        // Ends either on the nearest ancestor fragment that is a provider or on null when the
        // chain runs out.
        while (currentParent != null && currentParent !is AppDependencies.Provider) {
            currentParent = currentParent.parentFragment
            if (currentParent != null) {
                log.append(" ${currentParent::class.simpleName} ")
            }
        }

        // The text still ends with the colon only when a parent existed but no ancestor name was
        // appended.
        if (log.endsWith(':')) {
            log.append(" No steps, ${AppDependencies.Provider::class.simpleName} not found")
        }
        log.append("\n")

        val activity = activity
        val application = activity?.application

        log.append(
            "Fragment activity is ${if (activity != null) activity::class.simpleName else "not found"} " +
                "and application ${if (application != null) application::class.simpleName else "app class not found"}"
        )

        // A provider fragment wins. If none is found, the activity is tried and then the
        // application, and the search fails with the log.
        val dependenciesProvider: Any = currentParent ?: when {
            activity is AppDependencies.Provider -> {
                DaggerUtils.findProvider<AppDependencies.Provider>(activity)
            }

            application is AppDependencies.Provider -> {
                DaggerUtils.findProvider<AppDependencies.Provider>(application)
            }

            else -> {
                throw IllegalStateException(
                    "Can not find suitable dagger provider ${AppDependencies.Provider::class.simpleName} for $this, " +
                        "search log: \n $log"
                )
            }
        }

        // The resolved provider's dependencies seed a new component through its factory.
        val dependencies = (dependenciesProvider as AppDependencies.Provider).dependencies()
        return ComponentInjector.factory().create(dependencies)
    }

    companion object {
        fun newInstance(data: Any?): BankCardComposeFragment? {
            // Returns null for any data that is not a BankCard screen, and otherwise stores
            // requestId under the key that the requestId delegate reads.
            val screen = data as? CreditCardScreens.BankCard ?: return null
            return BankCardComposeFragment().withArguments("arg_request_id" to screen.requestId)
        }
    }
}

/**
 * Делегат для чтения и записи аргумента фрагмента по ключу.
 */
private inline fun <reified T> argument(key: String): ReadWriteProperty<Fragment, T> =
    object : ReadWriteProperty<Fragment, T> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            val arguments = thisRef.arguments ?: throw RuntimeException("No arguments passed")
            // With T reified, this is a checked cast of whatever the bundle holds under the key.
            return arguments.get(key) as T
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            val arguments = thisRef.arguments ?: throw RuntimeException("No arguments passed")
            // Order matters: String is Serializable, so String? is tested first, and a null value
            // also matches String? and is stored through putString.
            when (value) {
                is Int -> arguments.putInt(key, value)
                is Float -> arguments.putFloat(key, value)
                is Double -> arguments.putDouble(key, value)
                is String? -> arguments.putString(key, value)
                is Serializable? -> arguments.putSerializable(key, value)
                is Parcelable? -> arguments.putParcelable(key, value)
                else -> error("Неизвестный тип для сериализации аргументов")
            }
        }
    }
