/*
 * Shows a screen for adding or editing a single card entry, with a card-number field, an airline
 * selector, and save and delete buttons. newInstance writes its inputs into the arguments bundle,
 * and the delegated properties read them back. provideViewModel passes those values to an injected
 * factory to build the view model the first time it is used. onPreCreate must run first: it
 * resolves a dependency component by searching parent fragments, then the activity, then the
 * application, and injects that factory. User edits and clicks go to the view model, and its
 * observed values set the button text, delete visibility, selector state and airline icon.
 */
package telmeRo.edit

import android.app.Application
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import app.fragment.BaseFragment
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import app.ui.withArgs
import app.ui.getIntArgument
import app.ui.hideKeyboard
import by.kirich1409.viewbindingdelegate.viewBinding
import telmeRo.edit.ComponentHolder
import util.ComponentProvider
import airlines.AirlineLogoLoader as IconLoader
import java.io.Serializable
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.airline.Airline
import ru.zenvinex.api.booking.model.AirlineJson
import ru.zenvinex.api.booking.model.milecards.TelmeRoFull
import ru.zenvinex.core.main.utils.findProvider
import app.telmeRo.TelmeRoSaveRequest
import ru.zenvinex.telmero.ui.R
import ru.zenvinex.telmero.ui.databinding.FragmentTelmeRoBinding
import telmeRo.edit.TelmeRoEditViewModel as TelmeRoViewModel

class TelmeRoEditFragment : BaseFragment(R.layout.fragment_mile_card) {

    /**
     * Set by component.inject in onPreCreate; provideViewModel reads it, so it must be injected
     * before viewModel is first accessed.
     */
    @Inject
    lateinit var telmeRoViewModelFactory: TelmeRoViewModel.Factory

    /**
     * Each delegated property reads from and writes to fragment.arguments under its key, so its
     * value survives fragment recreation together with the arguments.
     */
    private var availableAirlines: HashMap<String, AirlineJson>? by AvailableAirlinesArgument(
        ARG_AVAILABLE_AIRLINES
    )
    private var telmeroToChange: TelmeRoFull? by TelmeRoArgument(ARG_TELMERO_TO_CHANGE)
    private var requestId: Any by RequestIdArgument(ARG_REQUEST_ID)
    private var changingTelmeRoIndex: Int? by ChangingIndexArgument(
        ARG_TELMERO_TO_CHANGE_POSITION
    )

    /**
     * Built on first access, which happens in observeViewModel after the view exists; the factory
     * lambda pulls every input from the arguments at that moment.
     */
    private val viewModel: TelmeRoViewModel by lazy {
        getViewModel(
            ViewModelFactory(TelmeRoViewModel::class.java, ::provideViewModel),
            TelmeRoViewModel::class.java
        )
    }

    /**
     * Resolved lazily the first time onPreCreate asks for it, walking the fragment, activity and
     * application hierarchy once.
     */
    private val component: ComponentHolder by lazy { resolveComponent() }

    private val ui by viewBinding(FragmentTelmeRoBinding::bind)

    override fun onPreCreate() {
        component.inject(this)
    }

