/*
 * Bottom sheet that lets the user filter a list of countries and letters by typed text and pick a
 * country. Before creation it builds a CitizenshipComponent from the nearest dependency provider
 * among parent fragments, the activity and the application, and injects itself. The view model is
 * then built lazily from the injected factory, using the booking token taken from the arguments.
 * Each text change goes to the view model's search, each observed result replaces the adapter
 * items, and a country tap sends the request id from the arguments and the country to the view
 * model.
 */
package citizenship

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import app.fragment.BaseBottomSheetFragment
import app.fragment.ExpandedState
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import androidx.core.os.bundleOf
import app.ui.observeAdapterChanges
import app.ui.scrollToTop
import app.ui.showKeyboard
import app.ui.withArguments
import citizenship.di.CitizenshipComponent
import citizenship.di.CitizenSearchDependencies as CitizenshipDependencies
import ru.zenvinex.citizenship.databinding.FragmentCitizenSearchBinding
import binding.lazy.BinderDelegate
import ru.zenvinex.core.main.model.Country
import ru.zenvinex.core.main.utils.DaggerUtils
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Фрагмент поиска и выбора страны.
 * Отображает список стран и букв.
 */
class CitizenSearchFragment : BaseBottomSheetFragment(R.layout.fragment_citizen_search) {

    /**
     * Set by injection in onPreCreate and read only when the view model is first built, so the
     * view model must not be touched before injection.
     */
    lateinit var viewModelProviderFactory: CitizenshipViewModel.Factory

