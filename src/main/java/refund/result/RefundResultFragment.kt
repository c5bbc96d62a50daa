/*
 * Shows the outcome of a refund or exchange request, built from a request id and an
 * OperationResult (used here as RefundResultFragmentArg) that newInstance stores in the fragment
 * arguments. onViewCreated picks the toolbar title by whether the result is an exchange kind, then
 * passes the binding to exactly one bind function chosen by the result's type. The submit button
 * finishes the flow through refundRouter with an OpenedTicketState and the request id, and the
 * chat button goes back through the same router. The router comes from a component that is
 * resolved lazily from the nearest Provider: a parent fragment, then the activity, then the
 * application. Back presses are swallowed from onCreate on, so only these buttons leave the
 * screen.
 */
package refund.result

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import app.fragment.BaseFragment
import app.refund.navigation.RefundIcons
import app.refund.navigation.RefundLayouts
import app.refund.navigation.RefundStrings
import app.ui.setClickAction
import app.ui.withArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ru.zenvinex.core.main.utils.DaggerUtils
import ru.zenvinex.refund.ui.databinding.RefundResultFragmentBinding
import app.drarevan.result.AutoRefundExpire
import app.drarevan.result.AutoRefundSuccess
import app.drarevan.result.ExchangeErrorResult
import app.drarevan.result.ExchangeResult
import app.drarevan.result.OpenedTicketState
import app.drarevan.result.RefundErrorResult
import app.drarevan.result.RefundRequestedResult
import app.drarevan.result.OperationResult as RefundResultFragmentArg
import app.drarevan.result.TicketRefundResult
import app.drarevan.result.UnexpectedErrorResult
import app.drarevan.result.VoidRefundedTotal
import app.drarevan.result.VoidResult

/**
 * Экран с результатом заявки на возврат или обмен.
 */
class RefundResultFragment : BaseFragment(RefundLayouts.refundResultFragment) {

    /**
     * View binding tied to the fragment's view; read it only while the view exists, as
     * onViewCreated and the click handlers do.
     */
    private val ui by viewBinding(RefundResultFragmentBinding::bind)

    /**
     * Read once, on first use, from the arguments set by newInstance; missing arguments throw
     * RuntimeException, and a missing key fails the non-null cast.
     */
    private val requestId: String by lazy {
        val args = arguments ?: throw RuntimeException("No arguments passed")
        args.get(ARG_REQUEST_ID) as String
    }

