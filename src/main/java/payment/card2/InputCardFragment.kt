/*
 * Shows a card-input screen whose presenter comes from a dagger component. A ComponentViewModel
 * holds that component, and the component is built from a dependencies provider found on a parent
 * fragment, the activity or the application. While the screen exists, the window carries
 * FLAG_SECURE. When the screen is destroyed, the flag is cleared only if the window lacked it
 * beforehand. In onViewCreated the view binding is bound, the init helpers are wired to the
 * binding and presenter, and card-number focus is requested after a delay.
 */
package payment.card2

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import app.fragment.BaseFragment
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import app.mainflow.AppLayouts
import app.mainflow.AppStrings
import app.mainflow.component.ComponentViewModel
import app.ui.hideKeyboard
import app.ui.withArguments
import talletec.TalleTecDependencies
import talletec.TalleTecFeature
import binding.lazy.BinderDelegate
import payment.card.BankCardJson
import ru.zenvinex.core.main.utils.DaggerUtils
import ru.zenvinex.mainflow.databinding.FragmentPaymentBinding
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import payment.card2.CreditCardPresenter as CardInputViewModel

class InputCardFragment : BaseFragment(AppLayouts.fragmentPayment) {
    /**
     * True when FLAG_SECURE was already set before this screen. It is saved across recreation
     * because a recreated fragment would otherwise see the flag it added itself, read true, and
     * never clear it in onDestroy.
     */
    private var secureWindow: Boolean = false
    private val screenName = "input_card_screen"

    /**
     * Read from the arguments bundle on every access, so it throws if there is no bundle. It is
     * null when newInstance received a null card.
     */
    private val selectedBankCard by ArgumentDelegate<BankCardJson?>(ARG_PARAM_CARD)

    /**
     * Holds the screen's dagger component in a view model.
     */
    private val daggerProvider by lazy {
        // createComponent is passed to ComponentViewModel as its factory lambda, so the component
        // is kept in view-model scope rather than in the fragment.
        getViewModel(
            ViewModelFactory(ComponentViewModel::class.java) { ComponentViewModel { createComponent() } },
            ComponentViewModel::class.java
        ) as ComponentViewModel<TalleTecFeature>
    }

    /**
     * The presenter is taken from the component through provide(), so daggerProvider must be able
     * to supply a non-null component by the time this is first read.
     */
    private val viewModel by lazy {
        getViewModel(
            ViewModelFactory(CardInputViewModel::class.java) { provide() },
            CardInputViewModel::class.java
        )
    }

    /**
     * The binding is built from requireView(), so it is usable only between ui.bind() in
     * onViewCreated and ui.unbind() in onDestroyView.
     */
    private val ui by BinderDelegate {
        bindView(requireView())
    }

    // Looks for the dependencies provider among the parent fragments, then the activity and the application.
    private fun createComponent(): TalleTecFeature {
        // The search starts at the direct parent. The log records each step and is used only in
        // the failure message.
        var fragment: Fragment? = parentFragment
        var provider: Any? = fragment
        val searchLog = StringBuffer()
        if (provider != null) {
            searchLog.append("Searching suitable parent fragment from " + provider::class.simpleName + " with steps:")
        } else {
            searchLog.append("Fragment " + this::class.simpleName + " doesn't have a parent fragment.")
        }
        // Climbs the parent chain until a fragment implements DependenciesProvider or the chain
        // ends, which leaves provider null.
        while (provider != null && provider !is TalleTecDependencies.DependenciesProvider) {
            fragment = fragment?.parentFragment
            provider = fragment
            if (provider != null) {
                searchLog.append(" " + provider::class.simpleName + " ")
            }
        }
        if (searchLog.endsWith(':')) {
            searchLog.append(" No steps, " + TalleTecDependencies.DependenciesProvider::class.simpleName + " not found")
        }
        searchLog.append("\n")
        val activity = activity
        val application = activity?.application
        searchLog.append(
            "Fragment activity is " +
                (if (activity != null) activity::class.simpleName else "not found") +
                " and application " +
                (if (application != null) application::class.simpleName else "app class not found")
        )
        // The fallback order is the activity first and then the application. If neither implements
        // the interface, an exception is thrown with the search log.
        if (provider == null) {
            provider = if (activity is TalleTecDependencies.DependenciesProvider) {
                DaggerUtils.unsafeCast(activity)
            } else {
                if (application !is TalleTecDependencies.DependenciesProvider) {
                    val log = searchLog.toString()
                    throw IllegalStateException(
                        "Can not find suitable dagger provider " +
                            TalleTecDependencies.DependenciesProvider::class.simpleName +
                            " for " + this + ", search log: \n " + log
                    )
                }
                DaggerUtils.unsafeCast(application)
            }
        }
        val dependenciesProvider = provider as TalleTecDependencies.DependenciesProvider
        // The feature is built from the provider's dependencies18 and the card argument, which may
        // be null.
        return TalleTecFeature.create()
            .create(dependenciesProvider.dependencies18, selectedBankCard)
    }

