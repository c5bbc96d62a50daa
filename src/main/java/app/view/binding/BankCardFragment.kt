/*
 * Shows one bank card screen: it builds a new-card entry form, or shows an already saved card
 * read-only with a delete button, and sends adds and removals to AddPaymentCardViewModel.
 * newInstance packs the request id and an optional BankCardJson into the arguments, and the
 * delegates at the bottom read them back lazily. In onPreCreate the fragment injects itself
 * through a component found by walking up parent fragments, then the activity, then the
 * application. The view model is built lazily from the injected factory and the request id, so
 * injection must come before the view model is first used. The window is kept FLAG_SECURE from
 * onCreate until onDestroy.
 */
package app.view.binding

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import app.fragment.BaseFragment
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import app.navigation.AppNavigator.ActionRequest
import app.ui.ErrorUtils
import app.ui.SnackbarHelper
import app.ui.hideKeyboard
import app.ui.withArguments
import account.paymentcard.AddPaymentCardViewModel
import app.creditcard.wiring.AppDependencies
import app.creditcard.wiring.ComponentInjector
import by.kirich1409.viewbindingdelegate.viewBinding
import util.ParentComponent
import errors.ErrorDialogInfo
import javax.inject.Inject
import payment.card.BankCardJson
import res.ColorIds
import res.LayoutIds
import ru.zenvinex.core.main.utils.DaggerUtils
import ru.zenvinex.credit_card.databinding.CreditCardFragmentBankCardBinding
import ru.zenvinex.credit_card.view.CardViewDelegate
import java.io.Serializable
import kotlin.reflect.KProperty

class BankCardFragment : BaseFragment(LayoutIds.creditCardFragmentBankCard) {

    companion object Factory {

        const val ARG_REQUEST_ID = "arg_request_id"
        const val ARG_BANK_CARD = "arg_bank_card"

        /**
         * Returns null unless data is an ActionRequest; if its payload is not a BankCardJson, the
         * card argument is null and the screen opens as a new-card form.
         */
        fun newInstance(data: Any?) = (data as? ActionRequest)?.run {
            BankCardFragment().withArguments(
                ARG_REQUEST_ID to id,
                ARG_BANK_CARD to (this.data as? BankCardJson)
            )
        }

        /**
         * Climbs the parentFragment chain until it meets an AppDependencies.Provider; if the chain
         * runs out, currentParent ends as null. The activity and then the application are then
         * tried. If none of them is a Provider, it throws, and searchLog gives the classes it
         * walked through.
         */
        private fun Fragment.findComponentProvider(): ComponentInjector {
            // search injectable component in fragment
            var currentParent = parentFragment
            val searchLog = StringBuffer()
            if (currentParent != null) {
                searchLog.append("Searching suitable parent fragment from ${currentParent::class.simpleName} with steps:")
            } else {
                searchLog.append("Fragment ${this::class.simpleName} doesn't have a parent fragment.")
            }
            while (currentParent !is AppDependencies.Provider && currentParent != null) {
                currentParent = currentParent.parentFragment
                if (currentParent != null) {
                    searchLog.append(" ${currentParent::class.simpleName} ")
                }
            }
            if (searchLog.endsWith(':')) {
                searchLog.append(" No steps, ${AppDependencies.Provider::class.simpleName} not found")
            }
            searchLog.append("\n")

            // search injectable component in activity
            val fragmentActivity = activity
            val fragmentApplication = fragmentActivity?.application
            searchLog.append(
                "Fragment activity is ${if (fragmentActivity != null) fragmentActivity::class.simpleName else "not found"}" +
                    " and application ${if (fragmentApplication != null) fragmentApplication::class.simpleName else "app class not found"}"
            )

            // fetch component
            val provider: Any = currentParent ?: when {
                fragmentActivity is AppDependencies.Provider -> DaggerUtils.castTo<AppDependencies.Provider>(fragmentActivity)
                fragmentApplication is AppDependencies.Provider -> DaggerUtils.castTo<AppDependencies.Provider>(fragmentApplication)
                else -> throw IllegalStateException("Can not find suitable dagger provider ${AppDependencies.Provider::class.simpleName} for $this, search log: \n ${searchLog}")
            }

            // Whichever holder was found is cast through ParentComponent to
            // AppDependencies.Provider, and its dependencies seed a new ComponentInjector.
            val dependencies = (provider as ParentComponent as AppDependencies.Provider).dependencies()
            return ComponentInjector.factory().create(dependencies)
        }
    }

    /**
     * Read once on first access and cached. It throws if the fragment has no arguments and is null
     * when the key is absent, and initViews uses that null to choose the new-card form.
     */
    private val card by ArgObjectDelegate<BankCardJson>(
        ARG_BANK_CARD,
        this
    )

    /**
     * provideViewModel reads the injected viewModelFactory, so this must not be touched before
     * onPreCreate has run the injection.
     */
    private val viewModel by lazy {
        getViewModel(
            this,
            ViewModelFactory(
                AddPaymentCardViewModel::class.java,
                ::provideViewModel
            ),
            AddPaymentCardViewModel::class.java
        )
    }

    private val binding by viewBinding(CreditCardFragmentBankCardBinding::bind)

    /**
     * Throws when the fragment has no arguments, and a missing key fails the Int cast.
     */
    private val requestId by ArgIntDelegate(ARG_REQUEST_ID)
    private val daggerProvider: ComponentInjector by lazy { findComponentProvider() }
    /**
     * Set only by showSavedCard, so it stays null for a new card and deleteCard passes whatever is
     * stored.
     */
    private var cardId: String? = null