    /**
     * Unlike requestId, nothing is cached: every read of result fetches ARG_RESULT from the
     * argument bundle again.
     */
    private val result: RefundResultFragmentArg by object : ReadWriteProperty<Any?, RefundResultFragmentArg> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): RefundResultFragmentArg {
            // thisRef is this fragment, because the delegate belongs to one of its properties.
            val args = (thisRef as Fragment).arguments ?: throw RuntimeException("No arguments passed")
            return args.get(ARG_RESULT) as RefundResultFragmentArg
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: RefundResultFragmentArg) {
            val args = (thisRef as Fragment).arguments ?: throw RuntimeException("No arguments passed")
            when (val argument: Any? = value) {
                is Int -> args.putInt(ARG_RESULT, argument)
                is Float -> args.putFloat(ARG_RESULT, argument)
                is Double -> args.putDouble(ARG_RESULT, argument)
                is String? -> args.putString(ARG_RESULT, argument)
                is Serializable? -> args.putSerializable(ARG_RESULT, argument)
                is Parcelable? -> args.putParcelable(ARG_RESULT, argument)
                else -> error("Неизвестный тип для сериализации аргументов")
            }
        }
    }

    // Провайдер компонента ищется среди родительских фрагментов, затем в activity и application
    private val component: RefundResultComponent by lazy {
        var parent: Fragment? = parentFragment
        // The log is only read when no provider is found, where it becomes part of the exception
        // message.
        val searchLog = StringBuffer()
        if (parent != null) {
            searchLog.append("Searching suitable parent fragment from ${parent::class.simpleName} with steps:")
        } else {
            searchLog.append("Fragment ${this::class.simpleName} doesn't have a parent fragment.")
        }
        // Stops at the nearest ancestor implementing Provider, so a closer provider wins over any
        // further up; if none is found, parent ends as null.
        while (parent != null && parent !is RefundResultComponent.Provider) {
            parent = parent.parentFragment
            if (parent != null) {
                searchLog.append(" ${parent::class.simpleName} ")
            }
        }
        // A trailing ':' means the walk added no names. Example: the direct parent P is not a
        // Provider and has no parent, so the log reads "...from P with steps:" and gets the "No
        // steps" note.
        if (searchLog.endsWith(':')) {
            searchLog.append(" No steps, ${RefundResultComponent.Provider::class.simpleName} not found")
        }
        searchLog.append("\n")
        val fragmentActivity = activity
        val application = fragmentActivity?.application
        searchLog.append(
            "Fragment activity is " +
                (if (fragmentActivity != null) fragmentActivity::class.simpleName else "not found") +
                " and application " +
                (if (application != null) application::class.simpleName else "app class not found")
        )
        // A Provider fragment is used as is; the activity or application goes through
        // DaggerUtils.asComponentProvider. Because the component is lazy, this lookup first runs
        // on a button click, so a missing provider throws at that point, not when the screen
        // opens.
        val provider: Any = parent ?: when {
            fragmentActivity is RefundResultComponent.Provider -> DaggerUtils.asComponentProvider<RefundResultComponent.Provider>(fragmentActivity)
            application is RefundResultComponent.Provider -> DaggerUtils.asComponentProvider<RefundResultComponent.Provider>(application)
            else -> throw IllegalStateException(
                "Can not find suitable dagger provider ${RefundResultComponent.Provider::class.simpleName} " +
                    "for $this, search log: \n $searchLog"
            )
        }
        (provider as RefundResultComponent.Provider).component()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is the lifecycle owner, so the callback is active only while the fragment
        // is started and is dropped when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, BackPressCallback())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both the exchange success and the exchange error count as exchange, so an exchange
        // failure still shows the exchange toolbar title.
        val isExchange = result is ExchangeResult || result is ExchangeErrorResult

        ui.toolbar.setupToolbar(
            getString(if (isExchange) RefundStrings.exchangeToolbarTitle else RefundStrings.refundToolbarTitle),
            iconRes = RefundIcons.toolbarIcon,
            enableArrowUp = false
        )

        ui.submitButton.setClickAction { openTicket() }
        // The chat button is made visible only by the error binding; for other outcomes it keeps
        // its layout visibility.
        ui.writeChat.setClickAction { goBackFromRefund() }

        // The local val lets the type checks smart cast, which the delegated result property
        // cannot, and reads the bundle once. Object outcomes are matched by equality, class
        // outcomes with is, and all three error kinds share one layout.
        when (val currentResult = result) {
            AutoRefundExpire -> bindAutoRefundExpire(binding = ui)
            AutoRefundSuccess -> bindAutoRefundSuccess(binding = ui)
            is RefundErrorResult, ExchangeErrorResult, UnexpectedErrorResult -> {
                bindErrorResult(binding = ui)
            }
            is RefundRequestedResult -> {
                bindRefundRequested(
                    binding = ui,
                    email = currentResult.email,
                    timeDescription = currentResult.timeDescription
                )
            }
            is VoidResult -> {
                bindVoidResult(
                    binding = ui,
                    email = currentResult.email,
                    timeDescription = currentResult.timeDescription
                )
            }
            is ExchangeResult -> {
                bindExchange(
                    binding = ui,
                    email = currentResult.email,
                    category = currentResult.exchangeCategory,
                    timeDescription = currentResult.timeDescription
                )
            }
            is TicketRefundResult -> {
                bindTicketRefund(
                    binding = ui,
                    email = currentResult.email,
                    timeDescription = currentResult.timeDescription
                )
            }
            is VoidRefundedTotal -> {
                bindVoidRefundedTotal(
                    binding = ui,
                    voidRefundedTotal = currentResult.voidRefundedTotal
                )
            }
        }
    }

    /**
     * Each tap reads result again from the arguments and builds a new state from its status.
     */
    private fun openTicket() {
        // The result's status is passed on as the opened ticket, and the order is refreshed.
        val state = OpenedTicketState(
            openedTicket = result.status,
            isNeedRefreshOrder = true
        )
        // requestId is passed along with the state so the router can tie this result to the
        // request that opened the screen.
        component.refundRouter.finishWithResult(
            requestId = requestId,
            result = state
        )
    }

    private fun goBackFromRefund() {
        component.refundRouter.goBack()
    }

    /**
     * Блокирует нажатие back-btn
     */
    class BackPressCallback : OnBackPressedCallback(enabled = true) {
        /**
         * The empty body still consumes the event, because the dispatcher runs only the newest
         * enabled callback and skips the default handling.
         */
        override fun handleOnBackPressed() {}
    }

    companion object {
        /**
         * These keys must match the ones the requestId and result properties read.
         */
        private const val ARG_REQUEST_ID = "ARG_REQUEST_ID"
        private const val ARG_RESULT = "ARG_RESULT"

        /**
         * Both values go into the fragment arguments, which are saved with the fragment state, so
         * requestId and result can be read again after the fragment is recreated.
         */
        fun newInstance(requestId: String, args: RefundResultFragmentArg): RefundResultFragment {
            return RefundResultFragment().withArgs(ARG_REQUEST_ID to requestId, ARG_RESULT to args)
        }
    }
}