    private fun setupToolbar() {
        // Returns silently when the view is not bound.
        val binding = ui.binding ?: return
        val toolbar = binding.toolbar
        configureToolbar(toolbar, titleRes = AppStrings.inputCardTitle, showBackButton = true)
    }

    private fun startCardInputFocus() {
        val binding = ui.binding ?: return
        val creditCardView = binding.creditCardView
        // Focus is requested 500 ms later through the view's message queue rather than
        // immediately.
        creditCardView.postDelayed({
            creditCardView.focusCardNumber()
        }, 500)
    }

    private fun bindView(view: View) = FragmentPaymentBinding.bind(view)

    private fun provide(): CardInputViewModel {
        // The !! throws if the holder has no component.
        return daggerProvider.component!!.component
    }

    override val className: String get() = screenName

    override fun onPreCreate() {
        super.onPreCreate()
        // Reading the lazy property creates the component holder here, ahead of the first use of
        // viewModel.
        daggerProvider
    }

    override fun navigateBack() {
        // The keyboard is hidden before the base class performs the navigation.
        activity?.hideKeyboard()
        super.navigateBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Remember whether the window was secure before this screen, so onDestroy restores it.
        val window = requireActivity().window
        // After recreation the saved original value is used. Otherwise the current flags are
        // checked, for example flags containing FLAG_SECURE give true.
        secureWindow = if (savedInstanceState != null) {
            savedInstanceState.getBoolean("WINDOW_FLAG_SECURE")
        } else {
            val flags = window.attributes.flags
            (flags and WindowManager.LayoutParams.FLAG_SECURE) != 0
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onDestroy() {
        // The flag is removed only when this screen added it, so an already secure window stays
        // secure.
        if (!secureWindow) {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        ui.unbind()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the pre-screen value, not the current flags, which now always include
        // FLAG_SECURE.
        outState.putBoolean("WINDOW_FLAG_SECURE", secureWindow)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ui.bind()
        setupToolbar()

        // Each helper receives a property reference, so it reads the binding at use time and sees
        // null after unbind.
        initPaymentCard(ui::binding, viewModel)
        initPayButton(ui::binding, viewModel)
        initConfirmButton(ui::binding, viewModel)
        initRememberCard(ui::binding, viewModel)
        observeChanges(ui::binding, viewModel)
        startCardInputFocus()
    }

    companion object {
        private const val ARG_PARAM_CARD = "ARG_CARD"

        /**
         * Creates the card input screen for the given [card].
         */
        fun newInstance(card: BankCardJson?): InputCardFragment {
            // The card is stored under ARG_CARD, where ArgumentDelegate reads it.
            return InputCardFragment().withArguments(ARG_PARAM_CARD to card)
        }
    }

    private class ArgumentDelegate<Type>(
        private val key: String
    ) : ReadWriteProperty<Any?, Type> {

        override fun getValue(thisRef: Any?, property: KProperty<*>): Type {
            val arguments = (thisRef as Fragment).arguments
                ?: throw RuntimeException("No arguments passed")
            // The stored value is cast to Type without a check, so a mismatched value surfaces
            // where it is used.
            return arguments.get(key) as Type
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Type) {
            val arguments = (thisRef as Fragment).arguments
                ?: throw RuntimeException("No arguments passed")
            // Types are checked in order. A null value goes to putString as a null string, and a
            // value that is both Serializable and Parcelable is stored as Serializable. Any other
            // type raises an error.
            when (value) {
                is Int -> arguments.putInt(key, value)
                is Float -> arguments.putFloat(key, value)
                is Double -> arguments.putDouble(key, value)
                null, is String -> arguments.putString(key, value as String?)
                is Serializable -> arguments.putSerializable(key, value)
                is Parcelable -> arguments.putParcelable(key, value)
                else -> error("Неизвестный тип для сериализации аргументов")
            }
        }
    }
}