    private var searchTextWatcher: TextWatcher? = null
    private val ui by BinderDelegate { FragmentCitizenSearchBinding.bind(requireView()) }
    /**
     * The getter casts the ARG_PARAMS entry, so missing arguments, a missing entry or an entry of
     * another type all end in an exception. The setter picks the Bundle put method by the value's
     * runtime type.
     */
    private var params: CitizenshipFragmentParams by object : ReadWriteProperty<Fragment, CitizenshipFragmentParams> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): CitizenshipFragmentParams {
            val arguments = thisRef.arguments ?: throw RuntimeException("No arguments passed")
            return arguments.get(ARG_PARAMS) as CitizenshipFragmentParams
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: CitizenshipFragmentParams) {
            val arguments = thisRef.arguments ?: throw RuntimeException("No arguments passed")
            // Значение кладется в аргументы по его фактическому типу
            when (val argument: Any? = value) {
                is Int -> arguments.putInt(ARG_PARAMS, argument)
                is Float -> arguments.putFloat(ARG_PARAMS, argument)
                is Double -> arguments.putDouble(ARG_PARAMS, argument)
                is String? -> arguments.putString(ARG_PARAMS, argument)
                is Serializable? -> arguments.putSerializable(ARG_PARAMS, argument)
                is Parcelable? -> arguments.putParcelable(ARG_PARAMS, argument)
                else -> error("Неизвестный тип для сериализации аргументов")
            }
        }
    }

    /**
     * Built on first access, which happens in observeViewModel during onViewCreated, after
     * onPreCreate has injected the factory.
     */
    private val viewModel: CitizenshipViewModel by lazy {
        getViewModel(
            this,
            ViewModelFactory(CitizenshipViewModel::class.java) { createViewModel(this) },
            CitizenshipViewModel::class.java
        )
    }
    /**
     * Searched on first use in onPreCreate. If no provider is found, the fragment fails there.
     */
    private val daggerProvider by lazy { findDaggerProvider(this) }
    /**
     * A tap on a country row calls returnResult.
     */
    private val adapter by lazy { CountryListAdapter(::returnResult) }

    override fun getScreenName(): String = "citizenship"

    override fun getSheetState(): ExpandedState = ExpandedState(isExpanded = true)

    /**
     * Injection must come first, because viewModelProviderFactory is lateinit and the view model
     * reads it.
     */
    override fun onPreCreate() {
        daggerProvider.inject(this)
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        // Binding must happen before initViews. Otherwise every ui.binding?. call below is
        // silently skipped.
        ui.bind()
        initViews()
        observeViewModel()

        // The keyboard is shown for the field that initViews has just focused.
        ui.binding?.run {
            root.context.showKeyboard(editSearch)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Listeners are detached before unbinding so the text field no longer calls search once
        // the view is gone.
        ui.binding?.run {
            editSearch.removeTextChangedListener(searchTextWatcher)
            editSearch.setOnEditorActionListener(null)
        }
        searchTextWatcher = null
        ui.unbind()
    }

    private fun initViews() {
        ui.binding?.recyclerView?.adapter = adapter
        setupRecycler()
        ui.binding?.run {
            val textWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                // The full current text is sent on every change, not just the changed part.
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.search(text.toString())
                }
            }
            editSearch.addTextChangedListener(textWatcher)
            searchTextWatcher = textWatcher
        }
        ui.binding?.editSearch?.requestFocus()
    }

    private fun observeViewModel() {
        // Each emission replaces all items and redraws the whole list.
        viewModel.getCitizenships().observeView {
            adapter.setItems(it)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Конфигурация RecyclerView для списка стран.
     */
    private fun setupRecycler() {
        // The list scrolls back to the top whenever the adapter reports a change, so new search
        // results start from the first row.
        adapter.observeAdapterChanges(onChanged = {
            ui.binding?.recyclerView?.scrollToTop()
        })
    }

    /**
     * Функция для выбора страны из списка.
     */
    private fun returnResult(country: Country) = viewModel.selectCountry(params.requestId, country)

    companion object {

        private const val ARG_PARAMS = "ARG_PARAMS"

        /**
         * Создает новый экземпляр фрагмента поиска и выбора страны.
         */
        fun newInstance(params: CitizenshipFragmentParams): CitizenSearchFragment {
            // Params are stored under ARG_PARAMS, the same key the params getter reads.
            return CitizenSearchFragment().withArguments { createArguments(params) }
        }

        private fun createArguments(params: CitizenshipFragmentParams): Bundle = bundleOf(ARG_PARAMS to params)

        /**
         * Создает вью-модель для использования в фрагменте.
         *
         * @return вью-модель
         */
        private fun createViewModel(n: CitizenSearchFragment) = n.run {
            // If no booking token is set, the factory receives null.
            viewModelProviderFactory.create(
                bookingToken = params.bookingToken?.value
            )
        }

        /**
         * Находит поставщика зависимостей Dagger среди родительских фрагментов, активити и приложения
         * и создает компонент для фрагмента.
         */
        private fun findDaggerProvider(n: CitizenSearchFragment): CitizenshipComponent {
            // Walks up the parent fragments to the first one implementing
            // CitizenshipDependencies.Provider. It also builds a log of the classes it visited for
            // the error message. Example: with parents A then B, where only B is a provider, the
            // log reads "from A with steps: B ".
            var fragment: Fragment? = n.parentFragment
            val log = StringBuffer()
            if (fragment != null) {
                log.append("Searching suitable parent fragment from ${fragment::class.simpleName} with steps:")
            } else {
                log.append("Fragment ${n::class.simpleName} doesn't have a parent fragment.")
            }
            // The loop stops at the first provider or when the parent chain runs out, leaving
            // fragment null.
            while (fragment != null && fragment !is CitizenshipDependencies.Provider) {
                fragment = fragment.parentFragment
                if (fragment != null) {
                    log.append(" ${fragment::class.simpleName} ")
                }
            }
            // A trailing colon means the loop added no class names.
            if (log.endsWith(':')) {
                log.append(" No steps, ${CitizenshipDependencies.Provider::class.simpleName} not found")
            }
            log.append("\n")
            val activity: Activity? = n.activity
            val application: Application? = activity?.application
            log.append(
                "Fragment activity is ${if (activity != null) activity::class.simpleName else "not found"}" +
                    " and application ${if (application != null) application::class.simpleName else "app class not found"}"
            )
            // The order of precedence is: found parent fragment, then activity, then application.
            // If none of them is a provider, an IllegalStateException is thrown with the log.
            val provider: Any = fragment ?: if (activity is CitizenshipDependencies.Provider) {
                DaggerUtils.cast(activity)
            } else {
                if (application !is CitizenshipDependencies.Provider) {
                    throw IllegalStateException(
                        "Can not find suitable dagger provider ${CitizenshipDependencies.Provider::class.simpleName}" +
                            " for $n, search log: \n ${log.toString()}"
                    )
                }
                DaggerUtils.cast(application)
            }
            // The component is created from the dependencies that the chosen provider supplies.
            return CitizenshipComponent.create(
                (provider as CitizenshipDependencies.Provider).provideCitizenshipDependencies()
            )
        }
    }
}