    @Inject
    internal lateinit var viewModelFactory: AddPaymentCardViewModel.AddPaymentCardViewModelFactory

    @Inject
    lateinit var creditCardViewDelegate: CardViewDelegate

    private fun setupNewCardForm() {
        binding.deleteCardButton.visibility = View.GONE
        binding.saveCardButton.visibility = View.VISIBLE

        binding.creditCardView.setSideOneEnabled(true)

        binding.saveCardButton.setOnClickListener { submitCard() }
        // Save starts disabled, and every edit re-checks isFormValid, so the button only becomes
        // enabled once the form is complete.
        binding.saveCardButton.isEnabled = false
        binding.creditCardView.onCardInfoChanged = { _, _, _, _ ->
            binding.saveCardButton.isEnabled = binding.creditCardView.isFormValid()
        }

        // Фокус на номер карты
        binding.creditCardView.run { postDelayed({ focusCardNumber() }, 100L) }

    }

    private fun showSavedCard(card: BankCardJson) {
        binding.saveCardButton.visibility = View.GONE
        binding.deleteCardButton.visibility = View.VISIBLE

        this.cardId = card.id

        // Side one is locked so the saved number, date and holder are shown read-only, and a null
        // pan or cardholder is shown as an empty field.
        binding.creditCardView.run {
            setSideOneEnabled(false)
            cardNumber = card.pan ?: ""
            expirationDate = "${card.expirationMonth}/${card.expirationYear}"
            holderName = card.cardholder ?: ""
        }

        binding.deleteCardButton.setOnClickListener { deleteCard() }
    }

    private fun observeViewModel() {
        observeViewLifecycle(viewModel.loading) { isLoading: Boolean ->
            binding.progress.visibility = if (isLoading) View.VISIBLE else View.GONE
        }

        // A snackbar is only shown when ErrorUtils can map the throwable to dialog info; any other
        // error is dropped silently.
        observeViewLifecycle(viewModel.errorEvent) { exception: Throwable? ->
            val errorInfo: ErrorDialogInfo? = ErrorUtils.getErrorInfo(this, exception)
            if (errorInfo != null) {
                SnackbarHelper.makeSnackbarText(
                    binding.creditCardView,
                    errorInfo.message,
                    colorId = ColorIds.errorBackground
                )
            }
        }

        observeViewLifecycle(viewModel.accessDeniedMessage) { message: String? ->
            SnackbarHelper.makeSnackbarText(
                binding.creditCardView,
                message!!,
                colorId = ColorIds.errorBackground
            )
        }
    }

    private fun provideViewModel(): AddPaymentCardViewModel = viewModelFactory.create(requestId)

    /** MARK:  события */
    private fun submitCard() {
        // Fields with errors are rejected here even though the button is enabled.
        if (binding.creditCardView.hasErrors()) return
        viewModel.addCard(
            cardNumber = binding.creditCardView.cardNumber,
            cardHolder = binding.creditCardView.holderName,
            expirationMonth = binding.creditCardView.expirationDate.substringBefore('/'),
            expirationYear = binding.creditCardView.expirationDate.substringAfter('/')
        )
    }

    private fun deleteCard() = viewModel.removeCard(cardId)

    /** MARK:  инициализация */

    private fun initViews() {
        // CVV is never asked for on this screen, whether the card is new or saved.
        binding.creditCardView.setCvvEnabled(false)
        card?.let(::showSavedCard) ?: setupNewCardForm()
    }

    private fun setupToolbar() {
        binding.toolbar.setupToolbar("", enableArrowUp = true)
    }

    /** MARK:  жизненный цикл фрагмента */
    override fun onPreCreate() = daggerProvider.inject(this)

    /**
     * The secure flag is set here and cleared in onDestroy, so it covers the whole life of the
     * fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /*
        * Проставляем параметры окна для предотвращения снятия скриншотов
        */
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onPause() {
        // The keyboard is hidden before super.onPause, while the activity is still reachable.
        activity.hideKeyboard()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The injected delegate is given to the card view before initViews fills it or sets up its
        // listeners.
        binding.creditCardView.cardViewDelegate = creditCardViewDelegate
        setupToolbar()
        initViews()
        observeViewModel()
    }

    /** MARK:  Делегаты */
    private class ArgIntDelegate(private val key: String) {
        operator fun getValue(thisRef: Fragment, property: KProperty<*>): Int = thisRef.arguments?.run {
            get(key) as Int
        } ?: run {
            throw RuntimeException("No arguments passed")
        }

        /**
         * The order of cases matters: String? also matches null, so a null value is stored through
         * putString before the Serializable and Parcelable cases are reached.
         */
        operator fun setValue(thisRef: Fragment, property: KProperty<*>, value: Any?) {
            thisRef.arguments?.run {
                when (value) {
                    is Int -> putInt(key, value)
                    is Float -> putFloat(key, value)
                    is Double -> putDouble(key, value)
                    is String? -> putString(key, value)
                    is Serializable? -> putSerializable(key, value)
                    is Parcelable? -> putParcelable(key, value)
                    else -> error("Неизвестный тип для сериализации аргументов")
                }
            } ?: run {
                throw RuntimeException("No arguments passed")
            }
        }
    }

    /**
     * provideDelegate hands back a Lazy, so arguments are read on first access and not when the
     * fragment is built; a null key falls back to the property's name.
     */
    private class ArgObjectDelegate<T>(private val key: String?, private val fragment: Fragment) {
        @Suppress("UNCHECKED_CAST")
        operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): Lazy<T?> =
            lazy {
                (fragment.arguments ?: throw RuntimeException("No arguments passed")).run {
                    get(key ?: property.name) as T?
                }
            }
    }
}