    companion object {

        private const val ARG_AVAILABLE_AIRLINES = "available_airlines"
        private const val ARG_TELMERO_TO_CHANGE = "telmeRoToChange"
        private const val ARG_TELMERO_TO_CHANGE_POSITION = "telmeRoToChangePosition"
        private const val ARG_REQUEST_ID = "TELMERO_REQUEST_ID"
        private const val ARG_PASSENGER_VIEW_FOR_TELMERO_INDEX =
            "indexOfPassengerViewForTelmero"

        /**
         * The keys here must match the ones the delegates and getIntArgument read; the passenger
         * index is stored only here and read back only in provideViewModel.
         */
        fun newInstance(requestId: Any, telmeRo: TelmeRoSaveRequest): TelmeRoEditFragment =
            TelmeRoEditFragment().withArgs(
                ARG_REQUEST_ID to requestId,
                ARG_AVAILABLE_AIRLINES to telmeRo.availableAirlines,
                ARG_TELMERO_TO_CHANGE to telmeRo.telmeroToChange,
                ARG_TELMERO_TO_CHANGE_POSITION to telmeRo.changingTelmeRoIndex,
                ARG_PASSENGER_VIEW_FOR_TELMERO_INDEX to telmeRo.indexOfPassenger
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeViewModel()
    }

    private fun observeViewModel() {
        // newCard switches the button title and delete visibility, and airlineEnabled is observed
        // twice, once for the click listener and once for the enabled flag.
        observe(viewModel.newCard, ::updateSubmitButton)
        observe(viewModel.airlineEnabled, ::bindAirlineSelectorClick)
        observe(viewModel.saveEnabled, ui.saveButton::setEnabled)
        observe(viewModel.airline, ::setAirline)
        observe(viewModel.airlineEnabled, ::setAviaCompanyInputEnable)
    }

    private fun initViews() {
        ui.toolbar.setupToolbar(enableArrowUp = true)
        // The existing number is filled in before the watcher is attached, so the prefill is not
        // reported to setPan through this listener; a new entry starts with an empty field.
        ui.cardNumberInput.text = telmeroToChange?.pan ?: ""
        ui.cardNumberInput.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Sends the full current text after every edit, not the changed range, so the view
                // model always holds the whole number.
                viewModel.setPan(s.toString())
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // The save button calls onBackClick, which hides the keyboard and then asks the view model
        // to save.
        ui.saveButton.setOnClickListener(::onBackClick)
        ui.deleteCard.setOnClickListener(::onDeleteClick)
    }

    private fun setAviaCompanyInputEnable(enabled: Boolean) {
        ui.airlineSelector.isEnabled = enabled
    }

    private fun onDeleteClick(view: View) {
        activity?.hideKeyboard()
        viewModel.deleteTelmeRo()
    }

    private fun onBackClick(view: View) {
        activity?.hideKeyboard()
        viewModel.saveTelmeRo()
    }

    /**
     * The icon loads asynchronously. The callback writes to the views only if the fragment is
     * still visible, so a result that arrives after the user leaves is dropped. With no context,
     * nothing is loaded.
     */
    private fun setAirline(airline: Airline) {
        context?.let {
            IconLoader.load(it, airline.code) { loadedIcon ->
                if (isVisible) {
                    ui.airlineSelector.setLeftDrawable(loadedIcon)
                    ui.airlineSelector.selectorText = airline.name
                }
            }
        }
    }

    private fun updateSubmitButton(newTelmeRo: Boolean) {
        // For example, newTelmeRo = true shows the submit title and hides delete, and false shows
        // the save title and reveals delete.
        ui.saveButton.text = getString(if (newTelmeRo) R.string.telmero_submit_button_title else R.string.telmero_save_button_title)
        ui.deleteCard.isGone = newTelmeRo
    }

    private fun bindAirlineSelectorClick(isEnabled: Boolean) {
        // Passing null removes the listener, so taps on a disabled selector do nothing.
        if (isEnabled) ui.airlineSelector.setOnClickListener(::onAirlineSelectorClick)
        else ui.airlineSelector.setOnClickListener(null)
    }

    private fun onAirlineSelectorClick(view: View) {
        // Forwards the airline map from the arguments to the view model; when no map was passed,
        // the tap has no effect.
        availableAirlines?.let { viewModel.updateAvailableAirlines(it) }
    }

    private fun provideViewModel(): TelmeRoViewModel = with(telmeRoViewModelFactory) {
        // Passes 0 with the passenger-index key to getIntArgument; the remaining values come from
        // the delegated properties.
        create(
            availableAirlines,
            requestId,
            getIntArgument(ARG_PASSENGER_VIEW_FOR_TELMERO_INDEX, 0),
            telmeroToChange,
            changingTelmeRoIndex
        )
    }

    /**
     * The request id can be of any bundle-storable type. The getter casts with as Any, so a
     * missing or null entry makes the cast throw instead of returning null.
     */
    private class RequestIdArgument(private val key: String) : ReadWriteProperty<Any?, Any> {

        override fun getValue(thisRef: Any?, property: KProperty<*>): Any {
            val fragment: Fragment = thisRef as Fragment
            val bundle = fragment.arguments ?: throw RuntimeException("No arguments passed")
            return bundle.get(key) as Any
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any) {
            val fragment: Fragment = thisRef as Fragment
            val bundle = fragment.arguments ?: throw RuntimeException("No arguments passed")
            // The setter picks a put method from the runtime type. The nullable String and
            // Serializable checks also match null, which is then written as a string.
            when (val arg: Any? = value) {
                is Int -> bundle.putInt(key, arg)
                is Float -> bundle.putFloat(key, arg)
                is Double -> bundle.putDouble(key, arg)
                is String? -> bundle.putString(key, arg)
                is Serializable? -> bundle.putSerializable(key, arg)
                is Parcelable? -> bundle.putParcelable(key, arg)
                else -> error("Неизвестный тип для сериализации аргументов")
            }
        }
    }

    /**
     * Reads the airline map with an unchecked cast. A missing key yields null, and a stored value
     * of another type fails only when it is used as the map.
     */
    private class AvailableAirlinesArgument(private val key: String) :
        ReadWriteProperty<Any?, HashMap<String, AirlineJson>?> {

        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any?, property: KProperty<*>): HashMap<String, AirlineJson>? {
            val fragment: Fragment = thisRef as Fragment
            val bundle = fragment.arguments ?: throw RuntimeException("No arguments passed")
            return bundle.get(key) as HashMap<String, AirlineJson>?
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: HashMap<String, AirlineJson>?) {
            val fragment: Fragment = thisRef as Fragment
            val bundle = fragment.arguments ?: throw RuntimeException("No arguments passed")
            when (val arg: Any? = value) {
                is Int -> bundle.putInt(key, arg)
                is Float -> bundle.putFloat(key, arg)
                is Double -> bundle.putDouble(key, arg)
                is String? -> bundle.putString(key, arg)
                is Serializable? -> bundle.putSerializable(key, arg)
                is Parcelable? -> bundle.putParcelable(key, arg)
                else -> error("Неизвестный тип для сериализации аргументов")
            }
        }
    }

