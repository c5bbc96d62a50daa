/*
 * Shows an itinerary's details in a bottom sheet, choosing one of two view models from the type of
 * the screen params passed to newInstance. onPreCreate asks a component to inject the two factory
 * fields. That component is found by walking up the parent fragments, then trying the activity and
 * the application. After the view is created, view model states go to render, which fills the
 * airline list and, for tariff states, the price and baggage upsale block. Clicks and toggles are
 * sent back to the view model. Selection-only events are dropped when the legacy view model is in
 * use.
 */
package itinerary

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.CompoundButton
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.fragment.BaseBottomSheetFragment
import app.fragment.ExpandedState
import app.injection5.Dependencies
import app.injection5.Injector
import app.locale2.Debouncer
import app.search.airlines.AirlineLogoProvider
import app.ui.shareText
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.properties.ReadWriteProperty as PropertyDelegate
import itinerary.events.FlightSelectionEvent
import itinerary.delegates.AirlineHeaderDelegate
import kotlinx.coroutines.launch
import java.io.Serializable
import javax.inject.Inject
import kotlin.reflect.KProperty
import place.AirlineCode
import resources.ItineraryResourceLayouts
import resources.ItineraryStrings
import ru.zenvinex.core.main.utils.DaggerUtils
import ru.zenvinex.itinerary.android.databinding.ItineraryFragmentBinding
import ru.zenvinex.itinerary.android.presentation.model.ItineraryViewState
import app.results.items.VariantGroupItem as TariffInfo
import ru.zenvinex.itinerary.android.presentation.model.TariffViewState
import ru.zenvinex.itinerary.navigation.ItineraryScreenParams
import ru.zenvinex.itinerary.navigation.ItineraryStep

/**
 * Фрагмент с детализацией маршрута
 * */
class ItineraryFragment : BaseBottomSheetFragment(ItineraryResourceLayouts.fragmentItinerary) {

    private val ui by viewBinding(ItineraryFragmentBinding::bind)
    /**
     * Read on each access from the fragment arguments under the key newInstance writes; throws if
     * the fragment has no arguments.
     */
    private val screenParams: ItineraryScreenParams by argument(ARG_ITINERARY_PARAMS)
    private val showHandle: Boolean by argument(ARG_SHOW_HANDLE)
    /**
     * The sheet always opens fully expanded.
     */
    override fun getSheetState() = ExpandedState(isExpanded = true)

    /**
     * Фабрики для создания view моделей
     * */
    @Inject
    lateinit var itineraryLegacyViewModelFactory: ItineraryDetailsViewModel.ItineraryDetailsFactory

    /**
     * Used only for Search params; the field above serves Log params.
     */
    @Inject
    lateinit var itineraryViewModelFactory: SelectionViewModel.SelectionViewModelFactory

