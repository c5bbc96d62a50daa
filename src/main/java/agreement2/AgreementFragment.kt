/*
 * Hosts the agreement web screen in a container layout and adds an AgreementWebFragment as a child
 * on first creation, chosen from the action, key and web data in its arguments. On first access it
 * builds an AgreementComponent from the nearest AgreementDeps.DepsProvider, looking at parent
 * fragments, then the activity, then the application, and calls inject on itself. The same
 * component is exposed to children through the AgreementDependencies and FragmentComponent
 * provider interfaces. When going back with action 327, it passes the request id argument to
 * router first.
 */
package agreement2

import pelmetix.AgreementData as AgreementDataItem
import agreement.web.AgreementDependencies
import agreement.web.AgreementWebFragment
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import app.dialog2.Retryable
import app.fragment.BaseFragment
import app.ui.withArguments as withArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import component.FragmentComponent
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ru.zenvinex.app.R
import ru.zenvinex.app.databinding.LayoutWithFragmentContainerBinding
import ru.zenvinex.core.main.utils.dep
import java.io.Serializable

/**
 * Фрагмент для работы с соглашениями.
 */
class AgreementFragment : BaseFragment(R.layout.layout_with_fragment_container),
        AgreementDependencies.DependenciesProvider, FragmentComponent.Provider {

    /**
     * Binds the already inflated view, so it can only be read once the view exists; requireView
     * throws before that.
     */
    private val ui by viewBinding({ fragment: AgreementFragment ->
        LayoutWithFragmentContainerBinding.bind(fragment.requireView())
    })

    /**
     * Null when the key is absent; throws if the fragment has no arguments at all.
     */
    private val requestIdArg: Int? by argument(ARG_REQUEST_ID)

    /**
     * Lazy and cached, so the parent lookup runs once and dependencies, fragmentComponent and
     * inject all share one component.
     */
    private val component by lazy {
        findDependencies(this)
    }

    override val dependencies: AgreementDependencies get() = component

    override val fragmentComponent: FragmentComponent get() = component

    override fun onPreCreate() {
        // First access to component happens here, so a missing provider throws at this point.
        component.inject(this)
    }

    override fun navigateBack() {
        // Null without arguments and -1 when the key is absent, so neither case matches 327.
        val action = (arguments?.getInt(ARG_AGREEMENT_ACTION, -1))
        // Для действия 327 роутер получает ID запроса при возврате назад.
        if (action == 327) {
            // router is lateinit, so it must be set by this time or the access throws.
            router.handleRequestId(requestIdArg)
        }
        super.navigateBack()
    }

    /**
     * The loop stops at the first ancestor that is a DepsProvider, or at null because null passes
     * the nullable type check. For example, with parents A then B where only B is a provider, it
     * checks A, moves to B and stops. The log is used only in the exception message.
     */
    private fun findDependencies(fragment: AgreementFragment): AgreementComponent {
        val log = StringBuffer()
        var fragmentToCheck = fragment.parentFragment
        var deppendenciesProvider: Any? = fragmentToCheck

        if (deppendenciesProvider != null) {
            log.append("Searching suitable parent fragment from ${deppendenciesProvider::class.simpleName} with steps:")
        } else {
            log.append("Fragment ${fragment::class.simpleName} doesn't have a parent fragment.")
        }

        while (deppendenciesProvider !is AgreementDeps.DepsProvider?) {
            fragmentToCheck = fragmentToCheck?.parentFragment
            deppendenciesProvider = fragmentToCheck

            deppendenciesProvider?.let { log.append(" ${it::class.simpleName} ") }
        }

        // The log still ends with the colon when the loop appended no step.
        if (log.endsWith(':')) log.append(" No steps, ${AgreementDeps.DepsProvider::class.simpleName} not found")

        val activity = fragment.activity
        val application = activity?.application
        log.append("\n")
                .append("Fragment activity is ${if (activity != null) activity::class.simpleName else "not found"} " +
                        "and application ${if (application != null) application::class.simpleName else "app class not found"}")

        // Null here means no parent fragment was a provider.
        if (deppendenciesProvider == null) {
            deppendenciesProvider = when {
                activity is AgreementDeps.DepsProvider -> activity.dep<AgreementDeps.DepsProvider>()
                application is AgreementDeps.DepsProvider -> application.dep<AgreementDeps.DepsProvider>()
                else -> throw IllegalStateException("Can not find suitable dagger provider ${AgreementDeps.DepsProvider::class.simpleName} for $fragment, search log: \n $log")
            }
        }

        // The cast holds because both the loop and the when leave only a DepsProvider.
        return AgreementComponent.create((deppendenciesProvider as AgreementDeps.DepsProvider).deps)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the child fragment manager restores the child, so adding it again would
        // duplicate it; a null result leaves the container empty.
        if (savedInstanceState == null) createAgreementFragment()?.let {
            childFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, it)
                    .commit()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? Retryable)?.onRetry()

        ui.toolbar.applyToolbar(
                hasSpace = true
        )
    }

    /**
     * An action other than -1 takes priority over the key, and null is returned when neither is
     * set. For example, action 303 gives a web fragment with the stored data, any other action
     * ignores both data and key, and with no action a key "k" gives newInstanceForKey("k").
     */
    private fun createAgreementFragment(): Fragment? {
        // takeIf maps -1 to null, so the elvis falls through to the key.
        val action = (arguments?.getInt(ARG_AGREEMENT_ACTION, -1))
            .takeIf { it != -1 }
        val agreementKey = arguments?.getString(ARG_AGREEMENT_KEY)

        val wv = action
            ?.let {
                // Действие 303 открывается с данными для веб-просмотра.
                if (it == 303) {
                    // The data becomes null if it is missing or not an AgreementDataItem.
                    AgreementWebFragment.newInstance(
                            303,
                            arguments?.getSerializable(ARG_FOR_WEBVIEW_DATA) as? AgreementDataItem
                    )
                } else {
                    AgreementWebFragment.newInstance(it)
                }
            }
            ?: agreementKey
                ?.let { AgreementWebFragment.newInstanceForKey(it) }
        return wv
    }

    companion object {
        const val ARG_AGREEMENT_ACTION = "ARG_AGREEMENT_ACTION"
        const val ARG_FOR_WEBVIEW_DATA = "ARG_FOR_WEBVIEW_DATA"
        const val ARG_AGREEMENT_KEY = "ARG_AGREEMENT_KEY"
        const val ARG_REQUEST_ID = "REQUEST_ID"

        /**
         * Создает новый экземпляр [AgreementFragment].
         *
         * @param action Действие, которое будет выполнено.
         * @param forWebviewData Данные для веб-просмотра, если необходимо. [AgreementDataItem]
         * @param agreementKey Ключ соглашения, если он присутствует.
         * @param requestId ID запроса, если он присутствует.
         */
        fun create(
                action: Int? = null,
                forWebviewData: Any? = null,
                agreementKey: String? = null,
                requestId: Int? = null
        ): AgreementFragment {
            // forWebviewData accepts Any?, but createAgreementFragment reads it back only as an
            // AgreementDataItem and only for action 303.
            return AgreementFragment().withArgs(
                    ARG_AGREEMENT_ACTION to action,
                    ARG_FOR_WEBVIEW_DATA to forWebviewData,
                    ARG_AGREEMENT_KEY to agreementKey,
                    ARG_REQUEST_ID to requestId,
            )
        }
    }

    /**
     * Read only in navigateBack for action 327.
     */
    lateinit var router: AgreementRouter
}

/**
 * Делегат для чтения и записи аргумента фрагмента по ключу.
 */
private inline fun <reified T> argument(key: String): ReadWriteProperty<Fragment, T> =
        object : ReadWriteProperty<Fragment, T> {
            override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
                val arguments = thisRef.arguments ?: throw RuntimeException("No arguments passed")
                // Unchecked cast, so a value of the wrong type fails where the property is used
                // rather than here.
                return arguments.get(key) as T
            }

            // Branch order decides the storage: a null value matches String? first and is stored
            // through putString, and a Parcelable that is also Serializable is stored as
            // Serializable. Throws when the fragment has no arguments.
            override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
                val arguments = thisRef.arguments ?: throw RuntimeException("No arguments passed")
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
