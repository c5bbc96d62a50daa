package prirera

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.fragment.BaseBottomSheetFragment
import app.fragment.ExpandedState
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import app.ui.tintDrawable
import util.ParentComponent
import binding.lazy.BinderDelegate
import ru.zenvinex.core.android.binding.custom.ViewBindingWrapper
import ru.zenvinex.core.main.utils.asComponentProvider
import ru.zenvinex.itinerary.navigation.SmartScreenParams
import ru.zenvinex.prirera.R
import ru.zenvinex.prirera.databinding.FragmentInformationSmartBinding
import ru.zenvinex.prirera.databinding.ItemSmartBlockBinding
import app.content2.InformationSmartContent
import prirera.di.DaggerProvider
import prirera.di.PrireRaDependencies
import java.io.Serializable
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Bottom sheet with the smart info text; params and showHandle come from the arguments set in
 * newInstance.
 */
class PrireRaFragment : BaseBottomSheetFragment(R.layout.fragment_information_smart) {

    override fun getScreenName(): String = "info_smart"

    // Looks up the dependencies provider in the parent fragments, then in the activity and the application.
    private val daggerProvider: DaggerProvider by lazy {
        var parent: Fragment? = parentFragment
        var provider: Any? = parent
        val searchLog = StringBuffer()
        if (provider != null) {
            searchLog.append("Searching suitable parent fragment from ${provider::class.simpleName} with steps:")
        } else {
            searchLog.append("Fragment ${this::class.simpleName} doesn't have a parent fragment.")
        }
        // Walks up the parentFragment chain until a Provider is found; provider becomes null once
        // the top is passed.
        while (provider != null && provider !is PrireRaDependencies.Provider) {
            parent = parent?.parentFragment
            provider = parent
            if (provider != null) {
                searchLog.append(" ${provider::class.simpleName} ")
            }
        }
        if (searchLog.endsWith(':')) {
            searchLog.append(" No steps, ${PrireRaDependencies.Provider::class.simpleName} not found")
        }
        searchLog.append("\n")
        val hostActivity = activity
        val application = hostActivity?.application
        searchLog.append("Fragment activity is "
                + (if (hostActivity != null) hostActivity::class.simpleName else "not found") + " and application "
                + (if (application != null) application::class.simpleName else "app class not found"))
        // The activity is checked before the application; if neither implements Provider, the
        // exception carries the search log to show the hierarchy that was tried.
        if (provider == null) {
            provider = if (hostActivity is PrireRaDependencies.Provider) {
                asComponentProvider(hostActivity)
            } else if (application is PrireRaDependencies.Provider) {
                asComponentProvider(application)
            } else {
                val log = searchLog.toString()
                throw IllegalStateException("Can not find suitable dagger provider "
                        + PrireRaDependencies.Provider::class.simpleName + " for " + this + ", search log: \n " + log)
            }
        }
        // Whatever was found must implement both ParentComponent and
        // PrireRaDependencies.Provider, or the casts throw ClassCastException.
        val dependencies = (provider as ParentComponent as PrireRaDependencies.Provider).prireRaDependencies()
        DaggerProvider.create(dependencies)
    }

    /**
     * Set by daggerProvider.inject in onPreCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var informationViewModelFactory: InformationViewModel.Factory

    /**
     * Both read the fragment arguments on every access and throw when arguments are absent.
     */
    private val params: SmartScreenParams by Params()
    private val showHandle: Boolean by ShowHandle()

    /**
     * Lazy, so the factory is read only after onPreCreate has injected it.
     */
    private val viewModel: InformationViewModel by lazy {
        getViewModel(
                this,
                ViewModelFactory(InformationViewModel::class.java) { informationViewModelFactory.create(params) },
                InformationViewModel::class.java
        )
    }

    override fun getSheetState() = ExpandedState(true)

    private val ui: ViewBindingWrapper<FragmentInformationSmartBinding> by BinderDelegate {
        FragmentInformationSmartBinding.bind(requireView())
    }

    /**
     * Must run before anything touches informationViewModelFactory or viewModel.
     */
    override fun onPreCreate() {
        daggerProvider.inject(this)
    }

    private fun createBlockView(item: String): View {
        val drawable = resolveDrawable(R.drawable.ic_circle)
        drawable?.tintDrawable(resolveColor(R.color.circle_tint))
        // Inflated without a parent, so the root's layout_* attributes are ignored and the
        // container's defaults apply.
        val itemBinding = ItemSmartBlockBinding.inflate(LayoutInflater.from(context))
        itemBinding.ivCircle.setImageDrawable(drawable)
        itemBinding.tvText.text = item
        return itemBinding.root
    }