    /**
     * Подходящая стратегия для создания view модели
     * */
    private val viewModel: BaseItineraryViewModel by ViewModelLazy(
        BaseItineraryViewModel::class,
        { viewModelStore },
        {
            // modelClass is ignored; the view model type is chosen only by the params subtype, and
            // the result is cast to T unchecked.
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return (when (val params = screenParams) {
                        is ItineraryScreenParams.Log -> {
                            itineraryLegacyViewModelFactory.create(params)
                        }
                        is ItineraryScreenParams.Search -> {
                            itineraryViewModelFactory.create(params)
                        }
                    } as T)
                }
            }
        }
    )

    /**
     * Компонент-локатор для этого Fragment
     * */
    private val component by lazy {
        // Built once, on first use in onPreCreate; the parent lookup happens then.
        createComponent()
    }

    /**
     * The name depends on the params, e.g. Log params from STEP2 give "itinerary_step2", and any
     * Search params give "itinerary_search".
     */
    override fun getScreenName(): String = run {
        when (val params = screenParams) {
            is ItineraryScreenParams.Log -> {
                "itinerary_${getStepName(params)}"
            }
            is ItineraryScreenParams.Search -> {
                "itinerary_search"
            }
        }
    }

    /**
     * Lazy because it needs requireContext and the view model, so it is first built in
     * onViewCreated; the same instance is reattached if the view is recreated.
     */
    private val adapter: AirlineHeaderDelegate by lazy {
        createAdapter()
    }

    /**
     * Must run before anything touches viewModel, because the factory fields it fills are lateinit
     * and the view model factory reads them.
     */
    override fun onPreCreate() {
        component.inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so it is detached here to stop it holding the destroyed
        // RecyclerView.
        ui.recyclerView.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ui.handle.root.visibility = if (showHandle) {
            View.VISIBLE
        } else {
            View.GONE
        }
        ui.recyclerView.adapter = adapter
        ui.recyclerView.itemAnimator = null

        // Метка изменений показывается только для деталей из лога, если изменения есть
        val log = screenParams as? ItineraryScreenParams.Log
        // For Search params the tag label keeps whatever visibility the layout gives it.
        if (log != null) {
            ui.tagLabel.visibility =
                if (log.details.hasChanges) View.VISIBLE else View.GONE
        }

        viewModel.state.observeView(::render)

        // Search ids are collected only while the view is at least STARTED; with the legacy view
        // model the cast fails and nothing is collected.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                (viewModel as? SelectionViewModel)?.getSearchIds()?.apply {
                    collect { openSearchUrl(it) }
                }
            }
        }
    }

    /**
     * Создает набор названий авиакомпаний по их кодам
     */
    private fun getTrackingParams(): Map<AirlineCode, String> {
        // The code-to-name map given to the logo provider comes from the log dictionary for Log
        // params, or from each airline's name for Search params.
        return when (val params = screenParams) {
            is ItineraryScreenParams.Log -> {
                params.details.dictionary.airlineNames
            }
            is ItineraryScreenParams.Search -> {
                params.details.airlines.mapValues { it.value.name }
            }
        }
    }

    /**
     * Создает адаптер для перечня авиакомпаний
     */
    private fun createAdapter(): AirlineHeaderDelegate {
        // Upsale controls are enabled only when the Search view model was created, matching the
        // casts in the event handlers below.
        val isUpsaleSupported = viewModel is SelectionViewModel
        return AirlineHeaderDelegate(
            airlineAssets = AirlineLogoProvider.create(requireContext(), getTrackingParams()),
            aboutClickListener = viewModel::onBookingBlockSelected,
            dispatcher = ::handleUpsaleAction,
            isSelection = isUpsaleSupported,
            onShareClick = ::onUpsaleDismiss
        )
    }

    /**
     * Отображаем состояние экрана
     * */
    private fun render(viewState: ItineraryViewState) {
        // The list is replaced on every state, but the tariff block is updated only for a
        // TariffViewState with non-null tariffInfo; otherwise it keeps its earlier content.
        adapter.items = viewState.items
        if (viewState is TariffViewState) {
            viewState.tariffInfo?.let {
                showTariff(it, viewState.isBaggageSelected)
            }
        }
    }

    /**
     * Открываем ссылку на поиск
     * */
    private fun openSearchUrl(searchUrl: String) {
        // Does nothing if the fragment is no longer attached to a context.
        context?.let {
            it.shareText(searchUrl)
        }
    }

    /**
     * Used when there is no upsale: the baggage block is hidden and a fresh debouncer is bound to
     * the button on each render.
     */
    private fun showBrandInfo(tariffBrandInfo: TariffInfo) {
        ui.baggageChoosing.root.isGone = true
        ui.actionButton.text = getString(ItineraryStrings.priceFormat, tariffBrandInfo.priceFormatted)
        val debouncer = Debouncer()
        ui.actionButton.setOnClickListener { onBrandClick(debouncer, it) }
    }

    private fun onBrandClick(debouncer: Debouncer, view: View) {
        debouncer.run { this.confirmBrandClick() }
    }

    private fun confirmBrandClick() {
        // Without an upsale offer the choice is always confirmed as not selected.
        viewModel.onUpsaleSelected(isUpsaleSelected = false)
    }

    private fun showChooseBlock() {
        ui.content.isVisible = true
    }

    private fun showUpsale(upsaleInfo: TariffInfo.Alternatives) {
        ui.baggageChoosing.root.isVisible = true

        showUpsaleWeight(upsaleInfo.weight)
        showUpsalePriceDiff(upsaleInfo.upsalePriceDiffFormatted)

        // Each toggle change is reported at once; with the legacy view model the event is dropped.
        ui.baggageChoosing.toggle.setOnCheckedChangeListener(::onUpsaleCheckedChanged)

        val debouncer = Debouncer()
        ui.actionButton.setOnClickListener { onUpsaleButtonClick(debouncer, it) }
    }

    private fun onUpsaleCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        (viewModel as? SelectionViewModel)?.onAction(
            FlightSelectionEvent.BaggageToggled(isChecked)
        )
    }

    private fun onUpsaleButtonClick(debouncer: Debouncer, view: View) {
        debouncer.run { this.confirmUpsale() }
    }

    private fun confirmUpsale() {
        // Sends the toggle state at click time, not the one from the last rendered state.
        viewModel.onUpsaleSelected(isUpsaleSelected = ui.baggageChoosing.toggle.isChecked)
    }

    private fun showUpsaleWeight(upsaleWeight: Int?) {
        // With weight 23 the title is the baggage label, a space, then the formatted weight; with
        // null it is the label alone.
        var text = context?.getString(ItineraryStrings.baggageLabel)
        if (upsaleWeight != null) {
            text = "$text ${context?.getString(ItineraryStrings.weightFormat, upsaleWeight)}"
        }
        ui.baggageChoosing.titleText.text = text
    }

    private fun showPriceFooter() {
        ui.headerText.text = getString(ItineraryStrings.headerTitle)
    }

    private fun showPrice(priceFormatted: String) {
        ui.actionButton.text = getString(ItineraryStrings.priceFormat, priceFormatted)
    }

    private fun showUpsalePriceDiff(upsalePriceDiffFormatted: String) {
        ui.baggageChoosing.descriptionText.text =
            context?.getString(ItineraryStrings.upsalePriceDiffFormat, upsalePriceDiffFormatted)
    }

    /**
     * Actions from the adapter reach only the Search view model.
     */
    private fun handleUpsaleAction(action: FlightSelectionEvent) {
        (viewModel as? SelectionViewModel)?.onAction(action)
    }

    /**
     * Wired to the adapter's share click; it submits changes to the Search view model.
     */
    private fun onUpsaleDismiss() {
        (viewModel as? SelectionViewModel)?.onAction(FlightSelectionEvent.SubmitChanges)
    }

    /**
     * With baggage selected and an upsale present the upsale price is shown, e.g. true plus an
     * upsale gives upsale.priceFormatted; in every other case, including baggage selected with no
     * upsale, the base price is shown.
     */
    private fun showTariff(tariffBrandInfo: TariffInfo, isBaggageSelected: Boolean) {
        showChooseBlock()

        val upsale = tariffBrandInfo.upsaleInfo
        val priceFormatted = if (isBaggageSelected && upsale != null) {
            upsale.priceFormatted
        } else {
            tariffBrandInfo.priceFormatted
        }
        showPrice(priceFormatted)
        showPriceFooter()

        if (upsale == null) {
            showBrandInfo(tariffBrandInfo)
        } else {
            showUpsale(upsale)
        }
    }

    /**
     * Exhaustive over the three steps, so adding a step requires a name here.
     */
    private fun getStepName(log: ItineraryScreenParams.Log) = when (log.source) {
        ItineraryStep.STEP1 -> "step1"
        ItineraryStep.STEP2 -> "step2"
        ItineraryStep.THANKS -> "thanks"
    }

    /**
     * Получаем компонент подходящий для внедрения зависимостей во фрагмент
     * */
    private fun createComponent(): Injector {
        // Climbs parent fragments until one is a DependenciesHolder; if none is found, maybeParent
        // ends as null and the activity, then the application, is tried, otherwise it fails with
        // the recorded search path.
        var maybeParent: Any? = parentFragment
        val searchStepsLog = StringBuffer()
        if (maybeParent != null) {
            searchStepsLog.append("Searching suitable parent fragment from ${maybeParent::class.simpleName} with steps:")
        } else {
            searchStepsLog.append("Fragment ${this::class.simpleName} doesn't have a parent fragment.")
        }
        while (maybeParent != null && maybeParent !is Dependencies.DependenciesHolder) {
            maybeParent = if (maybeParent != null) {
                (maybeParent as Fragment?)?.parentFragment?.also {
                    searchStepsLog.append(" ${it::class.simpleName} ")
                }
            } else {
                null
            }
        }
        // A trailing colon means the loop appended no ancestor names after the first parent.
        if (searchStepsLog.endsWith(':')) {
            searchStepsLog.append(" No steps, ${Dependencies.DependenciesHolder::class.simpleName} not found")
        }
        searchStepsLog.append("\n")
        var maybeActivity = activity
        var maybeApplication: Any? = maybeActivity?.application
        searchStepsLog.append("Fragment activity is ${maybeActivity?.let { it::class.simpleName } ?: "not found"} and application ${maybeApplication?.let { it::class.simpleName } ?: "app class not found"}")
        if (maybeParent == null) {
            if (maybeActivity is Dependencies.DependenciesHolder) {
                // The activity or application is not used directly; DaggerUtils resolves the
                // holder from it, and its result is cast below.
                maybeParent = DaggerUtils.findParentComponent(maybeActivity)
            } else if (maybeApplication is Dependencies.DependenciesHolder) {
                maybeParent = DaggerUtils.findParentComponent(maybeApplication)
            } else {
                error("Can not find suitable dagger provider ${Dependencies.DependenciesHolder::class.simpleName} for $this, search log: \n ${searchStepsLog}")
            }
        }
        // Reached only with a holder, from the parent chain or from DaggerUtils.
        val dependencies = (maybeParent as Dependencies.DependenciesHolder).dependencies
        return Injector.create(dependencies)
    }

    companion object {
        private const val ARG_ITINERARY_PARAMS = "ARG_ITINERARY_PARAMS"
        private const val ARG_SHOW_HANDLE = "ARG_SHOW_HANDLE"

        /**
         * Params are stored with putSerializable, which is why ItineraryScreenParams must be
         * Serializable for this to compile.
         */
        fun newInstance(
            params: ItineraryScreenParams,
            showHandle: Boolean
        ): BottomSheetDialogFragment = ItineraryFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_ITINERARY_PARAMS, params)
                putBoolean(ARG_SHOW_HANDLE, showHandle)
            }
        }

    }
}

/**
 * Делегат для чтения и записи аргумента фрагмента по ключу
 */
private inline fun <reified T> argument(key: String): PropertyDelegate<Any?, T> =
    object : PropertyDelegate<Any?, T> {
        // Uses the untyped Bundle.get and an unchecked cast, so a missing key or a different
        // stored type shows up only where the value is used.
        override fun getValue(
            thisRef: Any?,
            property: KProperty<*>
        ): T {
            val arguments = (thisRef as Fragment).arguments
                ?: throw RuntimeException("No arguments passed")
            return arguments.get(key) as T
        }

        override fun setValue(
            thisRef: Any?,
            property: KProperty<*>,
            value: T
        ) {
            val arguments = (thisRef as Fragment).arguments
                ?: throw RuntimeException("No arguments passed")
            // Branches are tried in order: null matches String? first and is stored with
            // putString, a String is caught before the Serializable branch, and a Boolean falls
            // into Serializable because it is boxed.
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