    /**
     * Holds the entry being edited. Null means a new entry, which also leaves the number field
     * empty in initViews.
     */
    private class TelmeRoArgument(private val key: String) : ReadWriteProperty<Any?, TelmeRoFull?> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): TelmeRoFull? {
            val fragment: Fragment = (thisRef as Fragment)
            val bundle = fragment.arguments
                ?: throw RuntimeException("No arguments passed")
            return bundle.get(key) as TelmeRoFull?
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: TelmeRoFull?) {
            val fragment: Fragment = (thisRef as Fragment)
            val bundle = fragment.arguments
                ?: throw RuntimeException("No arguments passed")
            when (val arg: Any? = value) {
                is Int -> bundle.putInt(key, arg)
                is Float -> bundle.putFloat(key, arg)
                is Double -> bundle.putDouble(key, arg)
                is String? -> bundle.putString(key, arg)
                is Serializable? -> bundle.putSerializable(key, arg)
                is Parcelable? -> bundle.putParcelable(key, arg)
                else -> throw IllegalStateException("Неизвестный тип для сериализации аргументов")
            }
        }
    }

    /**
     * The edited entry's position is read as Int?, so a missing key gives null, while a stored
     * value of another type throws ClassCastException.
     */
    private class ChangingIndexArgument(private val key: String) : ReadWriteProperty<Any?, Int?> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Int? {
            val fragment: Fragment = (thisRef as Fragment)
            val bundle = fragment.arguments
                ?: throw RuntimeException("No arguments passed")
            return bundle.get(key) as Int?
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int?) {
            val fragment: Fragment = (thisRef as Fragment)
            val bundle = fragment.arguments
                ?: throw RuntimeException("No arguments passed")
            when (val arg: Any? = value) {
                is Int -> bundle.putInt(key, arg)
                is Float -> bundle.putFloat(key, arg)
                is Double -> bundle.putDouble(key, arg)
                is String? -> bundle.putString(key, arg)
                is Serializable? -> bundle.putSerializable(key, arg)
                is Parcelable? -> bundle.putParcelable(key, arg)
                else -> throw IllegalStateException("Неизвестный тип для сериализации аргументов")
            }
        }
    }

    /**
     * Returns a holder for the first dependency provider found. It checks the nearest ancestor
     * fragment that implements ComponentProvider.Provider, then the activity, then the
     * application. The log records each step so the error message can show where the search went.
     */
    private fun resolveComponent(): ComponentHolder {
        val log = StringBuffer()
        // search suitable parent fragment
        var parentFragment: Fragment? = parentFragment
        // append debug info
        if (parentFragment != null) {
            log.append("Searching suitable parent fragment from ${parentFragment::class.simpleName} with steps:")
        } else {
            log.append("Fragment ${this::class.simpleName} doesn't have a parent fragment.")
        }
        // For example, with parent A that is not a provider and grandparent B that is, one pass
        // moves to B, logs B and stops. If the chain runs out, the loop breaks with parentFragment
        // set to null.
        while (parentFragment !is ComponentProvider.Provider) {
            // lookup next parent
            parentFragment = parentFragment?.parentFragment
            // append debug info
            if (parentFragment != null) {
                log.append(" ${parentFragment::class.simpleName} ")
            }
            if (null == parentFragment) break
        }
        // append debug info
        if (log.endsWith(':')) {
            log.append(" No steps, ${ComponentProvider.Provider::class.simpleName} not found")
        }
        log.appendLine()
        // search in activity if no parent fragment suitable
        val activity = activity
        val application: Application? = activity?.application
        // append debug info
        log.append(
            "Fragment activity is ${if (activity != null) activity::class.simpleName else "not found"}" +
                    " and application ${if (application != null) application::class.simpleName else "app class not found"}")
        // A provider fragment found by the loop takes priority. Otherwise the activity is checked
        // before the application, and if neither is a provider the error includes the full search
        // log.
        val provider = parentFragment ?: if (activity is ComponentProvider.Provider) {
            activity.findProvider()
        } else if (application is ComponentProvider.Provider) {
            application.findProvider()
        } else {
            error(
                "Can not find suitable dagger provider ${ComponentProvider.Provider::class.simpleName} for $this, " +
                        "search log: \n ${log.toString()}"
            )
        }
        // The cast holds on every path, because each branch yields a provider or throws.
        val component = (provider as ComponentProvider.Provider).provideComponent()
        return ComponentHolder.create(component)
    }
}