    private fun observeContent() = observeView(viewModel.state, ::renderScreen)

    private fun renderScreen(content: InformationSmartContent) {
        // Does nothing while the binding is absent, for example after onDestroyView.
        ui.getOrNull()?.run {
            tvTitle.text = content.mainTitle
            tvMainText.text = content.mainDescription
            // Removes every "<b>", e.g. "<b>Baggage" becomes "Baggage"; other markup stays as is.
            tvWarningTitleOne.text = content.subtitleOne.replace("<b>", "")
            tvWarningTitleTwo.text = content.subtitleTwo.replace("<b>", "")
            warning.title = content.warningTitle
            warning.subtitle = content.warningDescription
            // Cleared first, so a repeated emission replaces the blocks instead of appending
            // duplicates.
            container1.removeAllViews()
            container2.removeAllViews()
            content.subtitleOneContentList.forEach {
                container1.addView(createBlockView(it))
            }
            content.subtitleTwoContentList.forEach {
                container2.addView(createBlockView(it))
            }
        }
    }

    /**
     * Reads and writes params under ARG_PARAMS; needs arguments already set, as newInstance does.
     */
    private class Params : ReadWriteProperty<Any?, SmartScreenParams> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): SmartScreenParams {
            val args: Bundle = (thisRef as Fragment).arguments ?: throw RuntimeException("No arguments passed")
            // A missing key yields null, and the cast to the non-null type throws.
            return args.get(ARG_PARAMS) as SmartScreenParams
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: SmartScreenParams) {
            val args: Bundle = (thisRef as Fragment).arguments ?: throw RuntimeException("No arguments passed")
            when (val argument: Any? = value) {
                is Int -> args.putInt(ARG_PARAMS, argument)
                is Float -> args.putFloat(ARG_PARAMS, argument)
                is Double -> args.putDouble(ARG_PARAMS, argument)
                is String? -> args.putString(ARG_PARAMS, argument)
                is Serializable -> args.putSerializable(ARG_PARAMS, argument)
                is Parcelable -> args.putParcelable(ARG_PARAMS, argument)
                else -> error("Неизвестный тип для сериализации аргументов")
            }

        }
    }

    /**
     * Same as Params for ARG_SHOW_HANDLE; a missing key fails the Boolean cast.
     */
    private class ShowHandle : ReadWriteProperty<Any?, Boolean> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
            val args: Bundle = (thisRef as Fragment).arguments ?: throw RuntimeException("No arguments passed")
            return args.get(ARG_SHOW_HANDLE) as Boolean
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
            val args: Bundle = (thisRef as Fragment).arguments ?: throw RuntimeException("No arguments passed")
            // A Boolean matches no primitive branch before Serializable, so it is stored with
            // putSerializable.
            when (val argument: Any? = value) {
                is Int -> args.putInt(ARG_SHOW_HANDLE, argument)
                is Float -> args.putFloat(ARG_SHOW_HANDLE, argument)
                is Double -> args.putDouble(ARG_SHOW_HANDLE, argument)
                is String? -> args.putString(ARG_SHOW_HANDLE, argument)
                is Serializable -> args.putSerializable(ARG_SHOW_HANDLE, argument)
                is Parcelable -> args.putParcelable(ARG_SHOW_HANDLE, argument)
                else -> error("Неизвестный тип для сериализации аргументов")
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding makes renderScreen and later ui.getOrNull() calls skip work.
        ui.unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must precede observeContent, since renderScreen only draws when ui.getOrNull() returns a
        // binding.
        ui.bind()
        observeContent()
        ui.getOrNull()?.run {
            // The handle shows only when newInstance got showHandle = true.
            poll.root.isVisible = showHandle
            btnClose.setOnClickListener { dismiss() }
        }
    }

    companion object Factory {

        /**
         * Must match the literal keys used in newInstance.
         */
        private const val ARG_PARAMS: String = "ARG_PARAMS"
        private const val ARG_SHOW_HANDLE: String = "ARG_SHOW_HANDLE"

        fun newInstance(params: SmartScreenParams, showHandle: Boolean): BaseBottomSheetFragment =
                PrireRaFragment().apply {
                    arguments = Bundle().apply {
                        // putSerializable requires SmartScreenParams to be Serializable, and
                        // Params reads it back by the same key.
                        putSerializable("ARG_PARAMS", params)
                        putBoolean("ARG_SHOW_HANDLE", showHandle)
                    }
                }
    }


}
